import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import simu.Affichage;
import simu.ListeValeurs;
import simu.ParamIn;
import simu.ParamOut;
import simu.SimuApplet;
import simu.SimuException;

/**
* Exemple de spectromètre à transformée de Fourier
*/
public class FTS extends SimuApplet {

	Affichage graphe1;
	Affichage graphe2;
	String dossier;

	/** initialise la simulation */
	public void init() {
		setTitreEnsembles("exemples");
		
		// dossier où se trouvent les fichiers de spectres à utiliser
		dossier=getParameter("dossier");

		// noms des fichiers de spectres
		String fichiers = getParameter("fichiers");
		// The list is split on commas only, and each name is trimmed. The loop always runs at
		// least once, so choix[0] below exists.
		int virgule = fichiers.indexOf(',');
		boolean dernier = false;
		Vector<String> v = new Vector<String>();
		while( dernier==false ) {
			String basename; // juste nom de base du fichier 
			if( virgule == -1 ) {
				dernier = true;
				basename = fichiers.trim();
			}
			else {
				basename = fichiers.substring(0, virgule).trim();
				fichiers = fichiers.substring(virgule+1);
				virgule = fichiers.indexOf(',');
			}
			String fichier; // nom complet du fichier avec le dossier
			if( dossier != null ) {
				// The path is resolved later against the page's document base URL.
				fichier = dossier+'/'+basename;
			}
			else {
				fichier = basename;
			}

			v.addElement(basename);
			// Lire l'entête du fichier
			EnteteFichier fs = lireEnteteFichier(fichier);
			
			// Ajouter un ensemble qui correspond à ce fichier
			ListeValeurs inits = new ListeValeurs();
			inits.ajouterString("fspectre", basename);
			// un fichier illisible garde sa place, mais sans bornes
			if( fs != null ) {
				inits.ajouterDouble("s1", fs.bornemin);
				inits.ajouterDouble("s2", fs.bornemax);
			}
			// The set is named after the last path component of the file name.
			addEnsemble(new File(basename).getName(), inits);
		}
		String[] choix = new String[v.size()];
		v.copyInto(choix);
		
		ParamIn pin;
		// paramètre fspectre
		pin = new ParamIn();
		pin.type = "string"; // choix de fichier
		pin.label = "fspectre";
		pin.titre = "fichier du spectre";
		pin.acquisition = "choix";
		// définir les choix possibles (liste des noms de fichiers)
		pin.choix = choix;
		// valeur par défaut arbitraire (première de la liste)
		pin.defaut = choix[0];
		addParamIn( pin );

		// paramètre s1
		pin = new ParamIn();
		pin.type="nombre";
		pin.label="s1";
		pin.titre="borne min du filtre";
		pin.unit="cm-1";
		pin.acquisition="champ";
		pin.defaut="16930";
		addParamIn(pin);

		// paramètre s2
		pin = new ParamIn();
		pin.type="nombre";
		pin.label="s2";
		pin.titre="borne max du filtre";
		pin.unit="cm-1";
		pin.acquisition="champ";
		pin.defaut="17010";
		addParamIn(pin);

		// paramètre D
		pin = new ParamIn();
		pin.type="nombre";
		pin.label="D";
		pin.titre="diff de marche maximale";
		pin.unit="cm";
		pin.acquisition="champ";
		pin.defaut="0.1";
		addParamIn(pin);

		// paramètre calculerN
		pin = new ParamIn();
		pin.type="string"; // case cochée: "on" ou "off"
		pin.label="calculerN";
		pin.titre="calculer le nb de points";
		pin.acquisition="case";
		pin.defaut="off";
		addParamIn(pin);

		// paramètre N
		pin = new ParamIn();
		pin.type="nombre";
		pin.label="N";
		pin.titre="nb de pts ds l'interférogramme";
		pin.acquisition="champ";
		pin.defaut="300";
		addParamIn(pin);

		// paramètre ddm
		ParamOut pout = new ParamOut();
		pout.type="nombre";
		pout.label="ddm";
		pout.titre="ddm (cm)";
		addParamOut(pout);

		// paramètre amplitude
		pout = new ParamOut();
		pout.type="nombre";
		pout.label="amplitude";
		pout.titre="";
		addParamOut(pout);

		// paramètre s0_1
		pout = new ParamOut();
		pout.type="nombre";
		pout.label="s0_1";
		pout.titre="nombre d\'onde (cm-1)";
		addParamOut(pout);

		// paramètre densite_1
		pout = new ParamOut();
		pout.type="nombre";
		pout.label="densite_1";
		pout.titre="";
		addParamOut(pout);

		// paramètre s0_2
		pout = new ParamOut();
		pout.type="nombre";
		pout.label="s0_2";
		addParamOut(pout);

		// paramètre densite_2
		pout = new ParamOut();
		pout.type="nombre";
		pout.label="densite_2";
		addParamOut(pout);

		// paramètre info
		pout = new ParamOut();
		pout.type="string";
		pout.label="info";
		addParamOut(pout);

		// ----------------- Affichage -----------------

		Affichage aff = new Affichage();
		aff.type="multiplot";
		aff.titre="calcul";
		aff.sousAff=new Affichage[2];

		// ----------------- graphe intf ---------------
		graphe1 = new Affichage();
		graphe1.type="plot";

		graphe1.titre="interférogramme";

		// données en x (t1, t2, t3, ...)
		// données en y (y1, y2, y3, ...)
		String[][] params = { {"ddm", "amplitude"} };
		graphe1.params=params;
		graphe1.points="none";
		graphe1.connecter=true;
		graphe1.effacer=true; // effacer l'élément graphique ou rajouter
		graphe1.recadrer=true;

		aff.sousAff[0]=graphe1;

		// ----------------- graphe spectres ---------------
		graphe2 = new Affichage();
		graphe2.type="plot";

		graphe2.titre="spectres initial et calculé";

		// données en x (t1, t2, t3, ...)
		// données en y (y1, y2, y3, ...)
		// Pas de légende mais juste les noms de variables calculées
		String[][] params2 = { {"s0_2", "densite_2"}, {"s0_1", "densite_1"} };
		graphe2.params=params2;
		graphe2.points="none";
		graphe2.connecter=true;
		graphe2.effacer=true; // effacer l'élément graphique ou rajouter
		graphe2.recadrer=true;

		aff.sousAff[1]=graphe2;

		addAffichage(aff);

		super.init();
	}

