package com.obsavio.fartgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import servidor.ServidorScores;

/** The high-score screen against the score server stand-in, started on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	ServidorScores servidor;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		arrancarServidor();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Menu.PreferenceUsuario, 0);
	}

	void arrancarServidor() throws Exception {
		servidor = new ServidorScores(0);
		System.setProperty("fartgame.servidor", servidor.direccion());
	}

	@After
	public void tearDown() {
		servidor.parar();
		System.clearProperty("fartgame.servidor");
	}

	static HighScores abrir(Intent intent) {
		return Robolectric.buildActivity(HighScores.class, intent.setClass(RuntimeEnvironment.getApplication(), HighScores.class)).setup().get();
	}

	static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	@Test
	public void laPrimeraVisitaCreaElJugador() throws Exception {
		HighScores pantalla = abrir(new Intent());
		assertEquals("Jugador1", prefs.getString("UsuarioActual", ""));
		assertEquals("Your HighScore (Jugador1):", texto(pantalla.getWindow().getDecorView(), R.id.textView2));
		abrir(new Intent());
		assertEquals("Jugador1", prefs.getString("UsuarioActual", ""));

		prefs.edit().clear().commit();
		servidor.parar();
		pantalla = abrir(new Intent());
		assertEquals("Your HighScore ():", texto(pantalla.getWindow().getDecorView(), R.id.textView2));
		arrancarServidor();
		abrir(new Intent());
		assertEquals("Jugador1", prefs.getString("UsuarioActual", ""));
	}

	@Test
	public void soloSeEnviaUnRecordMejor() {
		HighScores pantalla = abrir(new Intent().putExtra("puntos", 1500L));
		assertEquals(1500L, prefs.getLong("highscoremio", 0));
		assertEquals(1, servidor.scores.size());
		assertEquals("Jugador1", servidor.scores.get(0).usuario);
		assertEquals(1500L, servidor.scores.get(0).puntos);
		assertEquals("1500", texto(pantalla.getWindow().getDecorView(), R.id.mirecord));

		abrir(new Intent().putExtra("puntos", 900L));
		assertEquals(1500L, prefs.getLong("highscoremio", 0));
		pantalla = abrir(new Intent());
		assertEquals(1, servidor.scores.size());
		assertEquals(2, pantalla.getListView().getAdapter().getCount());
	}

	@Test
	public void laListaMuestraLosMejoresDiezYLoQueFalta() {
		for (int i = 1; i <= 12; i++)
			servidor.scores.add(new ServidorScores.Score("Ana" + i, 100 * i));
		prefs.edit().putLong("highscoremio", 250).commit();
		HighScores pantalla = abrir(new Intent());
		assertEquals("250", texto(pantalla.getWindow().getDecorView(), R.id.mirecord));

		ListView lista = pantalla.getListView();
		ListAdapter adapter = lista.getAdapter();
		assertEquals(11, adapter.getCount());
		assertEquals("Scores ", texto(adapter.getView(0, null, lista), R.id.list_header_title));
		View primera = adapter.getView(1, null, lista);
		assertEquals("Ana12", texto(primera, R.id.list_complex_title));
		assertEquals("1200", texto(primera, R.id.list_complex_caption));
		assertEquals("300", texto(adapter.getView(10, null, lista), R.id.list_complex_caption));

		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You need at least 300 to appear on the list", shadowOf(dialogo).getMessage().toString());
		MenuTest.pulsar(dialogo, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialogo.isShowing());
	}

	@Test
	public void intentarOtraVezEmpiezaUnaPartida() {
		servidor.scores.add(new ServidorScores.Score("Ana", 500));
		HighScores pantalla = abrir(new Intent());
		MenuTest.pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		MenuTest.siguiente(pantalla, FartGameActivity.class);

		prefs.edit().putLong("highscoremio", 500).commit();
		ShadowAlertDialog.reset();
		abrir(new Intent());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void casaYVolverLlevanAlMenuYAtrasNoSale() {
		HighScores pantalla = abrir(new Intent());
		pantalla.findViewById(R.id.button1).performClick();
		MenuTest.siguiente(pantalla, Menu.class);
		MenuTest.boton(pantalla, "Back").performClick();
		MenuTest.siguiente(pantalla, Menu.class);
		pantalla.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pantalla.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(pantalla.isFinishing());
		assertNull(shadowOf(pantalla).getNextStartedActivity());
	}
}
