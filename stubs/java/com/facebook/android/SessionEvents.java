// Stand-in for the Facebook SDK sample helper SessionEvents: keeps the auth and logout listeners
// and tells them of login results.
package com.facebook.android;

import java.util.ArrayList;

public class SessionEvents {
	public static interface AuthListener {
		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	public static interface LogoutListener {
		public void onLogoutBegin();

		public void onLogoutFinish();
	}

	private static ArrayList<AuthListener> mAuthListeners = new ArrayList<AuthListener>();
	private static ArrayList<LogoutListener> mLogoutListeners = new ArrayList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		mAuthListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		mLogoutListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		mAuthListeners.remove(listener);
	}

	public static void removeLogoutListener(LogoutListener listener) {
		mLogoutListeners.remove(listener);
	}

	/**
	 * This stub dispatches only login failures; the Facebook sample's SessionEvents also has
	 * onLoginSuccess, onLogoutBegin and onLogoutFinish.
	 */
	public static void onLoginError(String error) {
		for (AuthListener listener : new ArrayList<AuthListener>(mAuthListeners)) {
			listener.onAuthFail(error);
		}
	}
}
