package com.taldeza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Strings kept under a key and a type, each with a time to live.
 */
public class CacheLog {
	private final DBHelper helper;

	public CacheLog(Context context) {
		helper = new DBHelper(context);
	}

	/**
	 * {value}; the value is "" when absent, stored as null, or past its time to live.
	 */
	public String[] get(String key, int type) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor c = db.query("cache_log", new String[]{"c_value", "c_expire"}, "c_key=? AND c_type=?",
					new String[]{key, String.valueOf(type)}, null, null, "_id DESC", "1");
			String value = "";
			if (c.moveToFirst()) {
				long expire = c.getLong(1);
				if ((expire == 0 || expire > System.currentTimeMillis()) && !c.isNull(0)) value = c.getString(0);
			}
			c.close();
			return new String[]{value};
		} finally {
			db.close();
		}
	}

	/**
	 * Replaces the value under key and type. ttl is in milliseconds; 0 never expires.
	 */
	public void set(String key, String value, int type, long ttl) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.delete("cache_log", "c_key=? AND c_type=?", new String[]{key, String.valueOf(type)});
			ContentValues cv = new ContentValues();
			cv.put("c_key", key);
			cv.put("c_type", type);
			cv.put("c_value", value);
			cv.put("c_expire", ttl == 0 ? 0 : System.currentTimeMillis() + ttl);
			db.insert("cache_log", null, cv);
		} finally {
			db.close();
		}
	}
}
