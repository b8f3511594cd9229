package com.ixrolor.m;

import android.app.Application;
import android.util.Log;

/**
 * The application. The screens report page views here; analytics is a plain stand-in that only
 * logs them.
 */
public class MNApp extends Application {
	private static final String TAG = "MNApp";

	/**
	 * The entry screen when started without a mode.
	 */
	public Class<?> getHomeActivityClass() {
		return MSearchAct.class;
	}

	public void trackPageView(String path) {
		Log.d(TAG, "trackPageView:" + path);
	}

	public void stopTraker() {
		Log.d(TAG, "stopTraker");
	}
}
