// Stand-in for the Facebook stream sample's Session helper: there is never a saved session.
package com.facebook.android;

import android.content.Context;

public class Session {
	public static Session restore(Context context) {
		return null;
	}

	/** No login is waiting: a Facebook without a session, whose authorizeCallback does nothing. */
	public static Facebook wakeupForAuthCallback() {
		return new Facebook(null);
	}
}
