/*
 * Stores the player's best score in shared preferences and exchanges scores and player names with
 * a remote server over HTTP GET with JSON responses. The public methods build page addresses with
 * servidor and pass them to llamarwsJSON or llamarwsJSONArray. Each of those opens a fresh client,
 * reads the body through convertStreamToString and returns null on any failure. The local best
 * lives under the preferences key highscoremio, which guardarHighScore writes and
 * obtenerMIHighScore reads.
 */
package webservices;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class webservices_2 {
	// Base address of the score server; the system property fartgame.servidor points it elsewhere.
	public static String servidor(String pagina) {
		return System.getProperty("fartgame.servidor", "http://www.games-host.example/fart/") + pagina;
	}

	public static boolean guardarHighScore(SharedPreferences prefs,
			String Nombre, long Puntos) {
		boolean exito = false;
		// compruebo si es mi mejor puntuacion y la guardo en local
		try {
			long scoremaximo = prefs.getLong("highscoremio", 0);
			// Only a strictly higher score is stored and submitted; an equal or lower one returns
			// false without any network call.
			if (Puntos > scoremaximo) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("highscoremio", Puntos);
				// esta linea llamada commit es la que guarda el resultado
				editor.commit();
				// tengo que guardar online
				String nombreCodificado = URLEncoder.encode(String.valueOf(Nombre), "UTF-8");
				Log.i("URL",servidor("submitHighScore.php?") + "JugadorName=" + nombreCodificado + "&Puntos=" + Puntos);
				JSONObject json = llamarwsJSON(servidor("submitHighScore.php?") + "JugadorName=" + nombreCodificado + "&Puntos=" + Puntos);
				// The local best is already committed by this point, so a missing response or a
				// false exito only changes the return value.
				if (json != null) {
					if (json.getBoolean("exito")) {
						exito = true;
					}
				}
			}
		} catch (Exception e) {

		}
		return exito;
	}

	public static long obtenerMIHighScore(SharedPreferences prefs) {
		return prefs.getLong("highscoremio", 0);
	}

	/**
	 * Returns the server-assigned name, an empty string when there is no response or the name is
	 * empty, or ERROR when reading the field throws, for example when it is absent.
	 */
	public static String crearUsuario(SharedPreferences prefs) {
		String NombreJugador = "";
		try {
			JSONObject json = llamarwsJSON(servidor("crearUsuario.php"));
			if (json != null) {
				if (!json.get("NombreJugador").equals("")) {
					NombreJugador = json.get("NombreJugador").toString();
					Log.i("crearUsuario", "NombreJugador");
				}
			}
		} catch (Exception e) {
			NombreJugador = "ERROR";
		}
		return NombreJugador;
	}

	public static HashMap<Integer, Score> obtenerHighScores(
			SharedPreferences prefs) {
		HashMap<Integer, Score> scores = new HashMap<Integer, Score>();
		// obtengo las puntuaciones online
		try {
			JSONArray json = llamarwsJSONArray(servidor("getHighScores.php"));
			// Keys are the array positions 0 to n-1 in server order; a null array or a bad item
			// ends the loop, and the entries read so far are kept.
			for (int i=0; i<json.length(); i++) {
				JSONObject item = (JSONObject) json.get(i);
				Score score = new Score(item.getInt("Points"),
						item.getString("User"));
				scores.put(i,score);
			}
			return scores;
		} catch (Exception e) {

		}
		return scores;
	}

	public static JSONArray llamarwsJSONArray(String url) {
		JSONArray jsonResponse = null;

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		HttpResponse response;

		try {
			response = httpclient.execute(httpget);

			// Only a 200 response is parsed; any other status, a missing body or a parse error
			// leaves the result null.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();

				if (entity != null) {

					InputStream instream = entity.getContent();
					jsonResponse = new JSONArray(
							convertStreamToString(instream));

					instream.close();
				}
			}
		} catch (IOException e) {
		} catch (JSONException e) {
		} catch (Exception e) {

		} finally {
			// Each call builds its own client, so shutting down its connection manager here frees
			// the connection whether or not the request succeeded.
			httpclient.getConnectionManager().shutdown();
		}
		return jsonResponse;

	}

	private static String convertStreamToString(java.io.InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line;
		try {
			while ((line = reader.readLine()) != null) {
				// Each line gets a newline appended, so the result ends with one; bytes are
				// decoded with the platform default charset.
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	public static JSONObject llamarwsJSON(String url) {
		JSONObject jsonResponse = null;

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		HttpResponse response;

		try {
			response = httpclient.execute(httpget);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream instream = entity.getContent();
					jsonResponse = new JSONObject(
							convertStreamToString(instream));
					instream.close();
				}
			}
		} catch (IOException e) {
		} catch (JSONException e) {
		} catch (Exception e) {

		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return jsonResponse;

	}
}
