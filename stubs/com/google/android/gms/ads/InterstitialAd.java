// Stand-in for the ads SDK, which no registry here serves. There is no ad server: loadAd tells
// the listener onAdLoaded on the main thread after the current work, and show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	
	private AdListener listener;
	
	public InterstitialAd(Context _context) {
	}
	
	public void setAdListener(AdListener _listener) {
		listener = _listener;
	}
	
	public void setAdUnitId(String _adUnitId) {
	}
	
	public void loadAd(AdRequest _request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded();
			}
		});
	}
	
	public void show() {
	}
}
