package com.taldeza.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Settings and actions shared by the screens. The settings the update check receives from the
 * server are kept in the preferences file "ext_params" (key as sent, string values); the
 * device's own state (proxy, update check, purchases, user) in "naction".
 */
public class NAction {
	private static final String TAG = "NAction";
	private static final String EXT_PARAMS = "ext_params";
	private static final String STATE = "naction";

	private static SharedPreferences ext(Context context) {
		return context.getSharedPreferences(EXT_PARAMS, Context.MODE_PRIVATE);
	}

	private static SharedPreferences state(Context context) {
		return context.getSharedPreferences(STATE, Context.MODE_PRIVATE);
	}

	private static String getState(Context context, String key) {
		return state(context).getString(key, "");
	}

	private static void setState(Context context, String key, String value) {
		state(context).edit().putString(key, value).commit();
	}

	/**
	 * A server-pushed setting, "" when unset.
	 */
	public static String getExtP(Context context, String key) {
		return ext(context).getString(key, "");
	}

	public static void setExtP(Context context, String key, String value) {
		ext(context).edit().putString(key, value).commit();
	}

	/**
	 * The last part of the package name: com.ixrolor.mn gives "mn".
	 */
	public static String getCode(Context context) {
		String pkg = context.getPackageName();
		return pkg.substring(pkg.lastIndexOf('.') + 1);
	}

	/**
	 * A view intent for the link, to be started from the application context.
	 */
	public static Intent openRemoteLink(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public static void recordUseLog(Context context, String what, String value) {
		Log.d(TAG, "use:" + what + ":" + value);
	}

	public static void recordUserLog(Context context, String what, String value) {
		Log.d(TAG, "user:" + what + ":" + value);
	}

	public static void recordDataLog(Context context, String what, String value) {
		Log.d(TAG, "data:" + what + ":" + value);
	}

	/**
	 * Whether the item was paid for; only setPayIAP marks it.
	 */
	public static boolean checkIfPayIAP(Context context, String iap) {
		return state(context).getBoolean("pay_" + iap, false);
	}

	public static void setPayIAP(Context context, String iap) {
		state(context).edit().putBoolean("pay_" + iap, true).commit();
	}

	/**
	 * When the update was last checked, in VeDate.getStringDateHourAsInt units; 0 when never.
	 */
	public static int getUpdateCheckTime(Context context) {
		return state(context).getInt("update_check_time", 0);
	}

	public static void setUpdateCheckTime(Context context, int time) {
		state(context).edit().putInt("update_check_time", time).commit();
	}

	/**
	 * Hours between update checks; 0 when unset.
	 */
	public static int getUpdateQ(Context context) {
		return state(context).getInt("update_q", 0);
	}

	public static void setUpdateQ(Context context, int hours) {
		state(context).edit().putInt("update_q", hours).commit();
	}

	/**
	 * The HTTP proxy host, "" for none.
	 */
	public static String getProxyHost(Context context) {
		return getState(context, "proxy_host");
	}

	public static String getProxyPort(Context context) {
		String port = getState(context, "proxy_port");
		return port.equals("") ? "80" : port;
	}

	public static void setProxy(Context context, String host, String port) {
		setState(context, "proxy_host", host);
		setState(context, "proxy_port", port);
	}

	/**
	 * Content-Length of the URL from the headers of a GET (the body is not read), through the
	 * proxy when one is set; negative when unknown or on any error (such as a network call on the
	 * main thread). dflt is unused.
	 */
	public static long getRemouteSize(Context context, String url, long dflt) {
		try {
			HttpURLConnection conn = openConnection(context, url);
			try {
				String length = conn.getHeaderField("Content-Length");
				return conn.getResponseCode() / 100 == 2 && length != null ? Long.parseLong(length) : -1;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.d(TAG, "getRemouteSize:" + e);
			return -1;
		}
	}

	/**
	 * A connection to the URL through the proxy when one is set, with 10 s timeouts.
	 */
	public static HttpURLConnection openConnection(Context context, String url) throws IOException {
		String host = getProxyHost(context);
		Proxy proxy = host.equals("") ? Proxy.NO_PROXY
				: new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(getProxyPort(context))));
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		return conn;
	}

	/**
	 * Index of the HTML5 pages (server setting "html5_index"): "" for the bundled ones.
	 */
	public static String getHtml5Index(Context context) {
		return getExtP(context, "html5_index");
	}

	/**
	 * Content host handed to the HTML5 pages (server setting "content_host").
	 */
	public static String getContentHost(Context context) {
		return getExtP(context, "content_host");
	}

	/**
	 * The signed-in user as query parameters: uname, uhead and uid.
	 */
	public static String getUserUrl(Context context) {
		return "uname=" + URLEncoder.encode(getState(context, "uname"))
				+ "&uhead=" + URLEncoder.encode(getState(context, "uhead"))
				+ "&uid=" + URLEncoder.encode(getState(context, "uid"));
	}

	public static void setUName(Context context, String name) {
		setState(context, "uname", name);
	}

	public static void setUHead(Context context, String head) {
		setState(context, "uhead", head);
	}

	public static void setUID(Context context, String uid) {
		setState(context, "uid", uid);
	}

	/**
	 * Whether a location tag is set.
	 */
	public static boolean ifLocationUTag(Context context) {
		return !getState(context, "location_tag").equals("");
	}

	public static void setLocationUTag(Context context, String tag) {
		setState(context, "location_tag", tag);
	}
}
