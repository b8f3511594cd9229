/*
 * Keeps a queue of music entries in an SQLite table. Every method creates its own helper and
 * database handle and closes both before returning, so no connection is held between calls.
 * insertNewMusic adds rows with stat "0" and a timestamp in m_time. updateMusicStat and
 * stopAllMusic change stat and stamp m_time2. The readers select stat-0 rows or recent rows,
 * either as single rows, a text dump or counts.
 */
package com.ixrolor.mnlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.taldeza.util.DateTimeHelper;
import com.taldeza.util.VeDate;

public class PlayQueue {
	private static final String TAG = "PlayQueue";
	/**
	 * SQLite treats char(64) and int(1) as type affinities and does not enforce the lengths. The
	 * stat column gets integer affinity, so the string "0" stored by insertNewMusic is kept as the
	 * number 0.
	 */
	private static final String DATABASE_CREATE1 = "create table playqueue (_id integer primary key autoincrement, m_title char(64), " +
	"m_artist char(64), m_album char(64), m_type int(1), m_path char(255), m_time date,m_time2 date,stat int(1));";
    private static final String DATABASE_NAME = "mymusic";
    private static final String DATABASE_TABLE = "playqueue";
    /**
     * Raising this value makes onUpgrade drop and recreate the table, which discards every queued
     * row.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String KEY_ROWID = "_id";
    public static final String KEY_TITLE = "m_title";
    public static final String KEY_ARTIST = "m_artist";
    public static final String KEY_ALBUM = "m_album";
    public static final String KEY_TYPE = "m_type";    
    public static final String KEY_PATH = "m_path";
    public static final String KEY_TIME = "m_time";
    public static final String KEY_TIME2 = "m_time2";
    public static final String KEY_STAT = "stat";
    private final Context context; 
    
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
        	Log.d(TAG,"db create"+DATABASE_CREATE1);	
        	db.execSQL(DATABASE_CREATE1);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Drops the table, then recreates it with the same statement used on first creation.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);
        }
    }
    
    public PlayQueue(Context ctx) 
    {
        this.context = ctx;
    }          
    /**
     * Returns id, title, artist and path, or null when no row has this id. Indexes 0 to 3 follow
     * the projection order, and the extra projected columns are not read.
     */
    public String[] getMusicById(String oid){
    	String[] musicRow;
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getReadableDatabase();    		
    	// The id is bound as a selection argument, and the limit is "1".
    	Cursor mCursor = pqdb.query(DATABASE_TABLE, new String[] {KEY_ROWID,KEY_TITLE, KEY_ARTIST,KEY_PATH, KEY_TYPE,KEY_TIME,KEY_TIME2,KEY_STAT}, KEY_ROWID + "=?", new String[] {oid}, null, null, KEY_ROWID + " ASC", "1");
        if (mCursor.getCount()!=0){        	
            mCursor.moveToFirst();            
            String theNewMusicId = mCursor.getString(0);
            String theNewMusicTitle = mCursor.getString(1);
            String theNewMusicArtist = mCursor.getString(2);
            String theNewMusicPath = mCursor.getString(3);
            musicRow = new String[]{theNewMusicId,theNewMusicTitle,theNewMusicArtist,theNewMusicPath};            
            mCursor.close();
            pqdb.close();DBHelper.close();
        }else{musicRow=null;
        mCursor.close();
        pqdb.close();DBHelper.close();
        }
        return musicRow;
    }
	/**
	 * Returns true only when a row with exactly this path still has stat 0. Rows whose stat was
	 * changed do not count.
	 */
	public boolean checkMusicPlayedByPath(String path,boolean changeState){
    	boolean isIt = false;
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getReadableDatabase();    		
    	Cursor mCursor = pqdb.query(DATABASE_TABLE, new String[] {KEY_ROWID,KEY_TITLE, KEY_ARTIST,KEY_PATH, KEY_TYPE,KEY_TIME,KEY_TIME2,KEY_STAT}, KEY_PATH + "=? AND "+KEY_STAT+"=0", new String[] {path}, null, null, KEY_ROWID + " ASC", "1");
        if (mCursor.getCount()!=0){
        	mCursor.close();
        	pqdb.close();DBHelper.close();
        	Log.d(TAG,"checkMusicPlayedByPath-yes:"+path);
            isIt = true;
        }else{
        	mCursor.close();
        	pqdb.close();DBHelper.close();
        	Log.d(TAG,"checkMusicPlayedByPath-no:"+path);
        }
        return isIt;
    }
    /**
     * Despite the name, ordering by _id ascending with limit 1 returns the oldest row still at
     * stat 0. The quoted '0' matches the integer-affinity column the same way the unquoted stat=0
     * does elsewhere.
     */
    public String[] getLastNewMusic(){
    	String[] musicRow;
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getReadableDatabase();    		
    	Cursor mCursor = pqdb.query(DATABASE_TABLE, new String[] {KEY_ROWID,KEY_TITLE, KEY_ARTIST,KEY_PATH, KEY_TYPE,KEY_TIME,KEY_TIME2,KEY_STAT}, KEY_STAT + "='0'", null, null, null, KEY_ROWID + " ASC", "1");
        if (mCursor.getCount()!=0){        	
            mCursor.moveToFirst();            
            String theNewMusicId = mCursor.getString(0);
            String theNewMusicTitle = mCursor.getString(1);
            String theNewMusicArtist = mCursor.getString(2);
            String theNewMusicPath = mCursor.getString(3);
            musicRow = new String[]{theNewMusicId,theNewMusicTitle,theNewMusicArtist,theNewMusicPath};            
            mCursor.close();
            pqdb.close();DBHelper.close();
        }else {
            musicRow=null;
            mCursor.close();
            pqdb.close();DBHelper.close();
        }
        return musicRow;
    }    
    /**
     * Moves every stat-0 row to stat "21" and stamps m_time2. It returns false when no row was at
     * stat 0.
     */
    public boolean stopAllMusic(){
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getWritableDatabase();    	
    	ContentValues args = new ContentValues();
        args.put(KEY_STAT, "21");
        String nowTs = VeDate.getStringDate();
        args.put(KEY_TIME2, nowTs);
        boolean opok = pqdb.update(DATABASE_TABLE, args, KEY_STAT +"=0", null) > 0;
        pqdb.close();DBHelper.close();
        return opok;    
    }
    /**
     * rowId is a long, so concatenating it into the where clause yields a plain number. The result
     * is false when no row has that id.
     */
    public boolean updateMusicStat(long rowId, String stat){
    	Log.d(TAG,"updateMusicStat:"+rowId);
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getWritableDatabase();    	
    	ContentValues args = new ContentValues();
        args.put(KEY_STAT, stat);
        String nowTs = VeDate.getStringDate();
        args.put(KEY_TIME2, nowTs);        
        boolean opok = pqdb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
        pqdb.close();DBHelper.close();
        return opok;    
    }
    /**
     * m_time2 is left unset until a later status update. SQLiteDatabase.insert returns the new row
     * id, or -1 if the insert fails.
     */
    public long insertNewMusic(String title,String artist, String album, String type ,String path){
    	Log.d(TAG,"insertNewMusic:"+title+"-type:"+type+"-path:"+path);
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getWritableDatabase();
    	ContentValues initialValues = new ContentValues();
    	initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_ARTIST, artist);
        initialValues.put(KEY_ALBUM, album);
        initialValues.put(KEY_TYPE, type);                
        initialValues.put(KEY_PATH, path);
        String nowTs = VeDate.getStringDate();
        initialValues.put(KEY_TIME, nowTs);
        initialValues.put(KEY_STAT, "0");
        long newsId = pqdb.insert(DATABASE_TABLE, null, initialValues);
        pqdb.close();DBHelper.close();
    	return newsId;
    }
    /**
     * Returns one line per row as id#title#artist#type#path#time#time2#stat. Note that type comes
     * before path here, unlike the other readers. Null columns concatenate as the text "null", so
     * a row not yet updated reads like "5#t#a#1#/p#T#null#0".
     */
    public String getAllNewMusic(int flag){
    	String feeds = "";
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getReadableDatabase();
    	Cursor musicRows = null;
    	if(flag==0){ // only rows with stat 0
    		musicRows = pqdb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID,KEY_TITLE, KEY_ARTIST
                    ,KEY_TYPE,KEY_PATH,KEY_TIME,KEY_TIME2,KEY_STAT},KEY_STAT + "=0", null, null, null, KEY_ROWID + " ASC", null);
    	}else{ // latest 150 rows of any stat
    		musicRows = pqdb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID,KEY_TITLE, KEY_ARTIST
                    ,KEY_TYPE,KEY_PATH,KEY_TIME,KEY_TIME2,KEY_STAT},null, null, null, null, KEY_ROWID + " DESC", "150");
    	}
        
        // The count check keeps the do/while from reading an empty cursor. moveToFirst plus
        // moveToNext visits each row once.
        if (musicRows.getCount()!=0){            	
            musicRows.moveToFirst();
            do{
            String theNewMusicId = musicRows.getString(0);
            String theNewMusicTitle = musicRows.getString(1);
            String theNewMusicArtist = musicRows.getString(2);
            String theNewMusicType = musicRows.getString(3);
            String theNewMusicPath = musicRows.getString(4);
            String theNewMusicTime = musicRows.getString(5);
            String theNewMusicTime2 = musicRows.getString(6);
            String theNewMusicStat = musicRows.getString(7);
            feeds += theNewMusicId+"#"+theNewMusicTitle+"#"+theNewMusicArtist+"#"+theNewMusicType+"#"+theNewMusicPath+"#"+theNewMusicTime+"#"+theNewMusicTime2+"#"+theNewMusicStat+"\n";
            }while(musicRows.moveToNext())	;        		
        }
        Log.d(TAG,"db getAllNewMusic");
        musicRows.close();
        pqdb.close();DBHelper.close();
    	// trim removes the final newline, and an empty result stays "".
    	return feeds.trim();
    }
    public int getAllMusicToday(){
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getReadableDatabase();
    	// Compares m_time as text against today's value from DateTimeHelper. The count is right
    	// only when both use the same sortable string format.
    	Cursor musicRows = pqdb.query("playqueue", new String[] {"_id"},
        KEY_TIME +">='"+DateTimeHelper.getTodayFull()+"'", null, null, null, null);            
        int result = musicRows.getCount();
        musicRows.close();
        pqdb.close();DBHelper.close();
        return result;
	}
    public int getNewMusicCount(){
    	DatabaseHelper DBHelper = new DatabaseHelper(this.context);
    	SQLiteDatabase pqdb = DBHelper.getReadableDatabase();
    	// Counts rows still at stat 0, matching what getAllNewMusic returns with flag 0.
    	Cursor musicRows = pqdb.query("playqueue", new String[] {"_id"},
        "stat=0", null, null, null, null);            
        int result = musicRows.getCount();
        musicRows.close();
        pqdb.close();DBHelper.close();
        return result;
	}
}
