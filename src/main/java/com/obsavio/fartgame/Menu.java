/*
 * Runs the main menu: on creation it starts a welcome sound, updates a launch counter, may ask for
 * a rating, then adds an ad banner. The launch count and the rating flag live as strings in the
 * "USOAPP" preference file. GenerarVoto writes them, and IrAJugar reads the count to send the
 * first launches to HowtoPlay. The navigation handlers each stop the shared mediaPlayer, which
 * onDestroy releases.
 */
package com.obsavio.fartgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Menu extends Activity {
	 /**
	  * Name of the preference file that HighScores opens for the user id and scores.
	  */
	 public static String PreferenceUsuario="Usuario";
	 public static String ADMOBID= "YOUR_ADMOB_PUBLISHER_ID";
	 MediaPlayer mediaPlayer = null;
	 
	 
	 private AdView adView;
	 
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        crearaudiobienvenida();
        GenerarVoto();
        GenerarAnuncio();
		
    }
    
    
    private void GenerarAnuncio() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        // Crea y Muestra el anuncio de AdMob al inicio
        adView = new AdView(this, AdSize.BANNER,Menu.ADMOBID); // Coloca Aqui Tu Publisher ID
        LocationManager locMan = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        
        AdRequest adMobRequest = new AdRequest();
        adMobRequest.setLocation(locMan
	            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        adView.loadAd(adMobRequest);
        //Ejemplo de adicioanr un keyword extra que ayude a AdMob 
        //a mostrar mejo anuncios relacionados con tu app
        adMobRequest.addKeyword("cologne");  
        layout.addView(adView);
        adView.loadAd(adMobRequest);
		
	}


	public void IrAJugar(View vista)
    {
    	
   	SharedPreferences prefs;
    String usos = "USOAPP";
    		
    
    prefs = getSharedPreferences(usos,Context.MODE_PRIVATE);
	String numero_de_usos = prefs.getString("numero_de_usos", null) ;
    // GenerarVoto stores 0 on the first menu start and adds one on each later start. So the first
    // three starts show HowtoPlay, and later ones open the game directly.
    if((Integer.parseInt(numero_de_usos))<3){
    	Intent i = new Intent(Menu.this, HowtoPlay.class);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
    }
    else{
    	
        Intent i = new Intent(Menu.this, FartGameActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
    }
    
     // Only this handler finishes the menu; the high-score and info handlers leave it on the back
     // stack.
     mediaPlayer.stop();
     this.finish();
     }
    
    public void IrAHighScores(View vista) {
		Intent intent = new Intent(Menu.this, HighScores.class);
		startActivity(intent);
		
		 mediaPlayer.stop();
	}
    
    public void IrAInfo(View vista) {
		Intent intent = new Intent(Menu.this, Info.class);
		startActivity(intent);
		 mediaPlayer.stop();
	}
    
    private void crearaudiobienvenida() {
		// Crea un nuevo MediaPlayer
		mediaPlayer=MediaPlayer.create(this, R.raw.welcome);
		
		mediaPlayer.start();

		
	}
    
    
    private void GenerarVoto() {
        SharedPreferences prefs;
	    String usos = "USOAPP";
	    // A rating prompt appears when the updated count is a multiple of this and the control
	    // flag is still true: counts 3, 6, 9 and so on.
	    int intervalo=3;
	    String handle = "numero_de_usos",control ="controlar_uso";
	    int numero_de_usos;
	    Boolean controlar_uso;
	    
	    prefs = this.getSharedPreferences(usos,Context.MODE_PRIVATE);
	    
		String cuantas_veces = prefs.getString(handle, null) ;
		String valor_control = prefs.getString(control, null);
	 	
	   
	       // First launch: the count starts at 0 and the flag at true, and no prompt can show on
	       // this path.
	       if( cuantas_veces == null)
	    	{
	    	 Editor editor = prefs.edit();
	         editor.putString(handle,String.valueOf(0));
	         editor.putString(control,String.valueOf(true));
	         Log.i(handle, handle + ":" +String.valueOf(0) + control+ String.valueOf(true));
	         editor.commit();
	    	}
		else{
  
		// A stored count that is not a number makes Integer.valueOf throw; this is logged and
		// skips both the update and the prompt.
		try {
			numero_de_usos = Integer.valueOf(cuantas_veces);
			numero_de_usos = numero_de_usos + 1;
			// Boolean.valueOf gives false for any text other than "true" (case ignored), including
			// null, so a missing flag disables the prompt.
			controlar_uso=Boolean.valueOf(valor_control);
		
			
			Editor editor = prefs.edit();
	        editor.putString(handle,String.valueOf(numero_de_usos));
	        editor.commit();
	        
	        Log.i(handle, handle + ":" +String.valueOf(numero_de_usos) + control+ String.valueOf(controlar_uso));
	        
	        if(numero_de_usos%intervalo==0 && controlar_uso==true){
	        	
			
			Log.i("ENTRO", "ENTRO!!!");
			
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder
					.setMessage(
							"Hi! we are going to be so proud of you if you rate the app :)")
					.setCancelable(true).setPositiveButton(
							"Rate",
							new DialogInterface.OnClickListener() {
								public void onClick(
										final DialogInterface dialog,
										final int id) {
									// Rate and Close both store false, so the prompt never
									// returns; Not now leaves the flag, and the prompt shows again
									// three counts later.
									Editor editor = prefs.edit();
							        editor.putString(control,String.valueOf(false));
							        editor.commit();
									Intent browserIntent = new Intent(
											Intent.ACTION_VIEW, Uri
													.parse("market://details?id=com.obsavio.fartgame"));
									// Opens the store page for this package through a market URI.
									startActivity(browserIntent);
																			}
							})
					.setNeutralButton("Close",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int id) {
									editor.putString(control,String.valueOf(false));
							        editor.commit();
							        dialog.cancel();
								}
							}).setNegativeButton("Not now",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
										}
									});
			final AlertDialog alert = builder.create();
			alert.show();
			Log.i("FIN", "FIN");
	        }
		} catch (Exception e){
			Log.e("Error controlando uso","error controlando uso "+ e.getMessage());
		}
		
		
		}
		
	
	
}
    
    @Override
	    protected void onDestroy() {
      super.onDestroy();
      // Frees the player made in crearaudiobienvenida, whether or not a handler stopped it.
      mediaPlayer.release();

      if (adView != null) {
           adView.destroy();
      }
}
	
}
