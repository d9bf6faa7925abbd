package com.obsavio.fartgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game played with a finger on the real views and the device's clock: the looper's clock
 * drives the timers and the animation frames, and, with the app's package instrumented, also
 * System.currentTimeMillis.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obsavio.fartgame")
public class FartGameActivityTest {

	ActivityController<FartGameActivity> controlador;
	FartGameActivity juego;
	ShadowSoundPool sonidos;
	long creado;

	@Before
	public void setUp() {
		// Frames come with the clock, as on a device, instead of all at once.
		ShadowChoreographer.setPaused(true);
		creado = SystemClock.uptimeMillis();
		controlador = Robolectric.buildActivity(FartGameActivity.class).setup();
		juego = controlador.get();
		sonidos = shadowOf((SoundPool) ReflectionHelpers.getField(juego, "soundPool"));
		esperar(100);
	}

	/** Lets the clock run frame by frame, so that each timer and frame comes on time. */
	void esperar(long milisegundos) {
		Duration frame = ShadowChoreographer.getFrameDelay();
		for (; milisegundos > 0; milisegundos -= frame.toMillis())
			shadowOf(Looper.getMainLooper()).idleFor(milisegundos < frame.toMillis() ? Duration.ofMillis(milisegundos) : frame);
	}

	/** Lets the clock run until the condition holds, at most for the given time. */
	void esperarHasta(BooleanSupplier condicion, long maximo) {
		long inicio = SystemClock.uptimeMillis();
		while (!condicion.getAsBoolean() && SystemClock.uptimeMillis() - inicio < maximo)
			esperar(ShadowChoreographer.getFrameDelay().toMillis());
		assertTrue(condicion.getAsBoolean());
	}

	void esperarCoche() {
		esperarHasta(() -> juego.coche.getVisibility() == View.VISIBLE && juego.cochecorriendo, 5100);
	}

	/** A finger on the middle of a view, sent through the window as the screen does. */
	void tocar(View vista, int accion) {
		int[] donde = new int[2];
		vista.getLocationInWindow(donde);
		long ahora = SystemClock.uptimeMillis();
		MotionEvent evento = MotionEvent.obtain(ahora, ahora, accion,
				donde[0] + vista.getWidth() / 2, donde[1] + vista.getHeight() / 2, 0);
		juego.getWindow().getDecorView().dispatchTouchEvent(evento);
	}

	static int imagen(View vista) {
		return shadowOf(vista.getBackground()).getCreatedFromResId();
	}

	void comprobarFinDeJuego(int sonido) {
		assertEquals(View.VISIBLE, juego.gameoverLayout.getVisibility());
		assertEquals(View.VISIBLE, juego.GameOverText.getVisibility());
		int presion = juego.progresopedobar.getProgress();
		LinearLayout banner = juego.findViewById(R.id.banner1);
		esperar(2300);
		assertEquals(0, banner.getChildCount());
		esperar(200);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(presion, juego.progresopedobar.getProgress());
		assertEquals(1, sonidos.getResourcePlaybacks(sonido).size());
	}

	@Test
	public void aguantarElPedoSumaLosMilisegundos() {
		esperarCoche();
		int presion = juego.progresopedo;
		tocar(juego.personasLayout, MotionEvent.ACTION_DOWN);
		assertTrue(sonidos.wasResourcePlayed(R.raw.pedojoin12));
		assertEquals(View.VISIBLE, juego.fartimage.getVisibility());
		assertNotNull(juego.fartimage.getAnimation());
		esperar(600);
		assertTrue(juego.progresopedo < presion);
		tocar(juego.personasLayout, MotionEvent.ACTION_UP);
		assertEquals("600", juego.PointsText.getText().toString());
		assertEquals(View.GONE, juego.fartimage.getVisibility());

		tocar(juego.personasLayout, MotionEvent.ACTION_DOWN);
		assertTrue(sonidos.wasResourcePlayed(R.raw.pedojoin34));
		esperar(200);
		tocar(juego.personasLayout, MotionEvent.ACTION_UP);
		assertEquals("800", juego.PointsText.getText().toString());

		List<Integer> gordos = Arrays.asList(R.drawable.gordo1, R.drawable.gordo, R.drawable.gordo2);
		for (int tick = 0; tick < 3; tick++) {
			int antes = juego.progresopedobar.getProgress();
			int gordo = gordos.indexOf(imagen(juego.gordoLayout));
			esperar(300);
			assertEquals(antes + 2, juego.progresopedobar.getProgress());
			assertEquals(gordos.get((gordo + 1) % 3).intValue(), imagen(juego.gordoLayout));
		}
	}

