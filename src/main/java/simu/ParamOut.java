package simu;

/**
 * Paramètre de sortie de la simulation, déclaré par addParamOut
 */
public class ParamOut {
	/** "nombre" ou "string" (une sortie "string" est montrée en texte) */
	public String type;
	/** nom de la valeur dans la ListeValeurs rendue par calcul */
	public String label;
	public String titre;
}
