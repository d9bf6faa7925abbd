// Plain stand-in for the AdMob SDK's AdRequest: an ad service is not rebuilt here, so the
// location and keywords given to it go nowhere.
package com.google.ads;

import android.location.Location;

public class AdRequest {

	public void setLocation(Location location) {
	}

	public void addKeyword(String keyword) {
	}
}
