package simu;

import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Valeurs nommées, gardées dans l'ordre: un label peut porter plusieurs valeurs
 */
public class ListeValeurs {

	/** les valeurs de chaque label, en texte */
	public LinkedHashMap<String, Vector<String>> valeurs = new LinkedHashMap<String, Vector<String>>();

	public void ajouterString(String label, String valeur) {
		valeurs.computeIfAbsent(label, l -> new Vector<String>()).addElement(valeur);
	}

	public void ajouterDouble(String label, double valeur) {
		ajouterString(label, ""+valeur);
	}

	/** toutes les valeurs du label */
	Vector<String> lire(String label) throws SimuException {
		Vector<String> v = valeurs.get(label);
		if( v == null ) {
			throw new SimuException("pas de valeur pour "+label);
		}
		return v;
	}

	public String lireString(String label) throws SimuException {
		return lire(label).firstElement();
	}

	public double lireDouble(String label) throws SimuException {
		String s = lireString(label);
		try {
			return Double.parseDouble(s);
		}
		catch(NumberFormatException e) {
			throw new SimuException(label+": \""+s+"\" n'est pas un nombre");
		}
	}

	public int lireEntier(String label) throws SimuException {
		String s = lireString(label);
		try {
			return Integer.parseInt(s.trim());
		}
		catch(NumberFormatException e) {
			throw new SimuException(label+": \""+s+"\" n'est pas un nombre entier");
		}
	}

	/** toutes les valeurs du label, en nombres (pour un graphe) */
	public double[] lireDoubles(String label) throws SimuException {
		Vector<String> v = lire(label);
		double[] res = new double[v.size()];
		for( int i=0; i<res.length; i++ ) {
			res[i] = Double.parseDouble(v.elementAt(i));
		}
		return res;
	}
}
