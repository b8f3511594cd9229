// Stand-in for the old Facebook Android SDK's Facebook class (sign-in service, not rebuilt):
// no session is ever valid and nothing leaves the machine.
package com.facebook.android;

import android.content.Intent;

public class Facebook {
	public Facebook(String appId) {
	}

	public boolean isSessionValid() {
		return false;
	}

	/** No login is ever started, so there is nothing to finish. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
