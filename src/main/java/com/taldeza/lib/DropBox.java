package com.taldeza.lib;

import android.app.Activity;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.DropboxSession;
import com.taldeza.android.R;

/**
 * The screens' Dropbox account: startLogin begins the sign-in round trip, loginOk (in onResume)
 * links the account once the round trip has returned, getApi uploads through it.
 */
public class DropBox {
	private final DropboxAPI api;

	public DropBox(Activity activity) {
		api = new DropboxAPI(new DropboxSession(activity));
	}

	public boolean isLogin() {
		return api.getSession().isLinked();
	}

	public void startLogin(Activity activity) {
		api.getSession().startAuthentication(activity);
	}

	/**
	 * Finishes linking when the sign-in round trip has returned, and says so.
	 */
	public void loginOk(Activity activity) {
		DropboxSession session = api.getSession();
		if (session.authenticationSuccessful()) {
			session.finishAuthentication();
			Toast.makeText(activity.getApplicationContext(), R.string.dropbox_logined, Toast.LENGTH_SHORT).show();
		}
	}

	public DropboxAPI getApi() {
		return api;
	}
}
