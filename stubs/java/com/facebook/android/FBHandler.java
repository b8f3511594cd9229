// Stand-in for the Facebook stream sample's dispatcher handlers (sign-in service, not rebuilt):
// the common base of LoginHandler, StreamHandler and LogoutHandler; each only says, in the web
// view, that sign-in is not available.
package com.facebook.android;

import android.app.Activity;
import android.webkit.WebView;

public class FBHandler {
	public void go(Activity activity, WebView webView) {
		webView.loadData("<html><body><p>The Facebook sign-in service is not available.</p></body></html>",
				"text/html", "UTF-8");
	}
}