	@Test
	public void cadaRondaPasaUnCocheConSuSonido() {
		esperarCoche();
		long espera = SystemClock.uptimeMillis() - creado;
		assertTrue(espera >= 2000 && espera <= 5100);
		int coche = shadowOf(juego.coche.getDrawable()).getCreatedFromResId();
		if (coche == R.drawable.motorbike)
			assertTrue(sonidos.wasResourcePlayed(R.raw.moto) || sonidos.wasResourcePlayed(R.raw.jetcar));
		else if (coche == R.drawable.furgo)
			assertTrue(sonidos.wasResourcePlayed(R.raw.motor));
		else
			assertEquals(R.drawable.ambulance, coche);
		if (coche == R.drawable.ambulance)
			assertTrue(sonidos.wasResourcePlayed(R.raw.ambulance));
		long cruce = juego.coche.getAnimation().getDuration();
		assertTrue(cruce >= 1200 && cruce <= 2200);
		// A round of 2 s can start the next car before this one is through.
		esperarHasta(() -> !juego.cochecorriendo, 4400);
		assertEquals(View.INVISIBLE, juego.coche.getVisibility());
	}

	@Test
	public void tocarSinCocheHueleYAcaba() {
		tocar(juego.personasLayout, MotionEvent.ACTION_DOWN);
		tocar(juego.personasLayout, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.chicapillote, imagen(juego.chicaLayout));
		assertEquals(R.drawable.gordopillote, imagen(juego.gordoLayout));
		comprobarFinDeJuego(R.raw.fucking_shit);
		esperar(6000);
		assertEquals(View.INVISIBLE, juego.coche.getVisibility());
	}

	@Test
	public void seguirApretandoCuandoPasaElCocheHuele() {
		esperarCoche();
		tocar(juego.personasLayout, MotionEvent.ACTION_DOWN);
		esperarHasta(() -> juego.findejuego, 4400);
		assertFalse(juego.cochecorriendo);
		comprobarFinDeJuego(R.raw.fucking_shit);
	}

	@Test
	public void laPresionAlMaximoExplota() {
		esperarHasta(() -> juego.findejuego, 15000);
		assertEquals(juego.progresopedobar.getMax(), juego.progresopedo);
		assertEquals(R.drawable.chicapillote, imagen(juego.chicaLayout));
		assertTrue(juego.gordoLayout.getAnimation() instanceof TranslateAnimation);
		comprobarFinDeJuego(R.raw.rocket);
	}

	@Test
	public void laBurbujaGastaCreditosYBajaLaPresion() {
		ProgressBar burbuja = juego.progresbubble;
		esperar(6000);
		assertEquals(10, burbuja.getProgress());
		int presion = juego.progresopedo;
		tocar(juego.bubble, MotionEvent.ACTION_DOWN);
		esperar(600);
		tocar(juego.bubble, MotionEvent.ACTION_UP);
		assertEquals(presion - 20 + 4, juego.progresopedo);
		assertEquals(8, burbuja.getProgress());
		esperar(6000);
		assertEquals(9, burbuja.getProgress());
	}

	@Test
	public void botonesDelFinDeJuegoYAtras() {
		esperarCoche();
		tocar(juego.personasLayout, MotionEvent.ACTION_DOWN);
		esperar(500);
		tocar(juego.personasLayout, MotionEvent.ACTION_UP);
		esperarHasta(() -> !juego.cochecorriendo, 4400);
		tocar(juego.personasLayout, MotionEvent.ACTION_DOWN);
		assertTrue(juego.findejuego);

		juego.findViewById(R.id.Button01).performClick();
		MenuTest.siguiente(juego, FartGameActivity.class);
		assertTrue(juego.isFinishing());
		MenuTest.boton(juego, "Menu").performClick();
		MenuTest.siguiente(juego, Menu.class);
		MenuTest.boton(juego, "Submit").performClick();
		Intent envio = MenuTest.siguiente(juego, HighScores.class);
		assertEquals(500L, envio.getLongExtra("puntos", -1));

		juego.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		juego.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		MenuTest.siguiente(juego, Menu.class);
	}

	@Test
	public void atrasEnPlenaPartidaParaLosTiempos() {
		esperar(1000);
		juego.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		juego.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		MenuTest.siguiente(juego, Menu.class);
		controlador.pause().stop().destroy();
		int presion = juego.progresopedobar.getProgress();
		esperar(6000);
		assertEquals(presion, juego.progresopedobar.getProgress());
	}
}
