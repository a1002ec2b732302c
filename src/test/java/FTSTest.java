/*
 * Tests drive the FTS applet the way a host would: Lanceur.lancer builds it with the dossier and
 * fichiers parameters, then the tests act on its controls by dispatching AWT events or calling its
 * methods, and read back the controls, the sorties labels, the message label and each Graphe's
 * curves and frame. Each test launches a fresh instance, so no screen state carries over between
 * tests. The last tests call FTS's static helpers and ListeValeurs directly on small arrays.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.Test;

import simu.Graphe;
import simu.Lanceur;
import simu.ListeValeurs;
import simu.SimuException;

public class FTSTest {

	/** FTS lancée comme par la commande du README */
	static FTS lancer() throws Exception {
		// lancer runs init and start before returning, so every control already holds its default;
		// it also shows a Frame, so these tests need a display.
		return (FTS) Lanceur.lancer(new String[] { "FTS", "dossier=spectres", "fichiers=sodium.txt,mercure.txt" });
	}

	static TextField champ(FTS fts, String label) {
		return (TextField) fts.controles.get(label);
	}

	static void cliquer(FTS fts) {
		// The ActionEvent reaches the listener added in SimuApplet.init, so lancerCalcul runs
		// synchronously here, just as a click would.
		fts.bouton.dispatchEvent(new ActionEvent(fts.bouton, ActionEvent.ACTION_PERFORMED, "calcul"));
	}

	@Test
	public void demarrage() throws Exception {
		FTS fts = lancer();
		assertEquals("[sodium.txt, mercure.txt]", fts.nomsEnsembles.toString());
		assertEquals(16900, fts.ensembles.elementAt(0).lireDouble("s1"), 0);
		assertEquals(17400, fts.ensembles.elementAt(1).lireDouble("s2"), 0);
		assertEquals(2, fts.choixEnsembles.getItemCount());
		assertEquals("sodium.txt", ((Choice) fts.controles.get("fspectre")).getSelectedItem());
		assertEquals("16930", champ(fts, "s1").getText());
		assertEquals("0.1", champ(fts, "D").getText());
		assertFalse(((Checkbox) fts.controles.get("calculerN")).getState());
		assertEquals("300", champ(fts, "N").getText());

		// un fichier illisible ne bloque pas le démarrage
		fts = (FTS) Lanceur.lancer(new String[] { "FTS", "dossier=spectres", "fichiers=absent.txt,sodium.txt" });
		assertEquals(2, fts.choixEnsembles.getItemCount());
		// Choosing set 0 afterwards leaves s1 at the value written for set 1, because
		// choisirEnsemble writes only the labels that a set holds.
		fts.choisirEnsemble(1);
		assertEquals("16900.0", champ(fts, "s1").getText());
		fts.choisirEnsemble(0);
		assertEquals("absent.txt", ((Choice) fts.controles.get("fspectre")).getSelectedItem());
		assertEquals("16900.0", champ(fts, "s1").getText());
	}

	@Test
	public void choixEnsemble() throws Exception {
		FTS fts = lancer();
		Choice choix = fts.choixEnsembles;
		choix.select(1);
		// Calling select alone fires no item event, so the ItemEvent is dispatched by hand to make
		// the listener call choisirEnsemble(1).
		choix.dispatchEvent(new ItemEvent(choix, ItemEvent.ITEM_STATE_CHANGED, choix.getItem(1), ItemEvent.SELECTED));
		assertEquals("mercure.txt", ((Choice) fts.controles.get("fspectre")).getSelectedItem());
		assertEquals("17200.0", champ(fts, "s1").getText());
		assertEquals("17400.0", champ(fts, "s2").getText());
	}

	@Test
	public void calculParDefaut() throws Exception {
		FTS fts = lancer();
		cliquer(fts);
		assertEquals("", fts.message.getText());
		assertEquals("info: nb de points: 300  borne1: 16445.0  borne2: 17940.0", fts.sorties.get("info").getText());
		Graphe interf = fts.graphes.elementAt(0);
		assertEquals(1, interf.courbes.size());
		assertEquals(250, interf.courbes.elementAt(0)[0].length);
		assertEquals(250, interf.courbes.elementAt(0)[1].length);
		// The first graph's frame is set from its own Affichage fields, so the expected y bounds
		// are read from graphe1 rather than hard-coded.
		assertArrayEquals(new double[] { 0, 0.1, Double.parseDouble(fts.graphe1.ydebut), Double.parseDouble(fts.graphe1.yfin) },
			interf.cadre, 0);
		Graphe spectres = fts.graphes.elementAt(1);
		assertEquals(2, spectres.courbes.size());
		for( double[][] c : spectres.courbes ) {
			assertEquals(81, c[0].length);
			assertEquals(81, c[1].length);
		}
		assertEquals(16930, spectres.cadre[0], 0);
		assertEquals(17010, spectres.cadre[1], 0);
		assertEquals(Double.parseDouble(fts.graphe2.yfin), spectres.cadre[3], 0);
	}

	@Test
	public void calculAvecNTrouve() throws Exception {
		FTS fts = lancer();
		((Checkbox) fts.controles.get("calculerN")).setState(true);
		cliquer(fts);
		assertTrue(fts.sorties.get("info").getText().startsWith("info: nb de points: 19 "));
	}

	@Test
	public void erreurs() throws Exception {
		FTS fts = lancer();
		champ(fts, "s1").setText("");
		cliquer(fts);
		assertTrue(fts.message.getText().contains("s1"));
		// lancerCalcul stops at the SimuException before it writes any sortie or calls tracer, so
		// the label keeps the "info: " text from init and no curve is added.
		assertEquals("info: ", fts.sorties.get("info").getText());
		assertTrue(fts.graphes.elementAt(0).courbes.isEmpty());

		// bande que le spectre du sodium ne couvre pas
		champ(fts, "s1").setText("17200");
		champ(fts, "s2").setText("17400");
		cliquer(fts);
		// A null result from calcul takes the branch that shows this fixed message.
		assertEquals("le calcul n'a pas donné de résultat", fts.message.getText());

		assertThrows(SimuException.class, () -> fts.initCalculLive(new ListeValeurs()));
		assertThrows(SimuException.class, () -> fts.calculLive());
	}

	@Test
	public void lectureDesFichiers() throws Exception {
		FTS fts = lancer();
		double[][] spectre = fts.lireFichier("spectres/sodium.txt");
		assertEquals(161, spectre[0].length);
		assertEquals(16901, spectre[0][1], 0);
		assertEquals(17060, spectre[0][160], 0);
		assertEquals(0.02, spectre[1][0], 0);
		assertEquals("doublet du sodium", fts.lireEnteteFichier("spectres/sodium.txt").titre);
		assertEquals(17060, fts.lireEnteteFichier("spectres/sodium.txt").bornemax, 0);
		assertNull(fts.lireFichier("spectres/absent.txt"));
		assertNull(fts.lireEnteteFichier("spectres/absent.txt"));
		// The file is written under target so that a header holding only these four lines can be
		// checked against both readers.
		Files.write(Paths.get("target/entete.txt"), "3\n16900\ntitre\n1\n".getBytes());
		assertNull(fts.lireEnteteFichier("target/entete.txt"));
		assertNull(fts.lireFichier("target/entete.txt"));
	}

	@Test
	public void where() {
		double[] tab = { 1, 2, 3, 4, 5 };
		// The expected pairs are the indices of the values that enclose the band: 2.5..3.5 gives 1
		// and 3 (values 2 and 4). Exact bounds 2..4 give the same pair, and a bound outside 1..5
		// gives null.
		assertArrayEquals(new int[] { 1, 3 }, FTS.where(tab, 2.5, 3.5));
		assertArrayEquals(new int[] { 1, 3 }, FTS.where(tab, 2, 4));
		assertNull(FTS.where(tab, 0.5, 3));
		assertNull(FTS.where(tab, 2, 6));
		assertEquals(2, FTS.where(tab, 3));
		assertEquals(-1, FTS.where(tab, 3.5));
	}

	@Test
	public void simufiltre() {
		double[] s0 = new double[101];
		double[] dens = new double[101];
		for( int i=0; i<=100; i++ ) {
			s0[i] = i;
			dens[i] = 1;
		}
		// With one point per unit on 0..100, the band 10..90 keeps 81 points.
		Vector<?> res = FTS.simufiltre(s0, dens, 10, 90);
		double[] s = (double[]) res.elementAt(0);
		double[] d = (double[]) res.elementAt(1);
		assertEquals(81, s.length);
		assertEquals(10, s[0], 0);
		assertEquals(90, s[80], 0);
		// fenêtre: 0 aux bornes, 1 au milieu, bords symétriques qui montent
		assertEquals(0, d[0], 1e-12);
		assertEquals(0, d[80], 1e-12);
		assertEquals(1, d[40], 0);
		assertEquals(d[5], d[75], 1e-12);
		assertTrue(d[2] < d[5] && d[5] < 1);
		assertNull(FTS.simufiltre(s0, dens, 10, 120));
	}

	@Test
	public void interfSpec() {
		assertEquals(2, FTS.interf_spec(new double[] { 1, 2 }, new double[] { 1, 1 }, 0), 1e-12);
		// The expected values match a sum of dens[i]·cos(2π·s[i]·ddm). At 0.25 this gives cos(π/2)
		// + cos(π) = 0 − 1 = −1.
		assertEquals(-1, FTS.interf_spec(new double[] { 1, 2 }, new double[] { 1, 1 }, 0.25), 1e-12);
		assertEquals(0, FTS.interf_spec(1, new double[] { 1, 1 }, new double[] { 0, 0.5 }), 1e-12);
	}

	@Test
	public void medianeEtTri() {
		double[] val = { 3, 1, 2, 5, 4, 1 };
		FTS.quicksort(val);
		assertArrayEquals(new double[] { 1, 1, 2, 3, 4, 5 }, val, 0);
		double[] tab = { 4, 1, 3, 2 };
		// In sorted order 1,2,3,4 the expected median is the upper middle value, 3. The next check
		// shows that the input array is left unsorted.
		assertEquals(3, FTS.median(tab), 0);
		assertArrayEquals(new double[] { 4, 1, 3, 2 }, tab, 0);
	}

	@Test
	public void listeValeursErreurs() throws Exception {
		ListeValeurs v = new ListeValeurs();
		v.ajouterString("D", "abc");
		v.ajouterString("N", "2.5");
		v.ajouterDouble("ddm", 0);
		v.ajouterDouble("ddm", 0.5);
		// Two ajouterDouble calls under one label keep both values, in the order they were added.
		assertArrayEquals(new double[] { 0, 0.5 }, v.lireDoubles("ddm"), 0);
		assertTrue(assertThrows(SimuException.class, () -> v.lireDouble("s1")).getMessage().contains("s1"));
		assertTrue(assertThrows(SimuException.class, () -> v.lireDouble("D")).getMessage().contains("D"));
		assertTrue(assertThrows(SimuException.class, () -> v.lireEntier("N")).getMessage().contains("N"));
	}
}
