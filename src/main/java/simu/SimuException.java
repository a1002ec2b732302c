package simu;

/**
 * Erreur de la simulation: son message est montré à l'utilisateur
 */
public class SimuException extends Exception {

	public SimuException(String message) {
		super(message);
	}
}