	/** initialisation */
	public void initCalculLive(ListeValeurs valeurs) throws SimuException { 
		// Only calcul is supported. Both live entry points always throw.
		throw new SimuException("calculLive n\'est pas implémenté dans FTS: utiliser calcul à la place");
	}
	public ListeValeurs calculLive() throws SimuException { 
		throw new SimuException("calculLive n\'est pas implémenté dans FTS: utiliser calcul à la place");
	}
		
	/** méthode de résolution: sorties=f(entrées) */
	public ListeValeurs calcul(ListeValeurs valeurs) throws SimuException {
		ListeValeurs res = new ListeValeurs();
		
		String fspectre = valeurs.lireString("fspectre");
		double s1 = valeurs.lireDouble("s1");
		double s2 = valeurs.lireDouble("s2");
		double D = valeurs.lireDouble("D");

		int N;
		String calculerN = valeurs.lireString("calculerN");
		// The checkbox sends "on" when checked. Any other value reads N from the field.
		if( "on".equals(calculerN) )
			N=trouverN(s1,s2,D);
		else
			N=valeurs.lireEntier("N"); 

		// The wavenumber width of one band, matching the ddm step D/(N-1) below. With N=300 and
		// D=0.1: pas = 299/0.2 = 1495 cm-1.
		double pas = (N-1)/(2*D);
		// Start of the band holding s1. With s1=16930 and pas=1495: floor(11.32)=11, so
		// borne1=16445 and borne2=17940, which covers s2=17010.
		double aux = Math.floor(s1/pas) * pas;
		res.ajouterString("info", "nb de points: "+N+"  borne1: "+aux+"  borne2: "+(aux+pas));
		
		// lire le fichier donné en paramètre
		String fichier = fspectre;
		if( dossier != null ) {
			fichier = dossier+'/'+fspectre;
		}
		double[][] spectre = lireFichier(fichier);
		if( spectre == null ) {
			return null;
		}
		double[] s0 = spectre[0];
		double[] dens = spectre[1];
		
		// Calculs
		double[] ddm = new double[N];
		for( int i=0; i<N; i++ ) {
			// The N samples run from 0 to D inclusive, with step D/(N-1).
			ddm[i] = D*i/(N-1);
		}
		
		// Filtrage de s0 et dens
		Vector<double[]> res_filtre = simufiltre(s0,dens,s1,s2);
		if( res_filtre == null ) {
			return null;
		}
		s0 = res_filtre.elementAt(0);
		dens = res_filtre.elementAt(1);
		int n = s0.length;
		
		// Ne garder qu'une copie des données (filtrées) 
		double[] dens_filtree = new double[n];
		// Calcul de l'interférogramme à partir de dens_filtree
		double[] amplitude = new double[N];
		for(int i=0;i<n;i++) {
			dens_filtree[i] = dens[i];
		}
		for(int i=0;i<N;i++) {
			amplitude[i]=interf_spec(s0,dens_filtree,ddm[i]);
		}

		// Calcul du spectre reconstitué à partir de l'interférogramme
		double[] densite = new double[n];
		for(int i=0;i<n;i++) {
			densite[i]=interf_spec(s0[i],amplitude,ddm);
		}
		// Renormalisation
		double densitemin = densite[0]/N;
		for(int i=0;i<n;i++) {
			densite[i] = densite[i]/N;
			if( densite[i] < densitemin ) {
				densitemin = densite[i];
			}
		}
		for(int i=0;i<n;i++) {
			densite[i] = densite[i] - densitemin;
		}
		//scaling spec2
		double medianespec2 = median(densite);
		double medianespec1 = median(dens_filtree);
		double factreechelle = medianespec1/medianespec2;
		for(int i=0;i<n;i++) {
			densite[i] = densite[i] * factreechelle;
		}

		// afficher interférogramme
		// Les données en x et y pour l'affichage sont dans cette classe
		graphe1.xdebut="0";
		graphe1.xfin=""+D;
		// domaine en y calculé sans le premier sixième de l'interférogramme
		int aux2 = amplitude.length/6;
		double mina = amplitude[aux2];
		double maxa = amplitude[aux2];
		for(int i=aux2+1;i<amplitude.length;i++) {
			if( amplitude[i] < mina ) {
				mina = amplitude[i];
			}
			if( amplitude[i] > maxa ) {
				maxa = amplitude[i];
			}
		}
		graphe1.ydebut=""+mina;
		graphe1.yfin=""+maxa;

		// afficher les 2 spectres
		graphe2.xdebut=""+min(s0);
		graphe2.xfin=""+max(s0);
		graphe2.ydebut=""+min(dens_filtree);
		// The y range runs from the input minimum to the rebuilt maximum, so both curves fit.
		graphe2.yfin=""+max(densite);

		// ---------------- envoi des résultats -------------
		// envoi des résultats
		for(int i=aux2;i<N;i++) {
			res.ajouterDouble("ddm", ddm[i]);
		}
		for(int i=aux2;i<N;i++) {
			res.ajouterDouble("amplitude", amplitude[i]);
		}
		for(int i=0;i<n;i++) {
			res.ajouterDouble("s0_1", s0[i]);
		}
		for(int i=0;i<n;i++) {
			res.ajouterDouble("densite_1", dens_filtree[i]);
		}
		for(int i=0;i<n;i++) {
			res.ajouterDouble("s0_2", s0[i]);
		}
		for(int i=0;i<n;i++) {
			res.ajouterDouble("densite_2", densite[i]);
		}

		return res;
	}
	
