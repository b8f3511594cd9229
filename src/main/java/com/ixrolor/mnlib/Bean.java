package com.ixrolor.mnlib;

import android.content.Context;

/**
 * The object a page's script reaches as "milib" (WebView.addJavascriptInterface); subclasses add
 * the methods the page calls.
 */
public class Bean {
	protected Context context;
	protected String title;

	public Bean(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
