package com.taldeza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taldeza.util.VeDate;

/**
 * What the user did with a file; the downloaders write finished downloads as types 6 to 9.
 */
public class UserLog {
	private final DBHelper helper;

	public UserLog(Context context) {
		helper = new DBHelper(context);
	}

	public long insertNewLog(int type, String title, String artist, String album, String path) {
		ContentValues cv = new ContentValues();
		cv.put("u_type", type);
		cv.put("u_title", title);
		cv.put("u_artist", artist);
		cv.put("u_album", album);
		cv.put("u_path", path);
		cv.put("u_time", VeDate.getStringDate());
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			return db.insert("user_log", null, cv);
		} finally {
			db.close();
		}
	}

	/**
	 * Rows of the comma-separated types, at most limit, by id in order ("ASC" or "DESC"), one
	 * line each of "#"-separated fields: id, title, artist, album, type, path, time. "" when none.
	 * flag is not used.
	 */
	public String getLogs(String types, int flag, String limit, String order) {
		String[] typeArgs = types.split(",");
		StringBuilder in = new StringBuilder();
		for (int i = 0; i < typeArgs.length; i++) {
			typeArgs[i] = typeArgs[i].trim();
			in.append(i == 0 ? "?" : ",?");
		}
		StringBuilder lines = new StringBuilder();
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor c = db.query("user_log", new String[]{"_id", "u_title", "u_artist", "u_album", "u_type", "u_path",
					"u_time"}, "u_type IN (" + in + ")", typeArgs, null, null,
					"_id " + ("ASC".equalsIgnoreCase(order) ? "ASC" : "DESC"), String.valueOf(Integer.parseInt(limit)));
			while (c.moveToNext()) {
				if (lines.length() > 0) lines.append("\n");
				for (int i = 0; i < 7; i++) lines.append(i == 0 ? "" : "#").append(c.getString(i));
			}
			c.close();
		} finally {
			db.close();
		}
		return lines.toString();
	}
}
