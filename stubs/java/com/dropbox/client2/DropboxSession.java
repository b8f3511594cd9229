// Stand-in for the Dropbox client's Android session (sign-in service, not rebuilt): linking is a
// round trip that opens nothing remote, so it has returned as soon as it has begun; the link is
// kept in SharedPreferences "dropbox".
package com.dropbox.client2;

import android.content.Context;
import android.content.SharedPreferences;

public class DropboxSession {
	private final Context mContext;
	private final SharedPreferences mPrefs;

	public DropboxSession(Context context) {
		mContext = context.getApplicationContext();
		mPrefs = mContext.getSharedPreferences("dropbox", Context.MODE_PRIVATE);
	}

	Context getContext() {
		return mContext;
	}

	public void startAuthentication(Context context) {
		mPrefs.edit().putBoolean("pending", true).commit();
	}

	public boolean authenticationSuccessful() {
		return mPrefs.getBoolean("pending", false);
	}

	public void finishAuthentication() {
		mPrefs.edit().putBoolean("pending", false).putBoolean("linked", true).commit();
	}

	public boolean isLinked() {
		return mPrefs.getBoolean("linked", false);
	}

	public void unlink() {
		mPrefs.edit().putBoolean("pending", false).putBoolean("linked", false).commit();
	}
}
