package com.taldeza.lib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.ProgressListener;
import com.taldeza.db.CacheLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Uploads one file to Dropbox at dirName (the callers pass the file's own path below MyMovie),
 * showing its progress in a dialog. The file's sync state is kept in CacheLog type 30 under the
 * file name: "0" while uploading, "1" when done, "2" when it failed. The handler is sent a
 * message when the upload ends.
 */
public class UploadTube extends AsyncTask<Void, Long, Boolean> {
	private static final String TAG = "UploadTube";
	private final Activity activity;
	private final DropboxAPI api;
	private final String dirName;
	private final File file;
	private final Handler done;
	private final ProgressDialog dialog;
	private volatile int stat = 0;

	public UploadTube(Activity activity, DropboxAPI api, String dirName, File file, Handler done) {
		this.activity = activity;
		this.api = api;
		this.dirName = dirName;
		this.file = file;
		this.done = done;
		dialog = new ProgressDialog(activity);
		dialog.setTitle(file.getName());
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(100);
	}

	/** 0 while queued or uploading, 1 when uploaded, 2 when it failed. */
	public int getStat() {
		return stat;
	}

	public String getTitle() {
		return file.getName();
	}

	public void showDialog() {
		dialog.show();
	}

	@Override
	protected void onPreExecute() {
		new CacheLog(activity.getApplicationContext()).set(file.getName(), "0", 30, 0);
		dialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				api.putFile(dirName, in, file.length(), new ProgressListener() {
					@Override
					public void onProgress(long bytes, long total) {
						publishProgress(bytes, total);
					}
				});
			} finally {
				in.close();
			}
			return true;
		} catch (IOException e) {
			Log.e(TAG, "upload of " + file + " failed", e);
			return false;
		}
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		dialog.setProgress((int) (values[0] * 100 / values[1]));
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		stat = ok ? 1 : 2;
		new CacheLog(activity.getApplicationContext()).set(file.getName(), ok ? "1" : "2", 30, 0);
		dialog.dismiss();
		done.sendEmptyMessage(0);
	}
}