	class EnteteFichier {
		public String titre;
		public double bornemin;
		public double bornemax;
	}

	/**
	 * Returns null on a bad URL, a bad number, a header line with no space or an I/O error.
	 */
	public EnteteFichier
	lireEnteteFichier(String fich) {
		EnteteFichier res;
		// Renvoyer un URL relatif au contexte de la page HTML
		try( BufferedReader in = new BufferedReader(new InputStreamReader(new URL(getDocumentBase(), fich).openStream())) ) {

			/* Lire l'entête du fichier contenant
			 * (1) le nombre de valeurs (ignoré ici)
			 * (2) les bornes en s0 et le pas (exemple: 16775  16888  0.01)
			 * (3) le titre (une ligne)
			 */
			String ligne; 
			// The count line is skipped. The step is parsed but not stored.
			ligne=in.readLine();
			ligne=in.readLine().trim();
			// Fields must be separated by spaces. A line with no space makes substring throw.
			int i = ligne.indexOf(' ');
			double bornemin = Double.valueOf(ligne.substring(0,i).trim()).doubleValue(); 
			ligne = ligne.substring(i+1).trim();
			i = ligne.indexOf(' ');
			double bornemax = Double.valueOf(ligne.substring(0,i).trim()).doubleValue(); 
			ligne = ligne.substring(i+1).trim();
			double pas = Double.valueOf(ligne).doubleValue(); 

			String titre;
			titre=in.readLine().trim();
			
			res = new EnteteFichier();
			res.titre=titre;
			res.bornemin=bornemin;
			res.bornemax=bornemax;
			return res;
		}
		catch(MalformedURLException e) {
			System.err.println(e.getClass().getName()+" : "+e.getMessage());
			return null;
		}
		catch(NumberFormatException | StringIndexOutOfBoundsException e) {
			System.err.println(e.getClass().getName()+" : "+e.getMessage());
			return null;
		}
		// Des exceptions IO peuvent se produire
		catch (IOException e) {
			System.err.println(e.getClass().getName()+" : "+e.getMessage());
			return null;
		}
	}
	
