package com.taldeza.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.taldeza.android.R;
import com.taldeza.base.MyApp;
import com.taldeza.db.DownloadLog;
import com.taldeza.db.UserLog;
import com.taldeza.util.FileHelper;
import com.taldeza.util.NAction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.text.MessageFormat;
import java.util.List;

/**
 * A downloader service. Each start downloads CONTENT_URL2 on a worker thread into
 * <external storage>/<app>/tmp/<artist>_<title><ext>, the name of its DownloadLog row, from byte
 * CONTENT_URL7 on (a Range request; the file is sized to the whole length, as the manager's rate is
 * completed size over file length). It runs while the row's stat is 10 and stops, keeping the
 * completed size, when the row is paused or deleted; a failure sets stat 1. A finished file moves to
 * FileHelper.getBasePath(app, dfrom)/CONTENT_URL1 (names from MyApp), its row is deleted and a
 * UserLog row of type 6 is written. Progress and the end are broadcast as "." + the manager's
 * class name and shown in notification 10001, which opens getMan().
 */
public abstract class DownloaderBase extends Service {
	private static final String TAG = "DownloaderBase";
	private static final String EXTRA = "com.ixrolor.yd2.extra.CONTENT_URL";
	public static final int NOTIFY_ID = 10001;

	public abstract Class<?> getSelf();

	public abstract Context getContext();

	public abstract Class<?> getMan();

	public abstract void iPlayNow(Context context, String title, String artist, String album, String type, String path);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		new Thread() {
			public void run() {
				download(intent);
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	void download(Intent intent) {
		String path = intent.getStringExtra(EXTRA + 1);
		String url = intent.getStringExtra(EXTRA + 2);
		String title = intent.getStringExtra(EXTRA + 3);
		String artist = intent.getStringExtra(EXTRA + 4);
		String album = intent.getStringExtra(EXTRA + 5);
		String ext = intent.getStringExtra(EXTRA + 8);
		long done = Long.parseLong(intent.getStringExtra(EXTRA + 7));
		String name = artist + "_" + title + ext;
		String appName = MyApp.getInstance().getAppName();
		String dfrom = MyApp.getInstance().getDfrom();
		if (appName.equals("")) appName = "MyMovie";
		if (dfrom.equals("")) dfrom = "download";
		DownloadLog log = new DownloadLog(getContext());
		long total = -1;
		try {
			File tmp = new File(FileHelper.getBasePath(appName, "tmp"), name);
			HttpURLConnection conn = NAction.openConnection(getContext(), url);
			if (done > 0) conn.setRequestProperty("Range", "bytes=" + done + "-");
			int code = conn.getResponseCode();
			if (code / 100 != 2) throw new IOException("HTTP " + code);
			// Anything but 206 is the whole file.
			if (code != 206) done = 0;
			String length = conn.getHeaderField("Content-Length");
			if (length != null) total = done + Long.parseLong(length);
			InputStream in = conn.getInputStream();
			RandomAccessFile out = new RandomAccessFile(tmp, "rw");
			boolean stopped = false;
			try {
				if (total >= 0) out.setLength(total);
				out.seek(done);
				byte[] buf = new byte[8192];
				long shown = 0;
				int n;
				while (!stopped && (n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					done += n;
					// The row is read and written about once a second.
					if (System.currentTimeMillis() - shown >= 1000) {
						shown = System.currentTimeMillis();
						stopped = !running(log, name);
						log.updataCompeleteSize(name, done, total);
						show(title, MessageFormat.format(getString(R.string.download_file), title));
					}
				}
			} finally {
				out.close();
				conn.disconnect();
			}
			if (stopped) {
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
				sendBroadcast(new Intent("." + getMan().getSimpleName()));
			} else {
				if (total >= 0 && done < total) throw new IOException("ended at " + done + " of " + total);
				File target = new File(FileHelper.getBasePath(appName, dfrom), path);
				target.getParentFile().mkdirs();
				if (!tmp.renameTo(target)) throw new IOException("cannot move to " + target);
				log.deleteP(name);
				new UserLog(getContext()).insertNewLog(6, title, artist, album, target.getPath());
				show(title, getString(R.string.download_ok));
				if ("1".equals(intent.getStringExtra(EXTRA + 6))) {
					iPlayNow(getContext(), title, artist, album, ext, target.getPath());
				}
			}
		} catch (IOException e) {
			Log.d(TAG, "download " + name + ": " + e);
			log.updataCompeleteSize(name, done, total);
			log.updataStatByPath(name, 1, 0);
			show(title, getString(R.string.download_exception));
		}
	}

	/**
	 * Whether the row still says downloading (10); a pause sets 0, a cancel deletes it.
	 */
	private boolean running(DownloadLog log, String name) {
		List<DownloadInfo> rows = log.getInfosByPath(name);
		return !rows.isEmpty() && rows.get(0).getStat() == 10;
	}

	/**
	 * Shows notification 10001, which opens the download manager, and tells the manager to reload.
	 */
	private void show(String title, String text) {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder b = new Notification.Builder(this);
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.download_queue),
					NotificationManager.IMPORTANCE_LOW));
			b.setChannelId(TAG);
		}
		Intent man = new Intent(this, getMan());
		man.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		b.setSmallIcon(R.drawable.ic_download).setContentTitle(title).setContentText(text)
				.setContentIntent(PendingIntent.getActivity(this, 0, man,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		nm.notify(NOTIFY_ID, b.build());
		sendBroadcast(new Intent("." + getMan().getSimpleName()));
	}
}
