// Stand-in for the Facebook SDK sample helper BaseRequestListener: a RequestListener whose
// error callback only logs.
package com.facebook.android;

import android.util.Log;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
	public void onFacebookError(FacebookError e, Object state) {
		Log.e("Facebook", e.getMessage());
	}
}
