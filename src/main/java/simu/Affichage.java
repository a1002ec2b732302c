package simu;

/**
 * Affichage des résultats, déclaré par addAffichage: un "plot" (graphe) ou un
 * "multiplot" (ses sousAff, les uns sous les autres)
 */
public class Affichage {
	public String type;
	public String titre;
	public Affichage[] sousAff;
	/** une courbe par paire { label des x, label des y } */
	public String[][] params;
	/** marques des points ("none": aucune) */
	public String points;
	/** relier les points */
	public boolean connecter;
	/** effacer les courbes précédentes */
	public boolean effacer;
	/** recadrer les axes sur xdebut..xfin et ydebut..yfin */
	public boolean recadrer;
	public String xdebut;
	public String xfin;
	public String ydebut;
	public String yfin;
}