	/**
	 * Lire un fichier de spectre. L'entête contient le nombre de valeurs,
	 * les bornes en nombre d'onde et le pas, puis une ligne de titre.
	 * Chaque ligne suivante contient une valeur de densité spectrale.
	 *
	 * @param fich nom du fichier à ouvrir
	 * @return le tableau de deux colonnes (nombres d'onde, densités), ou null en cas d'erreur
	**/
	public double[][]
	lireFichier(String fich) {
		// Renvoyer un URL relatif au contexte de la page HTML
		try( BufferedReader in = new BufferedReader(new InputStreamReader(new URL(getDocumentBase(), fich).openStream())) ) {

			/* Lire l'entête du fichier contenant
			 * (1) le nombre de valeurs (une ligne)
			 * (2) les bornes en s0 et le pas (exemple: 1000  11001  2.69)
			 * (3) le titre (une ligne)
			 */
			String ligne; 
			ligne=in.readLine().trim();
			int nvals = Integer.parseInt(ligne); 
			ligne=in.readLine().trim();
			int i = ligne.indexOf(' ');
			double sdebut = Double.valueOf(ligne.substring(0,i).trim()).doubleValue(); 
			ligne = ligne.substring(i+1).trim();
			i = ligne.indexOf(' ');
			double sfin = Double.valueOf(ligne.substring(0,i).trim()).doubleValue(); 
			ligne = ligne.substring(i+1).trim();
			double pas = Double.valueOf(ligne).doubleValue(); 

			// Skips the title line.
			ligne=in.readLine();

			double[][] res = new double[2][nvals];
			// Reading stops at nvals values or at end of file. Slots not reached keep 0.
			for(int i2=0; i2<nvals && ligne != null; i2++) {
				ligne=in.readLine();

				// Remplir res jusqu'à la fin du fichier, les lignes vides sont ignorées
				if( ligne != null && ! "".equals(ligne.trim()) ) {
					ligne=ligne.trim();
					double dens = Double.valueOf(ligne).doubleValue();
					res[0][i2] = sdebut + pas*i2;
					res[1][i2] = dens;
				}
				else if( ligne != null ) {
					i2--; // une ligne vide ne prend pas de case
				}
			}

			// le dernier nombre d'onde est la borne de fin donnée par l'entête
			res[0][res[0].length-1] = sfin;
			return res;
		}
		catch(MalformedURLException e) {
			System.err.println(e.getClass().getName()+" : "+e.getMessage());
			return null;
		}
		catch(NumberFormatException | StringIndexOutOfBoundsException e) {
			System.err.println(e.getClass().getName()+" : "+e.getMessage());
			return null;
		}
		// Des exceptions IO peuvent se produire
		catch (IOException e) {
			System.err.println(e.getClass().getName()+" : "+e.getMessage());
			return null;
		}

	}

