/*
 * Shows the high-score screen. onCreate reads the preference file named by Menu.PreferenceUsuario
 * and makes sure a user id exists through webservices_2. It then submits the score from the
 * "puntos" extra when that score is positive, and fills the list from webservices_2. The order
 * matters: views are bound before the id is written into one of them, and the submit runs before
 * the own record and the list are loaded. While the rows are built, the lowest listed score is
 * kept in peorscore, and a dialog offers another game when the player's record is below it.
 */
package com.obsavio.fartgame;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import webservices.Score;
import webservices.webservices_2;

public class HighScores extends ListActivity {


	
	public static final String ITEM_TITLE = "title"; 
	public static final String ITEM_CAPTION = "caption";
	SharedPreferences prefs;
	TextView yourhighscore;
	TextView mirecord;
	/**
	 * Starts high so the first listed score replaces it; with scores 500, 320 and 410 the loop
	 * leaves 320.
	 */
	int peorscore=100000;
	private AdView adView;

	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				
    	setContentView(R.layout.highscores);
    	// The same preference file is handed to every webservices_2 call in this class.
    	prefs=getSharedPreferences(Menu.PreferenceUsuario, Context.MODE_PRIVATE);
    	
    	cargarControles();
    	generarUsuario();    	
    	// Any exception is swallowed, including the one thrown when the intent carries no extras,
    	// so the screen still opens, just without submitting a score.
    	try{
    	if(this.getIntent().getExtras().getLong("puntos")>0)
    		{guardarHighScore(this.getIntent().getExtras().getLong("puntos"));
    		Log.i("puntos",""+this.getIntent().getExtras().getLong("puntos"));
    		}
    	}catch (Exception e) {
		}
    	
    	cargarHighScores();
    	
    	
        LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        // Crea y Muestra el anuncio de AdMob al inicio
        adView = new AdView(this, AdSize.BANNER,Menu.ADMOBID); // Coloca Aqui Tu Publisher ID
        LocationManager locMan = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        
        // The request is loaded once before the keyword is added, and again after the view is
        // attached to the banner layout, so only the second load carries the keyword.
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
	
	private void cargarControles() {
		yourhighscore=(TextView)findViewById(R.id.textView2);
    	mirecord=(TextView)findViewById(R.id.mirecord);
		
	}

	
	
	
	
	
	private void generarUsuario() {
    	// An empty string means no id has been stored yet, which triggers creation.
    	String UsuarioActual=prefs.getString("UsuarioActual","");
    	
    	if(UsuarioActual.equals(""))
    	{
    		
    		UsuarioActual=webservices_2.crearUsuario(prefs);
    		// An "ERROR" reply is not stored, so the next visit tries again, while the label below
    		// still shows it.
    		if(!UsuarioActual.equals("ERROR"))
    		{
    			Editor editor = prefs.edit();
    	         editor.putString("UsuarioActual",UsuarioActual);
    	         editor.commit();
    		}
    		
    	}
    	
    	 yourhighscore.setText("Your HighScore ("+UsuarioActual+"):");
    	 Log.i("usuario",UsuarioActual);
    	
    	
		
	}

	
	
	
	
    
	
	/**
	 * Sends the score under the stored id; if generarUsuario could not store one, the id read here
	 * is the empty default.
	 */
	private void guardarHighScore(long puntos) {
    	String UsuarioActual=prefs.getString("UsuarioActual","");
    	webservices_2.guardarHighScore(prefs,UsuarioActual,puntos);
    	  
		
	}

	
	private void cargarHighScores() {
		mirecord.setText(""+webservices_2.obtenerMIHighScore(prefs));
		SeparatedListAdapter adapter = new SeparatedListAdapter(this);            
         List<Map<String,?>> filas = new LinkedList<Map<String,?>>();
         // Rows follow the map's iteration order; no sorting happens here.
         HashMap<Integer, Score> scores=webservices_2.obtenerHighScores(prefs);
         Iterator it = scores.entrySet().iterator();
        
        
         
         while (it.hasNext())
         {	 Map.Entry pairs=(Map.Entry) it.next();
        	 
        	 Score sc=(Score) pairs.getValue();
        	
        	 String usuario = sc.User;
        	 String Puntos = String.valueOf(sc.Points);
        	 filas.add(createItem(usuario, Puntos));
        	 
        	
        	 
        	 if(sc.Points<peorscore)
       		  {
       		  	peorscore=sc.Points;
       		  }
        	 
        
         }
         // The from keys are the ones createItem writes, mapping the user to the title view and
         // the points to the caption view.
         adapter.addSection("Scores ", new SimpleAdapter(this, filas, 
                 R.layout.list_complex,
                 new String[] { ITEM_TITLE, ITEM_CAPTION },
                 new int[] { R.id.list_complex_title,R.id.list_complex_caption }));
        
         getListView().setAdapter(adapter);
         getListView().setTextFilterEnabled(true);
         
         // Example: lowest 320 and own record 250 gives "You need at least 320". A record equal to
         // the lowest score shows no dialog, and neither does an empty list.
         if(!scores.isEmpty() && peorscore>webservices_2.obtenerMIHighScore(prefs))
         {			  
			 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder
						.setMessage(
								"You need at least "+peorscore +" to appear on the list")
						.setCancelable(true).setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
																				}
								})
						.setNeutralButton("Try Again",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// Opens a new game on top of this screen, which stays on
										// the back stack.
										Intent myIntent = new Intent(HighScores.this,FartGameActivity.class);
	                		    		startActivityForResult(myIntent, 0);
									}
								});
						
				
				final AlertDialog alert = builder.create();
				alert.show();
         }
        
        
        
        
	}

	
	
	
	
	@Override
    public void onDestroy() {
            // adView is only assigned late in onCreate, so it can still be null if creation
            // stopped earlier.
            if (adView != null) {
                    adView.destroy();
            }
            super.onDestroy();
    }	

	/**
	 * Public with a single View parameter, the signature a layout's onClick attribute needs; it
	 * starts Menu without finishing this activity.
	 */
	public void irAHome(View vista)
	{
		 Intent myIntent = new Intent(this,Menu.class);
		 startActivityForResult(myIntent, 0);
	}
	
	public Map<String,?> createItem(String title, String caption) {
        Map<String,String> item = new HashMap<String,String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
	}
	
	/**
	 * The empty body disables the back key on this screen, leaving irAHome and Back as the ways
	 * out.
	 */
	@Override
	public void onBackPressed() {
	}
	public void Back(View vista)
	{
		
		Intent intent = new Intent(HighScores.this, Menu.class);
		startActivity(intent);
	}
	
	
}
