package simu;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Dessine un Affichage de type "plot": une courbe par paire de ses params
 */
public class Graphe extends Canvas {

	/** marges autour du cadre, en pixels */
	static final int GAUCHE = 90, HAUT = 20, DROITE = 20, BAS = 40;
	static final Color[] couleurs = { Color.blue, Color.red, Color.green.darker(), Color.magenta };

	public Affichage aff;
	/** titre de l'axe des x (celui de la sortie tracée en x), ou null */
	public String titreX;
	/** courbes tracées: les x puis les y de chacune */
	public Vector<double[][]> courbes = new Vector<double[][]>();
	/** xdebut, xfin, ydebut, yfin du dernier recadrage */
	public double[] cadre;

	public Graphe(Affichage aff, String titreX) {
		this.aff = aff;
		this.titreX = titreX;
	}

	/** prend les courbes et le cadre du résultat d'un calcul */
	public void tracer(ListeValeurs res) throws SimuException {
		if( aff.effacer ) {
			courbes.clear();
		}
		for( String[] xy : aff.params ) {
			courbes.addElement(new double[][] { res.lireDoubles(xy[0]), res.lireDoubles(xy[1]) });
		}
		if( aff.recadrer ) {
			cadre = new double[] { Double.parseDouble(aff.xdebut), Double.parseDouble(aff.xfin),
				Double.parseDouble(aff.ydebut), Double.parseDouble(aff.yfin) };
		}
		repaint();
	}

	public void paint(Graphics g) {
		int l = getWidth() - GAUCHE - DROITE;
		int h = getHeight() - HAUT - BAS;
		g.drawString(aff.titre, GAUCHE, HAUT-5);
		if( cadre == null ) {
			return;
		}
		g.drawRect(GAUCHE, HAUT, l, h);
		g.drawString(""+(float) cadre[0], GAUCHE, HAUT+h+15);
		String xfin = ""+(float) cadre[1];
		g.drawString(xfin, GAUCHE+l-g.getFontMetrics().stringWidth(xfin), HAUT+h+15);
		g.drawString(""+(float) cadre[2], 5, HAUT+h);
		g.drawString(""+(float) cadre[3], 5, HAUT+10);
		if( titreX != null ) {
			g.drawString(titreX, GAUCHE+l/2, HAUT+h+30);
		}
		g.clipRect(GAUCHE, HAUT, l+1, h+1);
		for( int k=0; k<courbes.size(); k++ ) {
			g.setColor(couleurs[k % couleurs.length]);
			double[] x = courbes.elementAt(k)[0];
			double[] y = courbes.elementAt(k)[1];
			if( aff.connecter ) {
				for( int i=1; i<x.length; i++ ) {
					g.drawLine(px(x[i-1], l), py(y[i-1], h), px(x[i], l), py(y[i], h));
				}
			}
		}
	}

	/** abscisse en pixels */
	int px(double x, int l) {
		return GAUCHE + (int) Math.round((x-cadre[0]) / (cadre[1]-cadre[0]) * l);
	}

	/** ordonnée en pixels */
	int py(double y, int h) {
		return HAUT + h - (int) Math.round((y-cadre[2]) / (cadre[3]-cadre[2]) * h);
	}
}
