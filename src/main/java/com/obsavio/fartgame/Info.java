package com.obsavio.fartgame;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Info screen: shows its layout plus the banner.
 */
public class Info extends Activity{

	 private AdView adView;
	 RadioButton vibracioncheck;
	 Spinner DelaySpinner;
	 Spinner VibracionSpinner;
	 int delay=10;
	 boolean vibrate=true;
	
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.info);
           
        
        GenerarAnuncio();
	 	
	
	 }
	 
	 /**
	  * Puts the banner into the layout's R.id.banner container, the same way the other screens do,
	  * using Menu.ADMOBID.
	  */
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


	/**
	 * Releases the ad view before the activity is destroyed.
	 */
	@Override
	    public void onDestroy() {
	            if (adView != null) {
	                    adView.destroy();
	            }
	            super.onDestroy();
	    }
	 
		
	
}
