// Stand-in for the Facebook SDK sample helper SessionStore: no session is ever saved.
package com.facebook.android;

import android.content.Context;

public class SessionStore {
	public static boolean restore(Facebook session, Context context) {
		return false;
	}
}