	/**
	* Restreint le spectre à l'intervalle [s1,s2] et le multiplie par une
	* fenêtre à bords en cosinus.
	*
	* @return vecteur de 2 tableaux, s0, dens (ou null si les bornes ne sont pas trouvées)
	*	s0 = les abscisses
	*	dens = les densites filtrées
	*/
	static public Vector
	simufiltre(double[] s0, double[] dens, double s1, double s2)
	{
		// couper aux bornes s1 et s2
		int[] bornes = where(s0, s1, s2);
		if( bornes == null ) {
			System.err.println("simufiltre: Ca coince (s1="+s1+" s2="+s2+")");
			return null;
		}
		// where() keeps one sample at or below s1 and one at or above s2, so the cut spans the
		// full interval. s0 must be ascending.
		int nbre = bornes[1] - bornes[0] + 1;
		double[] s0coupe = new double[nbre]; 
		double[] densite = new double[nbre];
		for(int i=0;i<nbre;i++) {
			s0coupe[i] = s0[i+bornes[0]];
			densite[i] = dens[i+bornes[0]];
		}
		
		//les parametres pour creer la fenetre
		double s0_1 = s1;
		double s0_2 = s2;
		double bande_pass = s0_2-s0_1;
		// largeur des bords en cosinus de la fenêtre
		double largeur = bande_pass/4.5;
		
		double[] fen = new double[nbre];
		for(int i=0;i<nbre;i++) {
			fen[i] = 1.0;
		}

		int compte_fen1 = 0;
		int compte_fen2 = nbre-1;
		for(int i=0;i<nbre;i++) {
			// trouver la zone de la fenetre cosinus qui va jusqu'a s0_1
			if( s0coupe[i] < s0_1+largeur ) {
				compte_fen1=i;
			}
			// If no sample lies above s2-largeur, the index stays at nbre-1, so only the last
			// sample is tapered.
			if( compte_fen2 == nbre-1 ) {
				// s'arrêter au premier que l'on trouve
				if( s0coupe[i] > s0_2-largeur ) {
					compte_fen2=i;
				}
			}
		}
		for(int i=0;i<=compte_fen1;i++) {
			// Rises from 0 at s1 to 1 at s1+largeur.
			fen[i] = (1 + Math.cos(Math.PI * (s0coupe[i] - s0_1)/largeur - Math.PI))/2;
		}
		for(int i=compte_fen2;i<nbre;i++) {
			// Falls from 1 at s2-largeur to 0 at s2.
			fen[i] = (1 + Math.cos(Math.PI * (s0_2 - s0coupe[i])/largeur - Math.PI))/2;
		}
		for(int i=0;i<nbre;i++) {
			densite[i] = densite[i]*fen[i];
		}
		Vector<double[]> res = new Vector<double[]>();
		res.addElement(s0coupe);
		res.addElement(densite);
		return res;
	}


	/**
	 * @param s0 nombres d'onde
	 * @param densite densité spectrale (comme donné par simufiltre, par exemple)
	 * @param ddm0 difference de marche (en cm si on est exprimé en cm^-1)
	 * @return la valeur de l'interférogramme pour une ddm0 donné
	 */
	public static double
	interf_spec(double[] s0, double[] densite, double ddm0) {
		// I(ddm0) = sum of densite[i]*cos(2π s0[i] ddm0). densite must be at least as long as s0.
		int N = s0.length;
		double[] tab = new double[N];
		
		for(int i=0;i<N;i++) {
			tab[i] = 2 * Math.PI * s0[i] * ddm0;
		}
		double res = 0.;
		for(int i=0;i<N;i++) {
			res += densite[i] * Math.cos(tab[i]);
		}
		
		return res;
	}

	
	/**
	 * @param s0 nombres d'onde (scalaire)
	 * @param densite densité spectrale ou valeurs calculees a partir des spectre
	 * @param ddm différence de marche ou amplitude de l'interferogramme
	 * @return la valeur de la densité calculée à partir du tableau de l'interférogramme 
	 * 	ou
	 *	du tableau du spectre
	 */
	public static double
	interf_spec(double s0, double[] densite, double[] ddm) {
		// The same cosine sum, taken over ddm for one wavenumber. Here densite holds interferogram
		// amplitudes, and ddm must be at least as long.
		int N = densite.length;
		double[] tab = new double[N];
		
		for(int i=0;i<N;i++) {
			tab[i] = 2 * Math.PI * s0 * ddm[i];
		}
		double res = 0.;
		for(int i=0;i<N;i++) {
			res += densite[i] * Math.cos(tab[i]);
		}
		
		return res;
	}


