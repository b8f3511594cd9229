/*
 * Constants for the app: the storage folder and file extension, remote endpoint addresses, package
 * ids of companion apps with their store links, downloader service class names and source labels.
 * The class extends a base CONF class, so code that reads through it sees these values alongside
 * the inherited ones, and a static field here hides any base field with the same name.
 */
package com.ixrolor.m;

public class CONF extends com.taldeza.config.CONF{
	/**
	 * MDownloadManAct puts this folder under external storage and adds "/tmp/" to it, and that
	 * directory is where the in-progress downloads are listed from.
	 */
	public static final String BASE_PATH="MyMovie";
	public static final String EXT=".mp4";
	public static final String GOOGLE_TRACKER_ID = "YOUR_GOOGLE_TRACKER_ID";
	public static final String SOFT_CODE="m";
	public static final String FB_APP_ID="YOUR_FB_APP_ID";
	public static final String FB_MOVIES_URL="http://update.vendor.example/mvlist.php";
	public static final String UPDATE_URL="http://update.vendor.example/muser.php";
	public static final String MVCAT_URL="http://update.vendor.example/mvcat.php";
	public static final String FB_HOST_SERVER_URL = "http://vendor.example/";
	public static final String HOST_PRODUCT_URI="fb-tube-downloader-youtube.php";
	public static final String FB_NAME_SPACE = "com_ixrolor_mn";
	public static final String FB_ACTION="like";
	public static final String MPV_PLAY="com.ixrolor.mn";
	public static final String MPV_PLAY_URL="market://details?id="+MPV_PLAY;
	public static final String A8_PLAY="com.ixrolor.mna8";
	public static final String A8_PLAY_URL="market://details?id="+A8_PLAY;
	public static final String A8_PLAY_URL2="http://vendor.example/a8-video-player.html";
	public static final String TUBE_DOWNLOADER="com.ixrolor.yd2";
	public static final String TUBE_DOWNLOADER_URL="http://vendor.example/tube-downloader-for-youtube.html?app";
	/**
	 * This is the same address as TUBE_DOWNLOADER_URL.
	 */
	public static final String TUBE_DOWNLOADER_URL2=TUBE_DOWNLOADER_URL;
	public static final boolean PLUGIN=true;
	public static final String EXT_PLG="com.ixrolor.qpy";
	public static final String EXT_PLG_URL="market://details?id="+EXT_PLG;
	public static final String EXT_PLG_URL2="http://vendor.example/qrcode-python.html";
	public static final String EXT_PLG_PLUS="com.ixrolor.qpyplus";
	/**
	 * These five entries are the fully qualified names of downloader classes in this package,
	 * numbered one to five.
	 */
	public static final String DOWNLOADER1_SRV_NAME="com.ixrolor.m.MyDownloader";
	public static final String DOWNLOADER2_SRV_NAME="com.ixrolor.m.MyDownloader2";
	public static final String DOWNLOADER3_SRV_NAME="com.ixrolor.m.MyDownloader3";
	public static final String DOWNLOADER4_SRV_NAME="com.ixrolor.m.MyDownloader4";
	public static final String DOWNLOADER5_SRV_NAME="com.ixrolor.m.MyDownloader5";
	public static final String QR_APP = "http://vendor.example/";
	public static final String QR_WH="250";
	public static final String PUBLISH_QR_IMAGE_URL="http://vendor.example/fb_publish.php";
	public static final String YDMOVIES_LIMIT="20";
	/**
	 * These three values are the labels for the sources a download can come from.
	 */
	public static final String DFROM_YD2="youtube";
	public static final String DFROM_LOCAL="download";
	public static final String DFROM_YP2="porn";
}
