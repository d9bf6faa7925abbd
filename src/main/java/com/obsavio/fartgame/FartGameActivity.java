/*
 * Runs a timing game in which the player holds personasLayout to release pressure, but only while
 * a car animation crosses the screen. onCreate loads sounds and views, then starts two
 * CountDownTimers. The pedo timer ticks every 300 ms to raise or lower progresopedo, and
 * countdowntimer reschedules itself every 2 to 5 seconds to start a new car run. Touch listeners
 * and the car's animation listener set the shared flags pretado, burbujapretada and
 * cochecorriendo, which the ticks read. Pressing with no car, still holding when the car's run
 * ends, or letting progresopedo reach the bar's maximum calls findejuegoHUELE or
 * findejuegoEXPLOTA. These stop both timers, set findejuego and show the banner after a delay.
 */
package com.obsavio.fartgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashMap;
import java.util.Random;

public class FartGameActivity extends Activity {
	
	/**
	 * Built in GenerarAnuncio but kept out of the layout until a game-over timer adds it to
	 * layoutbanner.
	 */
	private AdView adView;
	private AdView adView1;
	
	RelativeLayout personasLayout,gordoLayout,chicaLayout,gameoverLayout;
	ImageView coche,fartimage,bubble;
	Drawable gordo,gordo1,gordo2;
	ProgressBar progresopedobar,progresbubble;
	
	int rondasbannersuperior=0;
	LinearLayout layoutbanner;
	
	CountDownTimer countdowntimer,pedo;
	Animation animacioncoche,animacionfart,explosionpedo;
	Animation.AnimationListener animacioncoche_listener;
	long currenttime;
	/**
	 * Keys into soundsMap; MOTO through AMBULANCE are consecutive (3 to 6), which lets
	 * onAnimationStart pick a vehicle with nextInt(4)+MOTO.
	 */
	int PEDO1=0,PEDO2=1,PEDO3=2,MOTO=3,JETCAR=4,MOTOR=5,AMBULANCE=6,FUCK=7,ROCKET=8,inicioMotor=MOTO;
	int sonidopedocounter=0;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundsMap;
	
	/**
	 * True from a car run's start to its end; a touch on personasLayout while it is false ends the
	 * game.
	 */
	boolean cochecorriendo=false;
	
	/**
	 * Counts consecutive pedo ticks with the press held, and is reset to 0 on any tick without it.
	 */
	int vecespretado=0;
	/**
	 * Stream IDs returned by playSound, kept so that soundPool.stop can end that exact sound
	 * later.
	 */
	int pedoactualID=-1;
	int sonidococheactualID=-1;
	/**
	 * Pressure shown on progresopedobar. The code sets no lower bound, so long holds can take it
	 * below zero; the bar then shows its minimum while the deficit must still be worked off.
	 */
	int progresopedo=0;
	boolean pretado=false;
	boolean findejuego=false;
	boolean burbujapretada=false;
	
	/**
	 * Bubble uses, from 0 to 10: one is spent per tick while the bubble is held, and one is
	 * restored every 20 ticks.
	 */
	int creditosburbuja=10;
	int recargacreditosburbuja=0;
	int estadogif=0;
	
	/**
	 * Sum of the milliseconds of every completed hold.
	 */
	long puntos=0;

