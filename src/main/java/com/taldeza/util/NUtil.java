package com.taldeza.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

public class NUtil {
	public static boolean checkAppInstalledByName(Context context, String pkg) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Whether some activity answers the intent.
	 */
	public static boolean checkAppInstalledByName(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}

	/**
	 * Whether a service of this class name runs.
	 */
	public static boolean isRunning(Context context, String serviceClassName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(serviceClassName)) return true;
		}
		return false;
	}

	/**
	 * Whole megabytes; a negative (unknown) size gives -1.
	 */
	public static int getSizeAsM(long size) {
		if (size < 0) return -1;
		return (int) (size / (1024 * 1024));
	}

	/**
	 * Megabytes with two decimals, e.g. "1.50".
	 */
	public static String getSizeAsMS(long size) {
		return new DecimalFormat("0.00").format(size / (1024.0 * 1024.0));
	}

	/**
	 * Percent of total that done makes.
	 */
	public static int getRate(long done, long total) {
		return (int) (done * 100 / total);
	}

	/**
	 * The raw (still encoded) value of a query parameter, "" when absent.
	 */
	public static String getParameterFromUrl(String url, String name) {
		int q = url.indexOf('?');
		if (q < 0) return "";
		String query = url.substring(q + 1);
		int hash = query.indexOf('#');
		if (hash >= 0) query = query.substring(0, hash);
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			if (key.equals(name)) return eq < 0 ? "" : pair.substring(eq + 1);
		}
		return "";
	}

	/**
	 * The path part of a URL, "" when it has none.
	 */
	public static String getPathFromUrl(String url) {
		String path = Uri.parse(url).getPath();
		return path == null ? "" : path;
	}

	/**
	 * Makes a name safe for a file name: characters a file system refuses become "_".
	 */
	public static String sescape(String s) {
		return s.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_").trim();
	}

	public static boolean netCheckin(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * Whether the active connection is mobile data.
	 */
	public static boolean check3GNetworkInfo(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	public static boolean isExternalStorageExists() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * {width, height} of the screen in pixels.
	 */
	public static int[] getScreenWH(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[]{dm.widthPixels, dm.heightPixels};
	}

	public static String implode(List list, String sep) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) sb.append(sep);
			sb.append(list.get(i));
		}
		return sb.toString();
	}

	public static String getCpuProcessFromByInfo() {
		return cpuInfo("Processor", "model name");
	}

	public static String getCpuFeaturesFromByInfo() {
		return cpuInfo("Features", "flags");
	}

	/**
	 * The value of the first /proc/cpuinfo line named one of the names, "" when none.
	 */
	private static String cpuInfo(String name, String name2) {
		try {
			BufferedReader r = new BufferedReader(new FileReader("/proc/cpuinfo"));
			try {
				String line;
				while ((line = r.readLine()) != null) {
					int colon = line.indexOf(':');
					if (colon < 0) continue;
					String key = line.substring(0, colon).trim();
					if (key.equals(name) || key.equals(name2)) return line.substring(colon + 1).trim();
				}
			} finally {
				r.close();
			}
		} catch (IOException e) {
		}
		return "";
	}
}
