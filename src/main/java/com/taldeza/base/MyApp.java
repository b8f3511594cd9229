package com.taldeza.base;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the open activities, the running uploads, the app's folder name and download
 * source (for the downloaders), and the cached count of videos per folder.
 */
public class MyApp {
	private static final String VIDEO_EXTS = "#3gp#amv#ape#asf#avi#flac#flv#hlv#mkv#mov#mp4#mpeg#mpg#rm#rmvb#tta#wav#wma#wmv#webm#";
	private static MyApp instance;
	private final List<Activity> activities = new ArrayList<Activity>();
	private final List<Object> taskQueue = new ArrayList<Object>();
	private Map<String, Integer> avaiDirs;
	private String appName = "";
	private String dfrom = "";

	public static synchronized MyApp getInstance() {
		if (instance == null) instance = new MyApp();
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Registers the entry screen with the app's folder name and its download source.
	 */
	public void addActivity(Activity activity, String appName, String dfrom) {
		this.appName = appName;
		this.dfrom = dfrom;
		addActivity(activity);
	}

	/**
	 * The application context, from the last registered activity.
	 */
	public Context getAppContext() {
		return activities.get(activities.size() - 1).getApplicationContext();
	}

	public String getAppName() {
		return appName;
	}

	public String getDfrom() {
		return dfrom;
	}

	/**
	 * Finishes every registered activity.
	 */
	public void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) activity.finish();
		}
		activities.clear();
	}

	public List<Object> getTaskQueue() {
		return taskQueue;
	}

	/**
	 * Full path of every folder under dir ("" or a name relative to external storage, or an
	 * absolute path) to the number of video files in it and below. Scanned once and cached;
	 * refresh scans again.
	 */
	public synchronized Map<String, Integer> getAvaiDirs(String dir, boolean refresh) {
		File root = Environment.getExternalStorageDirectory();
		File base = dir.equals("") ? root : dir.startsWith("/") ? new File(dir) : new File(root, dir);
		if (avaiDirs == null || refresh) avaiDirs = new HashMap<String, Integer>();
		if (!avaiDirs.containsKey(base.getPath()) && base.isDirectory()) countVideos(base);
		return avaiDirs;
	}

	private int countVideos(File dir) {
		int count = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					count += countVideos(file);
				} else {
					String name = file.getName().toLowerCase();
					int dot = name.lastIndexOf('.');
					if (dot >= 0 && VIDEO_EXTS.contains("#" + name.substring(dot + 1) + "#")) count++;
				}
			}
		}
		avaiDirs.put(dir.getPath(), count);
		return count;
	}
}
