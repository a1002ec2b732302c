package simu;

/**
 * Paramètre d'entrée de la simulation, déclaré par addParamIn
 */
public class ParamIn {
	/** "nombre" ou "string" */
	public String type;
	/** nom de la valeur dans la ListeValeurs donnée à calcul */
	public String label;
	public String titre;
	public String unit;
	/** contrôle à l'écran: "choix" (liste), "champ" (texte) ou "case" (case à cocher) */
	public String acquisition;
	/** valeurs possibles, pour une acquisition "choix" */
	public String[] choix;
	public String defaut;
}
