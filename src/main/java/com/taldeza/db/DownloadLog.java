/*
 * Keeps download progress in the download_log table. saveInfos inserts rows, the update methods
 * rewrite the status, link or byte counts of every row with a given file name, and the delete
 * methods remove rows. Each call opens the database and closes it before returning, so calls share
 * no connection.
 */
package com.taldeza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taldeza.lib.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Download rows keyed by file name ("artist_title.ext"). Stat: 10 downloading, 0 and 2 paused,
 * 1 failed. The trailing int arguments are not used.
 */
public class DownloadLog {
	private final DBHelper helper;

	public DownloadLog(Context context) {
		helper = new DBHelper(context);
	}

	/**
	 * Each info becomes a new row and nothing is replaced, so saving the same file name twice
	 * leaves two rows, and getInfosByPath returns both.
	 */
	public void saveInfos(List<DownloadInfo> infos, int flag) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			for (DownloadInfo info : infos) {
				ContentValues cv = new ContentValues();
				cv.put("thread_id", info.getThreadId());
				cv.put("start_pos", info.getStartPos());
				cv.put("end_pos", info.getEndPos());
				cv.put("compelete_size", info.getCompeleteSize());
				cv.put("url", info.getUrl());
				cv.put("file_name", info.getFileName());
				cv.put("org_link", info.getOrgLink());
				cv.put("quality", info.getQuality());
				cv.put("stat", info.getStat());
				cv.put("title", info.getTitle());
				cv.put("artist", info.getArtist());
				cv.put("album", info.getAlbum());
				db.insert("download_log", null, cv);
			}
		} finally {
			db.close();
		}
	}

	/**
	 * Rows of this file name, oldest first; empty when none.
	 */
	public List<DownloadInfo> getInfosByPath(String fileName) {
		List<DownloadInfo> infos = new ArrayList<DownloadInfo>();
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor c = db.query("download_log", new String[]{"thread_id", "start_pos", "end_pos", "compelete_size",
					"url", "file_name", "org_link", "quality", "stat", "title", "artist", "album"},
					"file_name=?", new String[]{fileName}, null, null, "_id ASC");
			while (c.moveToNext()) {
				// The column order in the query matches the argument order of the DownloadInfo
				// constructor, so the two must change together.
				infos.add(new DownloadInfo(c.getInt(0), c.getLong(1), c.getLong(2), c.getLong(3), c.getString(4),
						c.getString(5), c.getString(6), c.getInt(7), c.getInt(8), c.getString(9), c.getString(10),
						c.getString(11)));
			}
			c.close();
		} finally {
			db.close();
		}
		return infos;
	}

	/**
	 * Removes the rows of this page link and file name.
	 */
	public void deleteL(String orgLink, String fileName) {
		// Both values must match, so rows of the same file saved from another link stay.
		delete("org_link=? AND file_name=?", new String[]{orgLink, fileName});
	}

	public void deleteP(String fileName) {
		delete("file_name=?", new String[]{fileName});
	}

	/**
	 * Every row of this file name gets the same link and status, whatever its thread_id.
	 */
	public void updataStatAndUrlByPath(String fileName, String url, int stat, int flag) {
		ContentValues cv = new ContentValues();
		cv.put("url", url);
		cv.put("stat", stat);
		update(fileName, cv);
	}

	public void updataStatByPath(String fileName, int stat, int flag) {
		ContentValues cv = new ContentValues();
		cv.put("stat", stat);
		update(fileName, cv);
	}

	/**
	 * Bytes downloaded so far and the total expected.
	 */
	public void updataCompeleteSize(String fileName, long size, long total) {
		ContentValues cv = new ContentValues();
		cv.put("compelete_size", size);
		// end_pos takes the total on every row of the file.
		cv.put("end_pos", total);
		update(fileName, cv);
	}

	/**
	 * Matches on file_name alone; if no row matches, the table is left unchanged.
	 */
	private void update(String fileName, ContentValues cv) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.update("download_log", cv, "file_name=?", new String[]{fileName});
		} finally {
			db.close();
		}
	}

	/**
	 * The where clause and args come from deleteL and deleteP, with one ? for each value.
	 */
	private void delete(String where, String[] args) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.delete("download_log", where, args);
		} finally {
			db.close();
		}
	}
}