	public static double
	median(double[] tab) {
		// Sorts a copy, so tab is unchanged. For even lengths this is the upper middle, e.g. index
		// 2 of 4. An empty array throws.
		int N = tab.length;
		double[] copie = new double[N];
		for(int i=0;i<N;i++) {
			copie[i] = tab[i];
		}
		quicksort(copie);
		return copie[N/2];
	}

	public static double
	min(double[] val) {
		// val must hold at least one element.
		double res = val[0];
		for(int i=1;i<val.length;i++) {
			if( val[i] < res ) {
				res = val[i];
			}
		}
		return res;
	}

	public static double
	max(double[] val) {
		// val must hold at least one element.
		double res = val[0];
		for(int i=1;i<val.length;i++) {
			if( val[i] > res ) {
				res = val[i];
			}
		}
		return res;
	}

	/**
	 * Trier et remplacer les valeurs du tableau
	 * @param val valeurs à trier
	 */
	public static void
	quicksort(double[] val) {
		quicksort(val, 0, val.length-1);
	}
	private static void
	quicksort(double[] val, int imin, int imax) {
		int pivot;
		if( imin < imax ) {
			// The middle element is moved to the front and used as the pivot.
			double swap = val[imin];
			val[imin] = val[(imax+imin)/2];
			val[(imax+imin)/2] = swap;
			pivot = imin;
			swap = val[imin]; // pivot
			// Smaller values are gathered just after imin. pivot ends on the last of them, then
			// the pivot value is swapped into that slot.
			for(int i=imin+1;i<=imax;i++) {
				if( val[i] < swap ) {
					pivot = pivot+1;
					double temp = val[pivot];
					val[pivot] = val[i];
					val[i] = temp;
				}
			}
			double temp = val[pivot];
			val[pivot] = val[imin];
			val[imin] = temp;
			// trier les 2 parties
			quicksort(val, imin, pivot-1);
			quicksort(val, pivot+1, imax);
		}
	}

	/**
	 * Trouve le nombre de points de l'interférogramme: N est augmenté
	 * jusqu'à ce que la borne2 (calculée comme dans calcul) atteigne s2.
	 *
	 * @param s1 nombre d'onde min du filtre numérique
	 * @param s2 nombre d'onde max du filtre numérique
	 * @param D différence de marche maximale
	 * @return nombre de points de l'interférogramme
	 */
	public int
	trouverN(double s1, double s2, double D) {
		// The search starts just below the Nyquist count for the band width. trouverN uses N/(2D)
		// while calcul uses (N-1)/(2D), so the final increment makes both give the same pas.
		int N=(int) Math.floor(2*D*(s2-s1));
		double borne1 = 0;
		double borne2 = 0;
		double pas;
		while( borne2 < s2 ) {
			N++;
			pas = N/(2*D);
			// With D=0.1, s1=16930, s2=17010: the start is 16, N=17 gives borne2=17000 (< s2),
			// N=18 gives pas=90 and borne2=17010, so 19 is returned.
			borne1 = (int) Math.floor(s1/pas) * pas;
			borne2 = borne1 + pas;
		}
		N++;
		return N;
	}

	/**
	 * Gives the last index with tab <= d1 before the first index with tab >= d2. Returns null if
	 * either is missing.
	 */
	public static int[]
	where(double[] tab, double d1, double d2) {
		int i1=-1;
		int i2=-1;
		for(int i=0; i<tab.length; i++) {
			if( tab[i] <= d1 ) {
				i1=i;
			}
			if( tab[i] >= d2 ) {
				i2=i;
				break;
			}
		}
		if( i1 == -1 || i2 == -1 ) {
			return null;
		}
		else {
			return new int[] {i1,i2};
		}
	}

	/** (matlab) trouve l'indice de x dans tab
	 * @return indice de x dans tab, ou -1 si pas trouvé
	 */
	public static int
	where(double[] tab,double x) {
		for(int i=0; i<tab.length; i++) {
			// Exact equality only, so a computed double may not match.
			if( tab[i] == x ) {
				return i;
			}
		}
		return -1;
	}
}
