// Plain stand-in for the AdMob SDK's AdView: an ad service is not rebuilt here. It fetches and
// shows no ad; it is an empty view that the screens put into their banner layouts.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
