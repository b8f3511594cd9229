package com.ixrolor.m;

import android.util.Log;

import greendroid.app.GDApplication;

/**
 * The application. The screens report page views here; analytics is a plain stand-in that only
 * logs them.
 */
public class MNApp extends GDApplication {
	private static final String TAG = "MNApp";

	/**
	 * The entry screen when started without a mode.
	 */
	@Override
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
