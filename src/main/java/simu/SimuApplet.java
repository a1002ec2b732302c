package simu;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Applet de simulation. Dans son init(), la sous-classe déclare ses ensembles
 * d'exemples, ses entrées, ses sorties et ses affichages, puis appelle
 * super.init(), qui construit l'écran à partir d'eux.
 */
public abstract class SimuApplet extends Applet {

	public String titreEnsembles;
	public Vector<String> nomsEnsembles = new Vector<String>();
	public Vector<ListeValeurs> ensembles = new Vector<ListeValeurs>();
	public Vector<ParamIn> paramsIn = new Vector<ParamIn>();
	public Vector<ParamOut> paramsOut = new Vector<ParamOut>();
	public Vector<Affichage> affichages = new Vector<Affichage>();

	// ----------------- écran -----------------
	public Choice choixEnsembles = new Choice();
	/** contrôle de chaque entrée, selon son label */
	public Hashtable<String, Component> controles = new Hashtable<String, Component>();
	public Button bouton = new Button("calcul");
	/** texte de chaque sortie "string", selon son label */
	public Hashtable<String, Label> sorties = new Hashtable<String, Label>();
	/** erreur ou absence de résultat du dernier calcul */
	public Label message = new Label();
	public Vector<Graphe> graphes = new Vector<Graphe>();

	/** méthode de résolution: sorties=f(entrées), ou null si pas de résultat */
	public abstract ListeValeurs calcul(ListeValeurs valeurs) throws SimuException;

	/** calcul en direct: initialisation, puis chaque pas par calculLive */
	public abstract void initCalculLive(ListeValeurs valeurs) throws SimuException;
	public abstract ListeValeurs calculLive() throws SimuException;

	public void setTitreEnsembles(String titre) {
		titreEnsembles = titre;
	}

	public void addEnsemble(String nom, ListeValeurs valeurs) {
		nomsEnsembles.addElement(nom);
		ensembles.addElement(valeurs);
	}

	public void addParamIn(ParamIn pin) {
		paramsIn.addElement(pin);
	}

	public void addParamOut(ParamOut pout) {
		paramsOut.addElement(pout);
	}

	public void addAffichage(Affichage aff) {
		affichages.addElement(aff);
	}

	/** construit l'écran à partir de ce qui a été déclaré */
	public void init() {
		setLayout(new BorderLayout());
		Panel entrees = new Panel(new GridLayout(0, 2));
		entrees.add(new Label(titreEnsembles));
		entrees.add(choixEnsembles);
		for( String nom : nomsEnsembles ) {
			choixEnsembles.add(nom);
		}
		choixEnsembles.addItemListener(e -> choisirEnsemble(choixEnsembles.getSelectedIndex()));

		for( ParamIn pin : paramsIn ) {
			Component c;
			if( "choix".equals(pin.acquisition) ) {
				Choice choix = new Choice();
				for( String s : pin.choix ) {
					choix.add(s);
				}
				c = choix;
			}
			else if( "case".equals(pin.acquisition) ) {
				c = new Checkbox();
			}
			else {
				c = new TextField(10);
			}
			ecrire(c, pin.defaut);
			controles.put(pin.label, c);
			entrees.add(new Label(pin.unit == null ? pin.titre : pin.titre+" ("+pin.unit+")"));
			entrees.add(c);
		}
		entrees.add(bouton);
		bouton.addActionListener(e -> lancerCalcul());
		Panel ouest = new Panel(new BorderLayout());
		ouest.add(entrees, BorderLayout.NORTH);
		add(ouest, BorderLayout.WEST);

		Panel sud = new Panel(new GridLayout(0, 1));
		sud.add(message);
		for( ParamOut pout : paramsOut ) {
			if( "string".equals(pout.type) ) {
				Label l = new Label(pout.label+": ");
				sorties.put(pout.label, l);
				sud.add(l);
			}
		}
		add(sud, BorderLayout.SOUTH);

		Panel centre = new Panel(new GridLayout(0, 1));
		for( Affichage aff : affichages ) {
			centre.add(creerAffichage(aff));
		}
		add(centre, BorderLayout.CENTER);
	}

	/** un Graphe pour un "plot", ses sousAff les uns sous les autres pour un "multiplot" */
	Component creerAffichage(Affichage aff) {
		if( "multiplot".equals(aff.type) ) {
			Panel p = new Panel(new BorderLayout());
			p.add(new Label(aff.titre), BorderLayout.NORTH);
			Panel grille = new Panel(new GridLayout(0, 1));
			for( Affichage sous : aff.sousAff ) {
				grille.add(creerAffichage(sous));
			}
			p.add(grille, BorderLayout.CENTER);
			return p;
		}
		// titre de l'axe des x: le premier titre donné aux sorties tracées en x
		String titreX = null;
		for( String[] xy : aff.params ) {
			for( ParamOut pout : paramsOut ) {
				if( titreX == null && pout.label.equals(xy[0]) && pout.titre != null && !pout.titre.isEmpty() ) {
					titreX = pout.titre;
				}
			}
		}
		Graphe g = new Graphe(aff, titreX);
		graphes.addElement(g);
		return g;
	}

	/** met les valeurs de l'ensemble d'exemples dans les entrées de même label */
	public void choisirEnsemble(int i) {
		ListeValeurs ens = ensembles.elementAt(i);
		for( String label : ens.valeurs.keySet() ) {
			ecrire(controles.get(label), ens.valeurs.get(label).firstElement());
		}
	}

	/** rassemble les entrées, lance calcul et montre le résultat */
	public void lancerCalcul() {
		ListeValeurs valeurs = new ListeValeurs();
		for( ParamIn pin : paramsIn ) {
			valeurs.ajouterString(pin.label, lire(controles.get(pin.label)));
		}
		try {
			ListeValeurs res = calcul(valeurs);
			if( res == null ) {
				message.setText("le calcul n'a pas donné de résultat");
				return;
			}
			for( String label : sorties.keySet() ) {
				sorties.get(label).setText(label+": "+res.lireString(label));
			}
			for( Graphe g : graphes ) {
				g.tracer(res);
			}
			message.setText("");
		}
		catch(SimuException e) {
			message.setText(e.getMessage());
		}
	}

	/** valeur d'un contrôle: une case cochée donne "on", sinon "off" */
	static String lire(Component c) {
		if( c instanceof Choice choix ) {
			return choix.getSelectedItem();
		}
		if( c instanceof Checkbox cases ) {
			return cases.getState() ? "on" : "off";
		}
		return ((TextField) c).getText();
	}

	static void ecrire(Component c, String valeur) {
		if( c instanceof Choice choix ) {
			choix.select(valeur);
		}
		else if( c instanceof Checkbox cases ) {
			cases.setState("on".equals(valeur));
		}
		else {
			((TextField) c).setText(valeur);
		}
	}
}