	TextView GameOverText,PointsText;
	double y_medida=0,x_medida=0;	
	
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		cargarSonidos();
		cargarControles();
		SubirProgressBarPedo();
		iniciarRondasCoches();
		GenerarAnuncio();
	}

	/**
	 * Prepares the banner request now so it can be shown instantly at game over; the view itself
	 * is only attached by the end-of-game timers.
	 */
	private void GenerarAnuncio() //SUPERIOR MENU ANUNCIO
	{
		layoutbanner = (LinearLayout) findViewById(R.id.banner1);
		adView = new AdView(this, AdSize.BANNER, Menu.ADMOBID);
	
		// getLastKnownLocation can return null when the network provider has no fix, so the
		// request may carry no location.
		LocationManager locMan =(LocationManager) getSystemService(Context.LOCATION_SERVICE);		
		AdRequest adMobRequest = new AdRequest();
		adMobRequest.setLocation(locMan.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
		adView.loadAd(adMobRequest);	
		
		adMobRequest.addKeyword("game"); 	
		layoutbanner.removeAllViews();
		adView.loadAd(adMobRequest);
		// Stays hidden until a game-over timer makes both it and layoutbanner visible.
		adView.setVisibility(View.INVISIBLE);
	}
	
	private void cargarControles()
	{
		gordo = getResources().getDrawable(R.drawable.gordo);
		gordo1 = getResources().getDrawable(R.drawable.gordo1);
		gordo2 = getResources().getDrawable(R.drawable.gordo2);
		
		bubble=(ImageView)findViewById(R.id.bubble);
		fartimage=(ImageView)findViewById(R.id.fartimage);
        bubble.setOnTouchListener(new View.OnTouchListener() {

		    // Returning true keeps the gesture, so the later ACTION_UP arrives and clears
		    // burbujapretada; the flag only takes effect on the next pedo tick.
		    public boolean onTouch(View v, MotionEvent event) {
		    
		    	if (!findejuego){
			    	
		    		switch (event.getAction()){
		    			
				        case MotionEvent.ACTION_DOWN:
				        	burbujapretada=true;
				          break;
				        case MotionEvent.ACTION_UP:
							burbujapretada=false;
					          break;
					          default:
					        	  break;
		    		}
		    	}
		        return true;
		    }
			});
        
        personasLayout=(RelativeLayout)findViewById(R.id.personasLayout);
        gordoLayout=(RelativeLayout)findViewById(R.id.gordoLayout);
        chicaLayout=(RelativeLayout)findViewById(R.id.chicaLayout);
        gameoverLayout=(RelativeLayout)findViewById(R.id.gameoverLayout);
        
        gameoverLayout.setVisibility(View.INVISIBLE);
        
        GameOverText=(TextView)findViewById(R.id.GameOverText);
        GameOverText.setTypeface(Typeface.createFromAsset(getAssets(), "gorda.ttf"));
        GameOverText.setVisibility(View.INVISIBLE);
        
        PointsText=(TextView)findViewById(R.id.PointsText);
        PointsText.setTypeface(Typeface.createFromAsset(getAssets(), "gorda.ttf"));
        
        personasLayout.setOnTouchListener(new View.OnTouchListener() {
		
	
				public boolean onTouch(View view, MotionEvent motionEvent){
					Log.i("i","i");
					
					if (!findejuego){
						
						// A touch while no car is passing ends the game, and that event goes no further.
						if (!cochecorriendo){
							findejuegoHUELE();//si pulsamos antes de que venga coche, perdemos
							return true;
						}
						switch (motionEvent.getAction()) {
						
				        case MotionEvent.ACTION_DOWN:
				        	// Start time for scoring: ACTION_UP adds the elapsed milliseconds, so
				        	// a 1500 ms hold adds 1500 points.
				        	currenttime=System.currentTimeMillis();
				        	pretado=true;
				        	Log.i("i","DOWN");
				        	
				        	// Because the reset comes before the increment, the counter goes 0, 1,
				        	// 0, 1, so presses alternate between the PEDO1 and PEDO2 sounds.
				        	if (sonidopedocounter==2) 
				        		sonidopedocounter=0;
				        	
				        	pedoactualID=playSound(sonidopedocounter);
				        	sonidopedocounter++;
				        	fartimage.setVisibility(View.VISIBLE);
				        	animacionfart.reset();
				        	animacionfart.setRepeatCount(Animation.INFINITE);
				        	fartimage.startAnimation(animacionfart);

				        	break;
				    
				        case MotionEvent.ACTION_UP:
				        	pretado=false;
				        	fartimage.clearAnimation();
				        	fartimage.setVisibility(View.GONE);
				        	animacionfart.cancel();
				        	Log.i("i","ACTION_UP");
				        	// Stops only the sound of the latest press, using the ID stored on
				        	// ACTION_DOWN.
				        	soundPool.stop(pedoactualID);
				        	
				        	long puntosnuevos=System.currentTimeMillis()-currenttime;
				        	puntos=puntos+puntosnuevos;

				        	PointsText.setText(""+puntos);
				            break;
						}
					}
					// Returning true for ACTION_DOWN is what lets this view receive the matching
					// ACTION_UP.
					return true;
		    	}
		});

        ViewTreeObserver vto = gordoLayout.getViewTreeObserver(); 
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
          @Override 
          public void onGlobalLayout() {
        	  // Measured sizes are only valid after layout, which is why this code runs in a
        	  // global layout listener rather than directly.
        	  y_medida=gordoLayout.getMeasuredHeight();
        	  x_medida=gordoLayout.getMeasuredWidth();
        	  Log.i("y_medida",y_medida+"");
        	  Log.i("x_medida",x_medida+"");
        	  
        	  ViewTreeObserver obs = gordoLayout.getViewTreeObserver(); 
        	  // Removing the listener makes the repositioning happen once, on the first layout
        	  // pass.
        	  obs.removeGlobalOnLayoutListener(this); 
        	  int marginy,marginx;
        	  
        	  // Scales a fart position laid out for an 800 by 500 view: a 1600 by 1000 gordoLayout
        	  // gives marginx 1600/800*440 = 880 and marginy 1000/500*380 = 760.
        	  double medidaoriginal_x=800;
        	  double medidaoriginal_y=500;
        	  
        	 	//Pantalla de 800x500 TAMANYO ORIGINAL	
	        	marginy=(int) (y_medida/medidaoriginal_y*380);
	        	marginx=(int) (x_medida/medidaoriginal_x*440);
        	  
            	Log.i("marginy",marginy+"");
	        	Log.i("marginx",marginx+"");
	        	
				// Keeps the image's current width and height and sets only its left and top
				// margins, then wraps them as RelativeLayout params.
				ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(fartimage.getLayoutParams());
				marginParams.setMargins(marginx, marginy, 0, 0);
				RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(marginParams);
				fartimage.setLayoutParams(layoutParams);
          } 
         }); 
        
        progresopedobar=(ProgressBar)findViewById(R.id.progresopedo);
        progresbubble=(ProgressBar)findViewById(R.id.progresbubble);
        
        coche=(ImageView)findViewById(R.id.coche);
		
		explosionpedo=AnimationUtils.loadAnimation(this, R.anim.boomfart);
		// Moves the car from 5% of its own width left of its place to one full width right, with
		// no vertical movement. This first instance gets no listener and is replaced in
		// cargarAnimacionCoche before it is ever started.
		animacioncoche = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.05f, Animation.RELATIVE_TO_SELF, 1.0f, 0, 0.0f, 0, 0.0f);	
		animacioncoche.setDuration(1900);
		// Without fill-after the car snaps back to its laid-out place after each run, and
		// onAnimationEnd hides it.
		animacioncoche.setFillAfter(false);
		
		animacioncoche_listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				soundPool.stop(sonidococheactualID);
				cochecorriendo=false;
				coche.setVisibility(View.INVISIBLE);//terminada la animacion, restauramos los valores para que vuelva a aparecer
				// A press still held when the car's run ends also ends the game, so the player
				// must release before the car leaves.
				if (pretado){
					findejuegoHUELE();//si el coche pasa y seguimos pretando, perdemos
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				cochecorriendo=true;
				// nextInt(4) gives 0 to 3, so inicioMotor is 3 to 6; for example, 2 gives MOTOR,
				// which shows the furgo image and plays the motor sound.
				inicioMotor=new Random().nextInt(4)+MOTO;
				Log.i("INICIOMOTOR",inicioMotor+"");
				
				if (inicioMotor ==MOTO)
					setImage(coche,"motorbike");
				
				else if (inicioMotor ==JETCAR)
					setImage(coche,"motorbike");
				
				else if (inicioMotor ==MOTOR)
					setImage(coche,"furgo");
				
				else if (inicioMotor ==AMBULANCE)
					setImage(coche,"ambulance");
				else{
					inicioMotor =MOTOR;
					setImage(coche,"furgo");
				}
				Log.i("iniciomotor",inicioMotor+"");
				// The stream ID is kept so onAnimationEnd can stop the engine sound; the increment
				// after it is overwritten by the next random pick.
				sonidococheactualID=playSound(inicioMotor);
				inicioMotor++;
				coche.setVisibility(View.VISIBLE);
			}
		}; 
		
		animacionfart = AnimationUtils.loadAnimation(this, R.anim.rotatefart);
	}
	
	private void iniciarRondasCoches() 
	{
		// (int)(Math.random()*4) is 0 to 3, so a round lasts 2000 to 5000 ms.
		int NumerodeMilisegundosNuevaRonda = ((int)(Math.random()*4)+2)*1000;//cada 2-5 segundos habrá un cambio de ronda en la que se lanzará o no el coche
		
		// The interval equals the duration, so onTick does no work and onFinish is the one event
		// of each round.
		countdowntimer = new CountDownTimer(NumerodeMilisegundosNuevaRonda, NumerodeMilisegundosNuevaRonda) {

		   public void onTick(long millisUntilFinished) {
			   
			   }

		   public void onFinish() {
			   
			   // The next round is scheduled first, so rounds continue until countdowntimer.cancel
			   // at game end; every round restarts the car run.
			   iniciarRondasCoches();
			   cargarAnimacionCoche();
		   }
		}.start();
	}
	

	private void SubirProgressBarPedo() 
	{
		// Runs for about 1000 s with a tick every 300 ms; onFinish does nothing, so ticks simply
		// stop after that time.
		pedo = new CountDownTimer(1000000, 300) {

		   public void onTick(long millisUntilFinished) {
			   
			   recargacreditosburbuja++;
			   
			   if (recargacreditosburbuja%20==0){ //recargamos creditoburbuja cada 20 ticks (6 segundos)	
				   if (creditosburbuja<10){
					   creditosburbuja++;
					   progresbubble.setProgress(creditosburbuja);
				   }
			   }

			   // While the bubble is held and credits remain, each tick cuts pressure by 10, but
			   // only when it is above 0 (so 5 becomes -5), and uses one credit; 10 credits last
			   // 10 ticks, or 3 s.
			   if (burbujapretada){
				   if (creditosburbuja>0){
					   if (progresopedo>0)
						   progresopedo=progresopedo-10;
					   creditosburbuja--;
					   progresbubble.setProgress(creditosburbuja);
				   }
			   }
			   
			   // Holding drains faster as it lasts: ticks 1 and 2 take 1 each, tick 3 takes 3 and
			   // tick 4 takes 4, later ticks take 1 again; so a four-tick hold removes 9.
			   if (pretado){
				   vecespretado++;
				   if (vecespretado==3)
					   progresopedo=progresopedo-2;
				   else if (vecespretado==4)
					   progresopedo=progresopedo-3;
				   
				   progresopedo--;
			   }else{
				   // Idle ticks cycle gordoLayout's background through gordo1, gordo and gordo2,
				   // one frame per tick, and each adds 2 to the pressure.
				   switch (estadogif){
				   case 0:
					   gordoLayout.setBackgroundDrawable(gordo1);
					   break;
				   case 1:
					   gordoLayout.setBackgroundDrawable(gordo);
					   break;
				   case 2:
					   gordoLayout.setBackgroundDrawable(gordo2);
					   break;
				   }
				   
				   estadogif++;
					if (estadogif>2)
						estadogif=0;
					
				   vecespretado=0;
				   progresopedo=progresopedo+2;
			   }
			   
			   // Reaching the maximum ends the game; the bar is still updated in the same tick,
			   // and pedo.cancel inside findejuegoEXPLOTA stops later ticks.
			   if (progresopedo>=progresopedobar.getMax())
				   findejuegoEXPLOTA();
			   
			   progresopedobar.setProgress(progresopedo);
			   
			   }

		   public void onFinish() {
			   
			   
		   }
		}.start();
	}
	
	private void findejuegoHUELE() 
	{
		// Stopping both timers prevents further pressure ticks and new car runs; a car already on
		// screen still finishes and fires onAnimationEnd.
		pedo.cancel();
		countdowntimer.cancel();
		animacionfart.cancel();
		fartimage.clearAnimation();
		fartimage.setVisibility(View.GONE);
		
		setImage(chicaLayout,"chicapillote");
		setImage(gordoLayout,"gordopillote");
		
		gameoverLayout.setVisibility(View.VISIBLE);
		GameOverText.setVisibility(View.VISIBLE);
		
		// This method can run again from onAnimationEnd while a press is held, so the guard makes
		// the banner timer and the sound happen only once; adding adView a second time would throw
		// IllegalStateException because it already has a parent.
		if (findejuego==false){
			
			findejuego=true;
			
			new CountDownTimer(2400, 2400) {//Ponemos el delay del banner a 2,4 segundos
				
				public void onTick(long millisUntilFinished) {}       

				public void onFinish() {
					layoutbanner.setVisibility(View.VISIBLE);
					adView.setVisibility(View.VISIBLE);
					layoutbanner.addView(adView);
				}
			}.start();
			
			playSound(FUCK);
		}
	}
	
	private void findejuegoEXPLOTA() 
	{
		pedo.cancel();
		countdowntimer.cancel();
		
		// Any exception from cancelling is ignored, so the game-over steps below still run.
		try{
			animacionfart.cancel();	
		}catch (Exception e)
		{}
		fartimage.clearAnimation();
		fartimage.setVisibility(View.GONE);
		
		setImage(chicaLayout,"chicapillote");
		
		if (findejuego==false){
			
			fartimage.clearAnimation();
			fartimage.setVisibility(View.GONE);
			
			int[] originalPos = new int[2];
			gordoLayout.getLocationOnScreen(originalPos);

			
			// Slides gordoLayout vertically over 600 ms, from an offset equal to its on-screen top
			// to 500 px above its laid-out place.
			Animation animation = new TranslateAnimation(0,0,originalPos[1],-500); 
			animation.setDuration(600); 
			animation.setFillAfter(true);
			gordoLayout.startAnimation(animation);
			gordoLayout.setVisibility(View.GONE);
			
			findejuego=true;
			gameoverLayout.setVisibility(View.VISIBLE);
			GameOverText.setVisibility(View.VISIBLE);
			new CountDownTimer(2400, 2400) {//Ponemos el delay del banner a 2,4 segundos
				
				public void onTick(long millisUntilFinished) {}       

				public void onFinish() {
					layoutbanner.setVisibility(View.VISIBLE);
					adView.setVisibility(View.VISIBLE);
					layoutbanner.addView(adView);
				}
			}.start();

			playSound(ROCKET);
		}
	}
	
	
	/**
	 * Resolves a drawable by its resource name. getIdentifier returns 0 for an unknown name, and
	 * getDrawable then throws Resources.NotFoundException; the three overloads differ only in how
	 * the drawable is applied.
	 */
	private void setImage(RelativeLayout relative,String imageurl)
	{
		String uri = "drawable/" + imageurl;
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		Drawable image = getResources().getDrawable(imageResource);
		relative.setBackgroundDrawable(image);
	}
	
	private void setImage(ImageView imageview,String imageurl)
	{
		String uri = "drawable/" + imageurl;
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		Drawable image = getResources().getDrawable(imageResource);
		imageview.setImageDrawable(image);
	}
	
	private void setImage(LinearLayout linear,String imageurl)
	{
		String uri = "drawable/" + imageurl;
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		Drawable image = getResources().getDrawable(imageResource);
		linear.setBackgroundDrawable(image);
	}
	
	
	
	private void cargarSonidos() {
      
		// Allows up to 8 simultaneous streams on the music stream. load is asynchronous, so
		// playing a sample before it has finished loading gives no sound.
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 70);
      	soundsMap = new HashMap<Integer, Integer>();
      	// Only keys stored here can be passed to playSound.
      	soundsMap.put(PEDO1, soundPool.load(this,R.raw.pedojoin12,1));
      	soundsMap.put(PEDO2, soundPool.load(this,R.raw.pedojoin34,1));
      	
      	soundsMap.put(MOTO, soundPool.load(this,R.raw.moto,1));
      	soundsMap.put(JETCAR, soundPool.load(this,R.raw.jetcar,1));
      	soundsMap.put(MOTOR, soundPool.load(this,R.raw.motor,1));
      	soundsMap.put(AMBULANCE, soundPool.load(this,R.raw.ambulance,1));
      	soundsMap.put(FUCK, soundPool.load(this,R.raw.fucking_shit,1));
      	soundsMap.put(ROCKET, soundPool.load(this,R.raw.rocket,1));
	}


	private void cargarAnimacionCoche() {
		int duracion =(int) (Math.random()*1001)+1200; 

		animacioncoche.reset();
		animacioncoche = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.05f, Animation.RELATIVE_TO_SELF, 1.0f, 0, 0.0f, 0, 0.0f);
		animacioncoche.setDuration(duracion);
		animacioncoche.setFillAfter(false);
		animacioncoche.setAnimationListener(animacioncoche_listener);
		coche.startAnimation(animacioncoche);
	}
	
	/**
	 * Plays at the music stream's current volume as a fraction of its maximum; for example, level
	 * 6 of 15 gives 0.4 on both channels, with priority 1, no loop and normal rate. A key missing
	 * from soundsMap yields null, and unboxing it throws NullPointerException. The returned stream
	 * ID is 0 when playback fails.
	 */
	public int playSound(int sound) {
      AudioManager mgr = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
      float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
      float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      float volume = streamVolumeCurrent / streamVolumeMax;

       	return soundPool.play(soundsMap.get(sound), volume, volume, 1, 0, 1f);
    }
	
	/**
	 * Starts Menu without finishing, so this game activity, with its timers, stays on the back
	 * stack.
	 */
	public void IrAMenu(View vista) 
	{
		Intent intent = new Intent(this, Menu.class);
   		startActivity(intent);
	
	}
	
	/**
	 * Starts a fresh game instance and finishes this one, whose onDestroy then cancels its timers
	 * and releases its sounds.
	 */
	public void Replay(View view) 
	{
		Intent intent = new Intent(this, FartGameActivity.class);
  		startActivity(intent);
  		finish();
	}
	
	public void submitHighScore(View view) 
	{
		Intent intent = new Intent(this, HighScores.class);
		// The score is passed as a long extra named "puntos".
		intent.putExtra("puntos",puntos);
   		startActivity(intent);
   		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timers are cancelled before the SoundPool is released, so neither timer can call
		// playSound again from this activity.
		pedo.cancel();
		countdowntimer.cancel();
		soundPool.release();
		if (adView != null) {
			adView.destroy();
		}
	}
	
	@Override
	public void onBackPressed() {
	    Intent intent = new Intent(this, Menu.class);
   		startActivity(intent);
   		finish();
	}
	
	/**
	 * Click handler that only writes a log line.
	 */
	public void cocheclick(View vista) 
	{
		Log.i("Cohce", "Cocheclick");
	}
}
