/*
 * Creates all four tables when the database is first opened at schema version 1. CacheLog,
 * DownloadLog and FavoriteLog each make their own helper and close the database after every call.
 */
package com.taldeza.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's SQLite database "taldeza", holding the tables of CacheLog, DownloadLog,
 * FavoriteLog and UserLog.
 */
class DBHelper extends SQLiteOpenHelper {
	DBHelper(Context context) {
		super(context, "taldeza", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// c_expire holds the expiry time in milliseconds, with 0 for values that never expire.
		db.execSQL("create table cache_log (_id integer primary key autoincrement, c_key text, c_type int,"
				+ " c_value text, c_expire integer)");
		// DownloadLog matches rows by file_name, and its progress update writes the expected total
		// into end_pos.
		db.execSQL("create table download_log (_id integer primary key autoincrement, thread_id int,"
				+ " start_pos integer, end_pos integer, compelete_size integer, url text, file_name text,"
				+ " org_link text, quality int, stat int, title text, artist text, album text)");
		db.execSQL("create table favorite_log (_id integer primary key autoincrement, f_title text, f_artist text,"
				+ " f_type text, f_extra text, f_cat text, f_link text, f_thumb text, f_desc text, f_time text)");
		db.execSQL("create table user_log (_id integer primary key autoincrement, u_type int, u_title text,"
				+ " u_artist text, u_album text, u_path text, u_time text)");
	}

	/**
	 * No schema change is handled, because the version stays at 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
