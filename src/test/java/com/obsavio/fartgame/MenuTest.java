package com.obsavio.fartgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	SharedPreferences usos;

	@Before
	public void setUp() {
		// A device's codecs know the sounds; Robolectric's MediaPlayer needs to be told.
		ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		usos = RuntimeEnvironment.getApplication().getSharedPreferences("USOAPP", 0);
	}

	/** Starts the launcher activity that the manifest names, as the device's launcher does. */
	static Menu arrancar() {
		Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obsavio.fartgame");
		assertEquals(Menu.class.getName(), lanzador.getComponent().getClassName());
		return Robolectric.buildActivity(Menu.class, lanzador).setup().get();
	}

	static View boton(Activity activity, String texto) {
		ArrayList<View> vistas = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
		return vistas.get(0);
	}

	static Intent siguiente(Activity activity, Class<?> clase) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void pulsar(AlertDialog dialogo, int boton) {
		dialogo.getButton(boton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void arrancaElMenuConAnuncioYSonido() {
		Menu menu = arrancar();
		LinearLayout banner = menu.findViewById(R.id.banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(menu.mediaPlayer.isPlaying());
		menu.findViewById(R.id.button3).performClick();
		siguiente(menu, HighScores.class);
		assertFalse(menu.mediaPlayer.isPlaying());
	}

	@Test
	public void cuentaLosUsosYPideVotoCadaTres() {
		arrancar();
		assertEquals("0", usos.getString("numero_de_usos", null));
		assertEquals("true", usos.getString("controlar_uso", null));
		arrancar();
		arrancar();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		arrancar();
		assertEquals("3", usos.getString("numero_de_usos", null));
		pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("true", usos.getString("controlar_uso", null));

		usos.edit().putString("numero_de_usos", "5").commit();
		arrancar();
		pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertEquals("false", usos.getString("controlar_uso", null));

		ShadowAlertDialog.reset();
		usos.edit().putString("numero_de_usos", "8").commit();
		arrancar();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void votarAbreLaTiendaYNoVuelveAPreguntar() {
		usos.edit().putString("numero_de_usos", "2").putString("controlar_uso", "true").commit();
		Menu menu = arrancar();
		pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Intent tienda = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("market://details?id=com.obsavio.fartgame", tienda.getDataString());
		assertEquals("false", usos.getString("controlar_uso", null));
	}

	@Test
	public void unaCuentaNoNumericaNoRompeElArranque() {
		usos.edit().putString("numero_de_usos", "muchas").commit();
		assertTrue(arrancar().mediaPlayer.isPlaying());
		assertEquals("muchas", usos.getString("numero_de_usos", null));
	}

	@Test
	public void jugarPasaPorComoJugarHastaLaTerceraVez() {
		Menu menu = arrancar();
		menu.findViewById(R.id.button1).performClick();
		siguiente(menu, HowtoPlay.class);
		assertTrue(menu.isFinishing());
		assertFalse(menu.mediaPlayer.isPlaying());

		usos.edit().putString("numero_de_usos", "3").commit();
		menu = arrancar();
		menu.findViewById(R.id.button1).performClick();
		siguiente(menu, FartGameActivity.class);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void comoJugarLlevaAlJuego() {
		Menu menu = arrancar();
		menu.findViewById(R.id.button1).performClick();
		HowtoPlay comojugar = Robolectric.buildActivity(HowtoPlay.class, siguiente(menu, HowtoPlay.class)).setup().get();
		assertTrue(((LinearLayout) comojugar.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
		boton(comojugar, "Play").performClick();
		siguiente(comojugar, FartGameActivity.class);
	}

	@Test
	public void infoSeAbreConSuAnuncio() {
		Menu menu = arrancar();
		menu.findViewById(R.id.button2).performClick();
		Info info = Robolectric.buildActivity(Info.class, siguiente(menu, Info.class)).setup().get();
		assertTrue(((LinearLayout) info.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
		assertTrue(info.findViewById(R.id.scrollView1).isShown());
	}
}
