package simu;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

/**
 * Fait la part de l'hôte d'une applet (le JDK 17 n'a plus d'appletviewer):
 * java simu.Lanceur Classe nom=valeur ...
 */
public class Lanceur implements AppletStub {

	/** paramètres de l'applet */
	public Hashtable<String, String> parametres = new Hashtable<String, String>();
	/** dossier courant, base du document et du code */
	public URL base;

	public static void main(String[] args) throws Exception {
		lancer(args);
	}

	/** crée l'applet args[0] avec les paramètres nom=valeur qui suivent, l'initialise et la montre */
	public static Applet lancer(String[] args) throws Exception {
		Lanceur hote = new Lanceur();
		for( int i=1; i<args.length; i++ ) {
			int egal = args[i].indexOf('=');
			hote.parametres.put(args[i].substring(0, egal), args[i].substring(egal+1));
		}
		hote.base = new File("").getAbsoluteFile().toURI().toURL();
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(hote);
		Frame cadre = new Frame(args[0]);
		cadre.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		cadre.add(applet);
		applet.init();
		applet.start();
		cadre.setSize(1000, 750);
		cadre.setVisible(true);
		return applet;
	}

	public String getParameter(String nom) {
		return parametres.get(nom);
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public boolean isActive() {
		return true;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int largeur, int hauteur) {
	}
}
