// Stand-in for the old Facebook Android SDK's AsyncFacebookRunner (sign-in service, not rebuilt):
// every request fails with a FacebookError on a background thread; nothing leaves the machine.
package com.facebook.android;

import android.os.Bundle;

public class AsyncFacebookRunner {
	public static interface RequestListener {
		public void onComplete(String response, Object state);

		public void onFacebookError(FacebookError e, Object state);
	}

	public AsyncFacebookRunner(Facebook facebook) {
	}

	public void request(final String graphPath, Bundle parameters, String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			public void run() {
				listener.onFacebookError(new FacebookError("Facebook is not available: " + graphPath), state);
			}
		}.start();
	}
}
