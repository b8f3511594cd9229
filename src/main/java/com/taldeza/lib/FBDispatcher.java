/*
 * Maps names to handler classes. On each runHandler call it makes a fresh handler through its
 * no-argument constructor and runs it with the stored activity and web view.
 */
package com.taldeza.lib;

import android.app.Activity;
import android.webkit.WebView;

import com.facebook.android.FBHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the Facebook page handler registered under a name in the given web view.
 */
public class FBDispatcher {
	private final Activity activity;
	private final WebView webView;
	private final Map<String, Class<? extends FBHandler>> handlers = new HashMap<String, Class<? extends FBHandler>>();

	public FBDispatcher(Activity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	public void addHandler(String name, Class<? extends FBHandler> handler) {
		handlers.put(name, handler);
	}

	public void runHandler(String name) {
		FBHandler handler;
		try {
			// An unknown name gives null here, so the resulting NullPointerException is caught
			// and, like a failed instantiation, rethrown unchecked.
			handler = handlers.get(name).newInstance();
		} catch (Exception e) {
			throw new RuntimeException("no handler for " + name, e);
		}
		handler.go(activity, webView);
	}
}
