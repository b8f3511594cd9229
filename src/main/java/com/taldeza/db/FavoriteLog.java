/*
 * Stores favourite videos in favorite_log and reads them back as string arrays in COLUMNS order.
 * Lookups by link use the same query as the full list, so if a link was saved more than once,
 * getLogByPath returns its newest row. checkIfLogExists is a null test on that lookup.
 */
package com.taldeza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taldeza.util.VeDate;

import java.util.ArrayList;

/**
 * Favourite videos, one row per link. Rows read as {id, title, artist, type (source), extra,
 * cat, link, thumbnail, desc}; the cat field holds the album given on insert.
 */
public class FavoriteLog {
	/**
	 * f_time is written on insert but not read back, so each row has nine fields with the id
	 * first.
	 */
	private static final String[] COLUMNS = {"_id", "f_title", "f_artist", "f_type", "f_extra", "f_cat", "f_link",
			"f_thumb", "f_desc"};
	private final DBHelper helper;

	public FavoriteLog(Context context) {
		helper = new DBHelper(context);
	}

	/**
	 * All rows, newest first.
	 */
	public ArrayList<String[]> getLogs() {
		return query(null, null);
	}

	/**
	 * The row of this link, or null.
	 */
	public String[] getLogByPath(String link) {
		ArrayList<String[]> rows = query("f_link=?", new String[]{link});
		return rows.isEmpty() ? null : rows.get(0);
	}

	public boolean checkIfLogExists(String link) {
		return getLogByPath(link) != null;
	}

	public long insertNewLog(String title, String artist, String album, String type, String link, String desc,
			String thumbnail) {
		ContentValues cv = new ContentValues();
		cv.put("f_title", title);
		cv.put("f_artist", artist);
		cv.put("f_type", type);
		// f_extra is always stored empty.
		cv.put("f_extra", "");
		cv.put("f_cat", album);
		cv.put("f_link", link);
		cv.put("f_thumb", thumbnail);
		cv.put("f_desc", desc);
		cv.put("f_time", VeDate.getStringDate());
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// Returns the new row id, which deleteLog takes, or -1 if the insert fails.
			return db.insert("favorite_log", null, cv);
		} finally {
			db.close();
		}
	}

	/**
	 * An id with no matching row deletes nothing.
	 */
	public void deleteLog(long id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.delete("favorite_log", "_id=?", new String[]{String.valueOf(id)});
		} finally {
			db.close();
		}
	}

	private ArrayList<String[]> query(String where, String[] args) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor c = db.query("favorite_log", COLUMNS, where, args, null, null, "_id DESC");
			while (c.moveToNext()) {
				String[] row = new String[COLUMNS.length];
				// Null columns read as "", so callers never get a null field.
				for (int i = 0; i < row.length; i++) row[i] = c.isNull(i) ? "" : c.getString(i);
				rows.add(row);
			}
			c.close();
		} finally {
			db.close();
		}
		return rows;
	}
}
