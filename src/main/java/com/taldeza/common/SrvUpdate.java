package com.taldeza.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.taldeza.android.R;
import com.taldeza.util.FileHelper;
import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;
import com.taldeza.util.VeDate;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;

/**
 * The update check, started with the extras "update_url" and "manual" (false when automatic). On a
 * worker thread it asks <update_url>?code=<app code>&ver=<version code>, whose JSON reply holds
 * "version", "q" (hours between checks), "settings" (kept with NAction.setExtP) and, when a newer
 * version exists, "url" of its package. That package is saved under <external storage>/getDst()/
 * and a notification opens getAbout(). A manual check tells when there is nothing new or the
 * request failed.
 */
public abstract class SrvUpdate extends Service {
	private static final String TAG = "SrvUpdate";
	public static final int NOTIFY_ID = 10002;

	public abstract Class<?> getSelf();

	public abstract Class<?> getAbout();

	public abstract String getDst();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String url = intent.getStringExtra("update_url");
		final boolean manual = intent.getBooleanExtra("manual", false);
		new Thread() {
			public void run() {
				check(url, manual);
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	void check(String url, boolean manual) {
		try {
			int ver = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			fetch(url + "?code=" + NAction.getCode(this) + "&ver=" + ver, reply);
			JSONObject json = new JSONObject(reply.toString("UTF-8"));
			JSONObject settings = json.optJSONObject("settings");
			if (settings != null) {
				for (Iterator<String> keys = settings.keys(); keys.hasNext();) {
					String key = keys.next();
					NAction.setExtP(this, key, settings.getString(key));
				}
			}
			NAction.setUpdateQ(this, json.optInt("q"));
			NAction.setUpdateCheckTime(this, VeDate.getStringDateHourAsInt());
			String pkg = json.optString("url");
			if (!pkg.equals("")) {
				File apk = new File(FileHelper.getBasePath(getDst(), ""), FileHelper.getFileName(NUtil.getPathFromUrl(pkg)));
				OutputStream out = new FileOutputStream(apk);
				try {
					fetch(pkg, out);
				} finally {
					out.close();
				}
				notifyFound();
			} else if (manual) {
				toast(R.string.up_soft_state_no_found);
			}
		} catch (Exception e) {
			Log.d(TAG, "check " + url + ": " + e);
			if (manual) toast(R.string.net_error);
		}
	}

	/**
	 * Copies the body of a GET, through the proxy when one is set.
	 */
	private void fetch(String url, OutputStream out) throws IOException {
		HttpURLConnection conn = NAction.openConnection(this, url);
		try {
			if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			in.close();
		} finally {
			conn.disconnect();
		}
	}

	private void notifyFound() {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder b = new Notification.Builder(this);
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.up_soft_state_title),
					NotificationManager.IMPORTANCE_DEFAULT));
			b.setChannelId(TAG);
		}
		Intent about = new Intent(this, getAbout());
		about.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		b.setSmallIcon(R.drawable.icon_nb).setContentTitle(getString(R.string.up_soft_state_title))
				.setContentText(getString(R.string.up_soft_state_found)).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, about,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		nm.notify(NOTIFY_ID, b.build());
	}

	/**
	 * Shows the toast from the main thread.
	 */
	private void toast(final int res) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
