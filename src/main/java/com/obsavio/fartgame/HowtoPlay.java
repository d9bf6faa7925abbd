/*
 * Shows the instructions image with an ad banner and, through irAJuego, hands off to the game
 * screen.
 */
package com.obsavio.fartgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class HowtoPlay extends Activity {
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoplay);
		ImageView imagen = (ImageView) findViewById(R.id.imagen);
		
 	    LinearLayout layout = (LinearLayout) findViewById(R.id.banner);

 	   adView = new AdView(this, AdSize.BANNER,Menu.ADMOBID);  // Coloca Aqui Tu Publisher ID
	    LocationManager locMan =(LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
	    // The ad loads once, then again after the keyword is added and the view is attached; only
	    // the second load carries the keyword.
	    AdRequest adMobRequest = new AdRequest();
	    adMobRequest.setLocation(locMan
	               .getLastKnownLocation(LocationManager.NETWORK_PROVIDER));  
	    adView.loadAd(adMobRequest);
	    adMobRequest.addKeyword("Mobile");  // Ejemplo de adicioanr un keyword extra que ayude a AdMob a mostrar mejo anuncios relacionados con tu app
	    layout.addView(adView);
	    adView.loadAd(adMobRequest);
	}

	
	public void irAJuego(View vista)
	{
		// Finishing first removes this screen from the back stack, so leaving the game does not
		// return here. The new activity still starts, because finish only takes effect after this
		// method returns.
		this.finish();
		
		Intent intent = new Intent()
        .setClass(HowtoPlay.this, FartGameActivity.class);
    startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}
	
}
