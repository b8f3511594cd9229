package com.taldeza.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpParams;

/**
 * Asynchronous GET and POST through one shared client, and through the proxy of
 * NAction.getProxyHost/Port when a host is set. The handler delivers its callbacks to the
 * looper of the thread that created it; every caller creates it on the main thread.
 */
public class NRequest {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void get2(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
		useProxy(context);
		client.get(context, url, params, handler);
	}

	public static void post2(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
		useProxy(context);
		client.post(context, url, params, handler);
	}

	private static void useProxy(Context context) {
		String host = NAction.getProxyHost(context);
		HttpParams params = client.getHttpClient().getParams();
		if (host.equals("")) {
			params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		} else {
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY,
					new HttpHost(host, Integer.parseInt(NAction.getProxyPort(context))));
		}
	}
}
