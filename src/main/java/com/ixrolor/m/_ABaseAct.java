/*
 * Shared base for the app's list screens: it routes action bar, quick-action and notification
 * choices to other screens, picks a video player for local files and links, and queues downloads.
 * A download first writes a row through DownloadLog and then starts whichever of three downloader
 * services is not yet running. Network lists are fetched with NRequest.get2, cached in CacheLog
 * for an hour under the Base64 of the URL, turned into VideoItem rows and pushed into the adapter
 * each subclass supplies through getAdapter. Script and QR work goes to an external plugin app
 * through startActivityForResult, and onActivityResult routes the reply back by request code. Each
 * dialog is set up with a WBase setter immediately before showDialog is called with an id drawn
 * from dialogIndex.
 */
package com.ixrolor.m;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixrolor.mnlib.CatMan;
import com.ixrolor.mnlib.PlayQueue;
import com.ixrolor.mnlib.YDMovie;
import com.ixrolor.mnlib.YDParser;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.taldeza.common.GDBase;
import com.taldeza.db.CacheLog;
import com.taldeza.db.DownloadLog;
import com.taldeza.item.VideoItem;
import com.taldeza.lib.DownloadInfo;
import com.taldeza.util.Base64;
import com.taldeza.util.DateTimeHelper;
import com.taldeza.util.NAction;
import com.taldeza.util.NRequest;
import com.taldeza.util.NUtil;
import com.taldeza.util.VeDate;

import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.widget.ActionBarItem;
import greendroid.widget.ItemAdapter;
import greendroid.widget.NormalActionBarItem;
import greendroid.widget.QuickAction;
import greendroid.widget.QuickActionBar;
import greendroid.widget.QuickActionWidget;
import greendroid.widget.item.TextItem;

import java.io.File;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class _ABaseAct extends GDBase{
	protected static final String TAG = "_ABaseAct";
	/**
	 * Request code for the scan started in onQRCodeRead; onActivityResult matches on it to read
	 * the scan text.
	 */
	protected static final int SCRIPT_EXEC_CODE = 1235;
	/**
	 * Request code for the script run started in callPyApi; onActivityResult forwards its reply
	 * extras to pyHandler.
	 */
	protected static final int SCRIPT_EXEC_PY = 2235;
	/**
	 * Popup menu built by prepareQuickActionBar; it stays null until that method runs, and
	 * onHandleActionBarItemClick shows it for every item id it does not route itself.
	 */
	private QuickActionWidget mBar;

	/**
	 * List that doListURL and doSearchURL clear and refill; each subclass supplies the adapter
	 * behind its own screen.
	 */
	protected abstract ItemAdapter getAdapter();
	
	
	
	@Override
	public Class<?> getUpdateSrv() {
		return SrvUpdate.class;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Builds mBar first so it exists before any action bar click can reach the default branch.
	 * Item id 30 opens the profile. The overflow item gets id 10, which matches no case in
	 * onHandleActionBarItemClick and so pops up mBar.
	 */
	protected void initWidgetTabItem(int value){
		prepareQuickActionBar(0);
		addActionBarItem(
				getGDActionBar().newActionBarItem(NormalActionBarItem.class)
						.setDrawable(
								new ActionBarDrawable(this, R.drawable.ic_user)), 30);
		addActionBarItem(
	             getGDActionBar().newActionBarItem(NormalActionBarItem.class)
	                 .setDrawable(new ActionBarDrawable(this, R.drawable.ic_action_overflow)),
	             10);
	}
	
	/**
	 * Looks up an action word for the notification source in the ext parameters, preferring the
	 * per-source key over the global one. Known words open settings, about or feedback or start an
	 * update check; a value with the prefix handled by tapjoySelect passes on its text after the
	 * first colon; any other non-empty value is opened as a remote link. Example: from "news"
	 * reads notify_act_news, and if that holds "about" the about screen opens and the global key
	 * is ignored.
	 */
	public void onNotify(String from){
		
		String act = NAction.getExtP(getApplicationContext(), "notify_act");
		String act4t = NAction.getExtP(getApplicationContext(), "notify_act_"+from);
		Log.d(TAG, "onNotify:"+from+"-act:1:"+act4t+"-2:"+act); 
		// A non-empty per-source value wins outright; the global notify_act is consulted only when
		// it is empty.
		if(!act4t.equals("")){
			if(act4t.equals("setting")){
				onSetting(null);
			}else if(act4t.equals("about")){
				onAbout(null);
			}else if(act4t.equals("feedback")){
				onFeedback(null);
			}else if(act4t.equals("update")){
				checkUpdate(getApplicationContext(), false);
			}else if(act4t.startsWith("tapjoy:")){
				// parts[1] is the text between the first and second colon, so for the prefix
				// followed by ":offer" it is "offer" and anything after a further colon is
				// dropped.
				String parts[] = act4t.split(":");
				tapjoySelect(parts[1]);
			}else if(!act4t.equals("")&&!act4t.equals("-")){
				Intent intent = NAction.openRemoteLink(getApplicationContext(), act4t);
				startActivity(intent);
			}
		}else{
			if(act.equals("setting")){
				onSetting(null);
			}else if(act.equals("about")){
				onAbout(null);
			}else if(act.equals("feedback")){
				onFeedback(null);
			}else if(act.equals("update")){
				checkUpdate(getApplicationContext(), false);
			}else if(act.startsWith("tapjoy:")){
				String parts[] = act.split(":");
				tapjoySelect(parts[1]);
			}else if(!act.equals("")){
				Intent intent = NAction.openRemoteLink(getApplicationContext(), act);
				startActivity(intent);
			}
		}
	}
	
	public void onAbout(View v){
		Intent intent2 = new Intent(getApplicationContext(), OAboutAct.class);
		startActivity(intent2);
	}
	
	/**
	 * Opens the profile screen in favorites mode: an empty first extra, the my-movies label as the
	 * second, "0" as the third and "favorite" as the fourth.
	 */
	public void onProfile(View v){
		Intent intent2 = new Intent(getApplicationContext(), UProfileAct.class);
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", "");
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", getString(R.string.my_movies));
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", "0");
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", "favorite");
		startActivity(intent2);
	}
	
	public void onLocal(View v){
		Intent intent2 = new Intent(getApplicationContext(), MLocalAct.class);
		intent2.putExtra("from", "index");
		startActivity(intent2);
	}
	
	@Override
	public void onBack(View v){
		this.finish();
	}
	
	public void onSetting(View v){
		Intent intent2 = new Intent(getApplicationContext(), MSettingAct.class);
		startActivity(intent2);
	}
	
	public void onMan(View v){
		Intent intent2 = new Intent(getApplicationContext(), MDownloadManAct.class);
		startActivity(intent2);
	}
	
	/**
	 * Ids 3, 4, 20 and 30 open screens; any other id, including the overflow item 10, shows mBar
	 * anchored to the item's view, which needs prepareQuickActionBar to have run first. The
	 * superclass handler still runs afterward and its result is returned.
	 */
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
      // Handle item selection
      switch (item.getItemId()) {
          case 3:
          	onSetting(null);
              break;
          case 4:
          	onAbout(null);
              break;
          case 20:
          	onSearch(null);
              break;
          case 30:
          	onProfile(null);
              break;
          default:
          	mBar.show(item.getItemView());
              break;
      }
      return super.onHandleActionBarItemClick(item, position);
	}
	
	public void onSearch(View v){
		Intent intent2 = new Intent(getApplicationContext(), MSearchAct.class);
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", "search");
		startActivity(intent2);
		Log.d(TAG, "onSearch");
	}
	
	public void playFromLocal(String path){
			// The CPU process and feature strings are only written to the log here.
			String process = NUtil.getCpuProcessFromByInfo();
			String features = NUtil.getCpuFeaturesFromByInfo();
			Log.d(TAG, "process info:"+process+"-features:"+features);
			if(NAction.getCode(getApplicationContext()).startsWith("mn")){
				String a8Name = NAction.getExtP(getApplicationContext(), "extend_a8_pkg");
				if(a8Name.equals("")){
					a8Name = "com.ixrolor.mna8";
				}
				
				if(NUtil.checkAppInstalledByName(getApplicationContext(), a8Name)){
	 				Intent intent=new Intent();
		   			 intent.setClassName(a8Name, "com.ixrolor.mna8.PLAPlayerAct");
		   			 intent.setAction("android.intent.action.VIEW");
					// The external player gets the path through Uri.parse as given, whereas the
					// in-app fallback wraps it with Uri.fromFile to build a file URI.
					Uri uri = Uri.parse(path);
					intent.setDataAndType(uri, "video/*");
					startActivity(intent);
	 	    	}else{
	 				Intent intent = new Intent(this, PLAPlayerAct.class);
	 				ArrayList<Uri> playlist = new ArrayList<Uri>();
	 	        		File tempFile = new File(path);
	 	        		Uri tempUri = Uri.fromFile(tempFile);
	 	        		playlist.add(tempUri);

	 				// The in-app player receives a one-entry playlist, and index 0 selects that
	 				// single entry.
	 				intent.putExtra("selected", 0);
	 				intent.putExtra("playlist", playlist);
	 				intent.setAction(Intent.ACTION_VIEW);
	 				intent.setData(tempUri);
	 				startActivity(intent);
	 	    		
	 				
	 	    	}
			}else{
				// call the A8 player when it is required
				if(NAction.getExtP(getApplicationContext(), "extend_a8_needed").equals("1")){
					String pkgName = NAction.getExtP(getApplicationContext(), "extend_a8_pkg");
					if(pkgName.equals("")){
						pkgName = "com.ixrolor.mna8";
					}
					if(NUtil.checkAppInstalledByName(getApplicationContext(), pkgName)){
		 				Intent intent=new Intent();
			   			 intent.setClassName(pkgName, "com.ixrolor.mna8.PLAPlayerAct");
			   			 intent.setAction("android.intent.action.VIEW");
						Uri uri = Uri.parse(path);
						intent.setDataAndType(uri, "video/*");
						startActivity(intent);
		 	    	}else{
		 	    		// The confirm button opens the install link from extend_a8_play_url, or a
		 	    		// store default when that parameter is empty; no cancel listener is set.
		 	    		WBase.setTxtDialogParam(0, R.string.pls_install_a8_play, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String pkgUrl = NAction.getExtP(getApplicationContext(), "extend_a8_play_url");
								if(pkgUrl.equals("")){
									pkgUrl = "market://details?id=com.ixrolor.mna8";
								}
								Intent intent = NAction.openRemoteLink(getApplicationContext(), pkgUrl);
								startActivity(intent);
							}
						}, null);
						// Activity.showDialog builds a dialog once per id and reuses it afterward,
						// so bumping dialogIndex gives the next prompt an id not used before.
						showDialog(dialogIndex+1);
						++dialogIndex;						
		 	    	}
				}else{
					Intent it = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.parse(path);
					it.setDataAndType(uri, "video/*");
					startActivity(it);
				}
			}
	}
	
	/**
	 * Opens the search screen in browse mode, passing url, nav, desc and icon as the first,
	 * second, fifth and sixth extras, with "0" as the third.
	 */
	public void doSearch(String url,  
			String nav,
			String desc, 
			String icon){
		Intent intent2 = new Intent(this, MSearchAct.class);
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", url);
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", nav);
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", "0");
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", "browse");
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", desc);
		intent2.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", icon);
		startActivity(intent2);		
	}
	
	/**
	 * Same choice as playFromLocal, but for links. Outside "mn", the player in "com.ixrolor.mn" is
	 * tried before asking the user to install one.
	 */
	public void playFromRemote(String link){
		// For "mn" codes the fallback playlist holds the parsed link itself rather than a file
		// URI, since a link has no local file behind it.
		if(NAction.getCode(getApplicationContext()).startsWith("mn")){
			String a8Name = NAction.getExtP(getApplicationContext(), "extend_a8_pkg");
			if(a8Name.equals("")){
				a8Name = "com.ixrolor.mna8";
			}
			
			if(NUtil.checkAppInstalledByName(getApplicationContext(), a8Name)){
 				Intent intent=new Intent();
	   			 intent.setClassName(a8Name, "com.ixrolor.mna8.PLAPlayerAct");
	   			 intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(link);
				intent.setDataAndType(uri, "video/*");
				startActivity(intent);
 	    	}else{
 	    		Intent intent = new Intent(this, PLAPlayerAct.class);
 				ArrayList<Uri> playlist = new ArrayList<Uri>();
 	        		Uri tempUri = Uri.parse(link);
 	        		playlist.add(tempUri);

 				intent.putExtra("selected", 0);
 				intent.putExtra("playlist", playlist);
 				intent.setAction(Intent.ACTION_VIEW);
 				intent.setData(tempUri);
 				startActivity(intent);
 	    		
 	    	}
		}else{
			// Outside "mn" the external player is tried first whatever extend_a8_needed says,
			// unlike playFromLocal.
			String pkgName = NAction.getExtP(getApplicationContext(), "extend_a8_pkg");
			if(pkgName.equals("")){
				pkgName = "com.ixrolor.mna8";
			}
			if(NUtil.checkAppInstalledByName(getApplicationContext(), pkgName)){
 				Intent intent=new Intent();
	   			 intent.setClassName(pkgName, "com.ixrolor.mna8.PLAPlayerAct");
	   			 intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(link);
				intent.setDataAndType(uri, "video/*");
				startActivity(intent);
 	    	}else{
 	    		String mpvName = "com.ixrolor.mn";
 	    		// Second choice: the PLAPlayerAct class inside the other installed package,
 	    		// launched by explicit class name.
 	    		if(NUtil.checkAppInstalledByName(getApplicationContext(), mpvName)){
 	    			Intent intent = new Intent();
	 	    		intent.setClassName(mpvName, "com.ixrolor.m.PLAPlayerAct");
	 	    		intent.setAction("android.intent.action.VIEW");
	 	    		Uri uri = Uri.parse(link);
	 	    		intent.setDataAndType(uri, "video/*");
	 	    		startActivity(intent);
 	    		}else{ 	    		
	 	    		WBase.setTxtDialogParam(0, R.string.pls_install_a8_play, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String pkgUrl = NAction.getExtP(getApplicationContext(), "extend_a8_play_url");
							if(pkgUrl.equals("")){
								pkgUrl = "market://details?id=com.ixrolor.mna8";
							}
							// If opening the store link throws, for example when no activity can
							// handle it, a web page link is opened instead.
							try {
								Intent intent = NAction.openRemoteLink(getApplicationContext(), pkgUrl);
								startActivity(intent);
							} catch (Exception e) {
								pkgUrl = "http://vendor.example/a8-video-player.html";
								Intent intent = NAction.openRemoteLink(getApplicationContext(), pkgUrl);
								startActivity(intent);
							}
							
						}
					}, null);
					showDialog(dialogIndex+1);
					++dialogIndex;						
	 	    	}
 	    		
 	    	}	
		}				
	}
	
	/**
	 * Reads tags 0 to 7 of the tapped item (source, detail URL, title, category, thumbnail,
	 * content, statistics, video) and forwards them in that order as the eight numbered extras of
	 * the detail screen. A null item or a missing tag 0 does nothing; other missing tags become
	 * empty strings, except statistics, which defaults to "0". doListURL and doSearchURL set the
	 * tags in this same order.
	 */
	public void viewMovie(TextItem textItem){
		if(textItem!=null){
			Object ofrom = textItem.getTag(0);
			if(ofrom!=null){
				String from = ofrom.toString();
				String detailUrl = "";
				Object odetailUrl = textItem.getTag(1);
				String title = "";
				Object otitle = textItem.getTag(2);
				String category = "";
				Object ocategory = textItem.getTag(3);
				String thumbnailUrl = "";
				Object othumbnailUrl = textItem.getTag(4);
				String content = "";
				Object ocontent = textItem.getTag(5);
				String statistics = "0";
				Object ostatistics = textItem.getTag(6);
				String video = "";
				Object ovideo = textItem.getTag(7);
				if(odetailUrl!=null){
					detailUrl = odetailUrl.toString();
				}
				if(otitle!=null){
					title = otitle.toString();
				}
				if(ocategory!=null){
					category = ocategory.toString();
				}
				if(othumbnailUrl!=null){
					thumbnailUrl = othumbnailUrl.toString();
				}
				if(ocontent!=null){
					content = ocontent.toString();
				}
				if(ostatistics!=null){
					statistics = ostatistics.toString();
				}
				if(ovideo!=null){
					video = ovideo.toString();
				}
					
					Intent intent = new Intent(getApplicationContext(), UDetailViewAct.class);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", from);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", detailUrl);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", title);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", category);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", thumbnailUrl);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", content);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL7", statistics);
					intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL8", video);
					startActivity(intent);					
				
			}
		}

	}
	
	/**
	 * Records the job and starts a downloader service. On a first request any earlier row with the
	 * same id and file name is deleted before a new DownloadInfo with zero sizes and the value 10
	 * is saved; a retry only rewrites the link and that same value 10 on the row found by file
	 * name. The file name is artist, underscore, title and ext, so artist Band, title Song and ext
	 * ".mp4" give "Band_Song.mp4".
	 */
	public void download(String title, 
			String link, 
			String artist, 
			String album, 
			boolean play, 
			String yid, 
			int quality,
			long cs,
			boolean isFirst,
			String ext){
		DownloadLog dao = new DownloadLog(getApplicationContext());
		String filename = artist+"_"+title+ext;
		if(isFirst){
			NAction.recordUseLog(getApplicationContext(), "download", filename);
			ArrayList<DownloadInfo> infos = new ArrayList<DownloadInfo>();
			DownloadInfo info = new DownloadInfo(0, 0L, 0L, 0L, 
					link,
					filename,
					yid,
					quality,
					10,
					title,
					artist,
					album
					);
			infos.add(info);
			dao.deleteL(yid, filename);
			dao.saveInfos(infos, 0);
		}else{
			NAction.recordUseLog(getApplicationContext(), "redownload", filename);
			dao.updataStatAndUrlByPath(filename, link, 10, 0);
		}
		Log.d(TAG, "download:(title)"+title+"(link)"+link+"(artist)"+artist+"(ext)"+ext);
		// The three downloader services act as slots: the first one not running takes the job, and
		// when all three are busy the request only shows a toast. The service gets the path, link,
		// title, artist, album, play as "1" or "0", and cs as a decimal string.
		if(!NUtil.isRunning(getApplicationContext(), "com.ixrolor.m.MyDownloader")){
			Toast.makeText(getApplicationContext(), MessageFormat.format(getString(R.string.download_file), title), Toast.LENGTH_LONG).show();
			Intent myIntent = new Intent(getApplicationContext(), MyDownloader.class);
			// The path passed to the service uses a slash, e.g. "Band/Song.mp4", while the log row
			// is keyed by the underscore form "Band_Song.mp4".
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", artist+"/"+title+ext);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", link);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", title);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", artist);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", album);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", play?"1":"0");
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL7", String.valueOf(cs));
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL8", ext);
			startService(myIntent);
		}else if(!NUtil.isRunning(getApplicationContext(), "com.ixrolor.m.MyDownloader2")){
			Toast.makeText(getApplicationContext(), MessageFormat.format(getString(R.string.download_file), title), Toast.LENGTH_LONG).show();
			Intent myIntent = new Intent(getApplicationContext(), MyDownloader2.class);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", artist+"/"+title+ext);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", link);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", title);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", artist);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", album);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", play?"1":"0");
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL7", String.valueOf(cs));
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL8", ext);
			startService(myIntent);
		}else if(!NUtil.isRunning(getApplicationContext(), "com.ixrolor.m.MyDownloader3")){
			Toast.makeText(getApplicationContext(), MessageFormat.format(getString(R.string.download_file), title), Toast.LENGTH_LONG).show();
			Intent myIntent = new Intent(getApplicationContext(), MyDownloader3.class);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", artist+"/"+title+ext);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", link);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", title);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", artist);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", album);
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", play?"1":"0");
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL7", String.valueOf(cs));
			myIntent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL8", ext);
			startService(myIntent);
		}else{
			Toast.makeText(getApplicationContext(), R.string.max_downloader, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Positions 0 and 1 are always about and settings; the downloads entry at position 2 is added
	 * only for app codes starting with "yd", so only then can case 2 of mActionListener fire.
	 */
	protected void prepareQuickActionBar(int value) {
		mBar = new QuickActionBar(this);
		mBar.addQuickAction(new MyQuickAction(this, R.drawable.ic_about,
				R.string.m_title_aboutus));
		mBar.addQuickAction(new MyQuickAction(this, R.drawable.ic_setting,
				R.string.m_title_4));
		if(NAction.getCode(getApplicationContext()).startsWith("yd")){
			mBar.addQuickAction(new MyQuickAction(this, R.drawable.ic_downloaded,
						R.string.m_title_download));
		}
		mBar.setOnQuickActionClickListener(mActionListener);
	}

	/**
	 * Maps quick-action positions to screens; the order has to match the addQuickAction calls in
	 * prepareQuickActionBar.
	 */
	protected QuickActionWidget.OnQuickActionClickListener mActionListener = new QuickActionWidget.OnQuickActionClickListener() {
		@Override
		public void onQuickActionClicked(QuickActionWidget widget, int position) {
			switch (position) {
			case 0:onAbout(null);
				break;
			case 1:onSetting(null);
				break;
			case 2:onMan(null);
				break;
			}
		}
	};
	
	/**
	 * Quick action whose icon is tinted through a LightingColorFilter before being handed to
	 * QuickAction.
	 */
	protected static class MyQuickAction extends QuickAction {

		/**
		 * Multiplying every color channel by black and adding black sets red, green and blue to
		 * zero while alpha is kept, so the icon draws as a black silhouette.
		 */
		protected static final ColorFilter BLACK_CF = new LightingColorFilter(
				Color.BLACK, Color.BLACK);

		/**
		 * Multiplying by white keeps each channel and adding white pushes it to 255, which would
		 * turn the icon white; buildDrawable applies BLACK_CF.
		 */
		protected static final ColorFilter WHITE_CF = new LightingColorFilter(
				Color.WHITE, Color.WHITE);

		public MyQuickAction(Context ctx, int drawableId, int titleId) {
			super(ctx, buildDrawable(ctx, drawableId), titleId);
		}

		protected static Drawable buildDrawable(Context ctx, int drawableId) {
			Drawable d = ctx.getResources().getDrawable(drawableId);
			d.setColorFilter(BLACK_CF);
			return d;
		}
	}

	/**
	 * Retry path: calls download with isFirst false, so the existing row is updated by file name
	 * instead of recreated, with an empty album and play off.
	 */
	public void reDownloadMovie(
			String sAddr, 
			String addr, 
			String title, 
			String artist,
			long cs,
			int quality,
			String ext){
		
			download(title, addr, artist, "", false, sAddr, quality, cs, false,ext);
	}		
	
	
	/**
	 * Prepends a PROXY assignment to the script so it uses the configured proxy: host h with no
	 * port gives {'http':'h:80'}, no host gives an empty dict. It then launches MPyApi in the
	 * plugin named by ext_plugin (or its default), else in the plus package, passing app code, act
	 * onPyApi, flag, param and the script. The reply returns through onActivityResult under
	 * SCRIPT_EXEC_PY; with neither plugin installed, a dialog offers the install link.
	 */
	public void callPyApi(String flag, String param, String pyCode){
	    		String proxyHost = NAction.getProxyHost(getApplicationContext());
	    		String proxyPort = NAction.getProxyPort(getApplicationContext());
	    		String proxyCode = "";
	    		if(!proxyHost.equals("")){
	    			if(proxyPort.equals("")){
	    				proxyPort = "80";
	    			}
	    			proxyCode = "PROXY = {'http':'"+proxyHost+":"+proxyPort+"'}\n";
	    		}else{
	    			proxyCode = "PROXY = {}\n";
	    		}
	    		String extPlgPlusName = "com.ixrolor.qpyplus";
	    		String extPlgName = NAction.getExtP(getApplicationContext(), "ext_plugin");
	    		if(extPlgName.equals("")){
	    			extPlgName = "com.ixrolor.qpy";
	    		}
	 	    	if(NUtil.checkAppInstalledByName(getApplicationContext(), extPlgName)){
	 	    		Intent intent=new Intent();
	 	    		intent.setClassName(extPlgName, extPlgName+".MPyApi"); //这里是你希望访问的类的所在处
	 	    		intent.setAction(extPlgName+".action.MPyApi");
	 	    		Bundle mBundle = new Bundle();
	 	    		mBundle.putString("app", NAction.getCode(getApplicationContext()));
	 	    		mBundle.putString("act", "onPyApi");
	 	    		mBundle.putString("flag", flag);
	 	    		mBundle.putString("param", param);
	 	    		mBundle.putString("pycode", proxyCode+pyCode);
	 	    		intent.putExtras(mBundle);
	 	    		startActivityForResult(intent, SCRIPT_EXEC_PY);
	 	    	}else if(NUtil.checkAppInstalledByName(getApplicationContext(), extPlgPlusName)){
	 	    		Intent intent=new Intent();
	 	    		intent.setClassName(extPlgPlusName, extPlgPlusName+".MPyApi"); //这里是你希望访问的类的所在处
	 	    		intent.setAction(extPlgPlusName+".action.MPyApi");
	 	    		Bundle mBundle = new Bundle();
	 	    		mBundle.putString("app", NAction.getCode(getApplicationContext()));
	 	    		mBundle.putString("act", "onPyApi");
	 	    		mBundle.putString("flag", flag);
	 	    		mBundle.putString("param", param);
	 	    		mBundle.putString("pycode", proxyCode+pyCode);
	 	    		intent.putExtras(mBundle);
	 	    		startActivityForResult(intent, SCRIPT_EXEC_PY);
	 	    	}else{
	 	    		WBase.setTxtDialogParam(0, R.string.pls_install_ext_plg, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String plgUrl = NAction.getExtP(getApplicationContext(), "ext_plugin_pkg");
						if(plgUrl.equals("")){
							plgUrl = "market://details?id=com.ixrolor.qpy";
						}
						try {
							Intent intent = NAction.openRemoteLink(getApplicationContext(), plgUrl);
							startActivity(intent);
						} catch (Exception e) {
							plgUrl = "http://vendor.example/qrcode-python.html";
							Intent intent = NAction.openRemoteLink(getApplicationContext(), plgUrl);
							startActivity(intent);
						}
						
					}
				}, null);
				showDialog(dialogIndex+1);
				++dialogIndex;	
	 	    	}
	}
	
	/**
	 * Saves the feed extra of the launching intent in CacheLog under title plus ext, then either
	 * plays or downloads. Play adds the title to PlayQueue and streams the link through
	 * playFromRemote. Download first looks up the remote size; when getSizeAsM reports zero or
	 * more, a confirm dialog showing the size comes before the download, otherwise the download
	 * starts without asking.
	 */
	public void downloadMovie(
			String sAddr, 
			String addr, 
			String title, 
			String artist,
			boolean play,
			int quality,
			String ext){
		String fileLastName = title+ext;
		String feed = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL8");
		CacheLog dao = new CacheLog(getApplicationContext());
		dao.set(fileLastName, feed, 20, 0L);
		if(play){
			PlayQueue pq = new PlayQueue(getApplicationContext());
			pq.insertNewMusic(title, artist, "YouTube", "", addr);
			playFromRemote(addr);
		}else{
			openWaitWindow();
			// The size lookup returns its value directly, so this call blocks until the size is
			// known, and the wait window covers that time.
			long cs = NAction.getRemouteSize(getApplicationContext(), addr, 0L);
			closeWaitWindow();
			int sizeM = NUtil.getSizeAsM(cs);
			String sizeMs = NUtil.getSizeAsMS(cs);
			if(sizeM>=0){			
				WBase.setTxtDialogParam(R.drawable.alert_dialog_icon, R.string.confirm_title,
						MessageFormat.format(getString(R.string.confirm_download_with_size), artist, title, sizeMs), 
						new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download(title, addr, artist, "", false, sAddr, quality, 0L, true,ext);
					}
				}, null);
				// The 3000 offset keeps these confirm dialog ids in a different range from the
				// dialogIndex+1 install prompts.
				showDialog(dialogIndex+3000);
				++dialogIndex;	
			}else{
				download(title, addr, artist, "", false, sAddr, quality, 0L, true,ext);
			}	
		}
	}	
	
	@Override
	public String confGetUpdateURL() {
		return "http://update.vendor.example/muser.php";
	}

	/**
	 * Clears the adapter, fetches url and caches the raw reply for 3600000 ms, one hour, under the
	 * Base64 of the URL. The reply is read as a JSON array of objects with title, desc, thumb,
	 * link, updated and src; entries with an empty title are skipped. Each row shows the age of
	 * updated against now and carries its tags in the order viewMovie reads them, plus the
	 * category from the launching intent as tag 8.
	 */
	public void doListURL(final String url, boolean open){
		getAdapter().clear();
		if(open){
			openWaitWindow();
		}		
		NRequest.get2(getApplicationContext(), url, null, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(String response) {
				CacheLog cDL = new CacheLog(getApplicationContext());
				cDL.set(Base64.encode(url), response, 0, 3600000L);			
				String cat = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
				
				try {
					// A missing key throws JSONException from getString and ends the loop: rows
					// already added stay in the adapter, notifyDataSetChanged is skipped, and only
					// the wait window is closed.
					JSONArray jsa = new JSONArray(response);
					for(int i=0;i<jsa.length();i++){
						JSONObject item = jsa.getJSONObject(i);
						String title = item.getString("title");
						if(!title.equals("")){
							String desc = item.getString("desc");
							String thumb = item.getString("thumb");
							String link = item.getString("link");
							String updated = item.getString("updated");
							
							String src = item.getString("src");
							String end = VeDate.getStringDate();
							// Both times are passed as strings here, while the feed paths parse
							// them into Date objects first.
							String upTime = DateTimeHelper.getDiff(updated, end);
							VideoItem tItem = new VideoItem(title, getString(R.string.last_updated)+upTime, thumb, "", 0);
							tItem.setTag(0, src);
							tItem.setTag(1, link);
							tItem.setTag(2, title);
							tItem.setTag(3, cat);
							tItem.setTag(4, thumb);
							tItem.setTag(5, desc);
							tItem.setTag(6, "0");
							tItem.setTag(7, thumb);
							tItem.setTag(8, cat);
							getAdapter().add(tItem);
						}						
					}
					getAdapter().notifyDataSetChanged();
					closeWaitWindow();
				} catch (JSONException e) {
					Log.d(TAG, "exception:"+e.getMessage());
					e.printStackTrace();
					closeWaitWindow();
				}

			}
			
			@Override
			public void onFailure(Throwable error) {
				closeWaitWindow();
				Toast.makeText(getApplicationContext(), R.string.get_data_failure, Toast.LENGTH_LONG).show();
			}
		});	
	}
	
	
	/**
	 * Maps the app code prefix to a source label: codes starting with "yd" or "td" get their own
	 * labels, and every other code gets "download".
	 */
	public String getDfrom(){
		String dfrom = "";		
		String code = NAction.getCode(getApplicationContext());
		if(code.startsWith("yd")){
			dfrom = "youtube";
		}else if(code.startsWith("td")){
			dfrom = "porn";
		}else{
			dfrom = "download";
		}
		
		return dfrom;
	}
	
	/**
	 * Fetches the feed entry for one video id, caches it for an hour under the Base64 of the URL
	 * and parses it with YDParser. The parsed movies are read back from the static YDParser.hash,
	 * and the first one opens the detail screen with its fields as the eight numbered extras. A
	 * NullPointerException while parsing or reading fields shows a retry toast instead.
	 */
	public void entryMovieDetail(final String yid, final boolean waitFlag){
		if(waitFlag){
			openWaitWindow();
		}		
		final String url = "http://gdata.youtube.com/feeds/api/videos/"+yid;
		Log.d(TAG, "entryMovieDetail:"+url);
		NRequest.get2(getApplicationContext(), url, null, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(String response) {	
				
				try {
					CacheLog cDL = new CacheLog(getApplicationContext());
					cDL.set(Base64.encode(url), response, 0, 3600000L);			
		    		YDParser ydparser = new YDParser(true);	
					
					ydparser.parse(response);
					
					Vector ydmovies = (Vector) YDParser.hash.get("ydmovies");
					if(ydmovies!=null){
						if(ydmovies.size()>0){
							YDMovie ydmovie = (YDMovie)ydmovies.elementAt(0);
							String upTime = "";
							// The first pattern matches timestamps such as
							// "2012-05-01T10:20:30.000Z", read as UTC (the Z). When parsing fails,
							// the raw string is shown instead of an age.
							SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
							df1.setTimeZone(TimeZone.getTimeZone("UTC"));
							SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							try {
								Date beginx = df1.parse(ydmovie.updated);
								// The current time comes from VeDate as a local text time parsed
								// in the default zone, while the begin time is read as UTC, so
								// getDiff compares two absolute instants.
								Date endx = df2.parse(VeDate.getStringDate());
								upTime = DateTimeHelper.getDiff(beginx, endx);
							} catch (IllegalArgumentException e) {

								upTime = ydmovie.updated;
							} catch (ParseException e) {

								e.printStackTrace();
								upTime = ydmovie.updated;
							}	
		    				
			    			Intent intent = new Intent(getApplicationContext(), UDetailViewAct.class);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", "YouTube");
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", ydmovie.detailUrl);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", ydmovie.title);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", ydmovie.category);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", ydmovie.thumbnailUrl);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", ydmovie.content);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL7", ydmovie.statistics);
							intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL8", ydmovie.category);
							startActivity(intent);
			    			Log.d(TAG, ydmovie.toString());
							
						}
					}
				} catch (NullPointerException e) {
					Toast.makeText(getApplicationContext(), R.string.exception_try_again, Toast.LENGTH_SHORT).show();
				}
				// The wait window is closed here only when this call opened it.
				if(waitFlag){
					closeWaitWindow();
				}

			}
			
			@Override
			public void onFailure(Throwable error) {
				closeWaitWindow();
				Toast.makeText(getApplicationContext(), R.string.get_data_failure, Toast.LENGTH_LONG).show();
			}
		});	
	}
	
	
	/**
	 * Works like doListURL, but the reply is a feed parsed with YDParser(false), and the number of
	 * rows shown is capped: total when positive, otherwise the conf_ydmovies_limit parameter,
	 * default 20. Example: with 35 results, total 0 and no parameter, 20 rows appear; with total
	 * 50, all 35 appear.
	 */
	public void doSearchURL(final String url, final boolean waitFlag, final int total){
		getAdapter().clear();
		if(waitFlag){
			openWaitWindow();
		}		
		NRequest.get2(getApplicationContext(), url, null, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(String response) {
				CacheLog cDL = new CacheLog(getApplicationContext());
				cDL.set(Base64.encode(url), response, 0, 3600000L);			
				String cat = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
				
	    		YDParser ydparser = new YDParser(false);	
				ydparser.parse(response);

				Vector ydmovies = (Vector) YDParser.hash.get("ydmovies");
				if(ydmovies!=null){
					int fLimit = ydmovies.size();
					String cTotal = NAction.getExtP(getApplicationContext(), "conf_ydmovies_limit");
					if(cTotal.equals("")){
						cTotal = "20";
					}
					// parseInt throws NumberFormatException on a non-numeric parameter value, and
					// that exception leaves onSuccess before any row is added.
					int cLimit = Integer.parseInt(cTotal);
					if(total>0){
						cLimit = total;
					}
					if(fLimit>cLimit){ // truncate results
						fLimit = cLimit;
					}
					for(int i=0;i<fLimit;i++){
						YDMovie ydmovie = (YDMovie)ydmovies.elementAt(i);
						String upTime = "";
						// Same UTC parse as entryMovieDetail; a failed parse shows the raw updated
						// text in place of an age.
						SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
						df1.setTimeZone(TimeZone.getTimeZone("UTC"));
						SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try {
							Date beginx = df1.parse(ydmovie.updated);
							Date endx = df2.parse(VeDate.getStringDate());
							upTime = DateTimeHelper.getDiff(beginx, endx);
						} catch (IllegalArgumentException e) {

							upTime = ydmovie.updated;
						} catch (ParseException e) {

							e.printStackTrace();
							upTime = ydmovie.updated;
						}
						VideoItem tItem = new VideoItem(ydmovie.title, getString(R.string.last_updated)+upTime, ydmovie.thumbnailUrl, "", 0);
						// Tag 0 is "YouTube" only when no custom search API URL is configured;
						// viewMovie later forwards it as the source.
						if(NAction.getExtP(getApplicationContext(), "api_search_url").equals("")){
							tItem.setTag(0, "YouTube");
						}else{
							tItem.setTag(0, "Other");
						}
						tItem.setTag(1, ydmovie.detailUrl);
						tItem.setTag(2, ydmovie.title);
						tItem.setTag(3, ydmovie.category);
						tItem.setTag(4, ydmovie.thumbnailUrl);
						tItem.setTag(5, ydmovie.content);
						tItem.setTag(6, ydmovie.statistics);
						tItem.setTag(7, ydmovie.thumbnailUrl);
						tItem.setTag(8, cat);
						getAdapter().add(tItem);	
					}
					getAdapter().notifyDataSetChanged();
				}else{
					Toast.makeText(getApplicationContext(), R.string.exception_try_again, Toast.LENGTH_SHORT).show();
				}
				if(waitFlag){
					closeWaitWindow();
				}
			
			}
			
			@Override
			public void onFailure(Throwable error) {
				closeWaitWindow();
				Toast.makeText(getApplicationContext(), R.string.net_error, Toast.LENGTH_LONG).show();
			}
		});	
	}	
	
	/**
	 * Asks a plugin app to scan a QR code through the SCAN intent restricted with setPackage,
	 * trying the package named by ext_plugin (or its default) before the plus package; the result
	 * comes back under SCRIPT_EXEC_CODE. With neither installed, a dialog offers the plugin's
	 * install link, falling back to a web page if the store link cannot be opened.
	 */
	protected void onQRCodeRead(){
		String extPlgPlusName = "com.ixrolor.qpyplus";
		String extPlgName = NAction.getExtP(getApplicationContext(), "ext_plugin");
		if(extPlgName.equals("")){
			extPlgName = "com.ixrolor.qpy";
		}
 	    	if(NUtil.checkAppInstalledByName(getApplicationContext(), extPlgName)){
 	    		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				intent.setPackage(extPlgName);
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				startActivityForResult(intent, SCRIPT_EXEC_CODE);	 	    		
 	    	}else if(NUtil.checkAppInstalledByName(getApplicationContext(), extPlgPlusName)){
 	    		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				intent.setPackage(extPlgPlusName);
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				startActivityForResult(intent, SCRIPT_EXEC_CODE);
 	    	}else{
 	    		WBase.setTxtDialogParam(0, R.string.pls_install_ext_plg, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String plgUrl = NAction.getExtP(getApplicationContext(), "ext_plugin_pkg");
						if(plgUrl.equals("")){
							plgUrl = "market://details?id=com.ixrolor.qpy";
						}							
						try {
							Intent intent = NAction.openRemoteLink(getApplicationContext(), plgUrl);
							startActivity(intent);
						} catch (Exception e) {
							plgUrl = "http://vendor.example/qrcode-python.html";
							Intent intent = NAction.openRemoteLink(getApplicationContext(), plgUrl);
							startActivity(intent);
						}
						
					}
				}, null);
				showDialog(dialogIndex+1);
				++dialogIndex;	
				
 	    	}
	}
	
	/**
	 * Scan text starting with "http" is treated as a link whose parameter t names the query
	 * parameter holding the payload: for ...?t=v&v=YouTube%7Cabc, t is "v" and the decoded value
	 * "YouTube|abc" is passed on. Without t the whole link is used, and text that is not a link
	 * goes to parseAndAct unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == SCRIPT_EXEC_CODE)
	    	{
	    		if (resultCode == Activity.RESULT_OK)
	    		{
				String xcontents = data.getStringExtra("SCAN_RESULT");
				String format = data.getStringExtra("SCAN_RESULT_FORMAT");
				Log.d(TAG, "SCAN_RESULT:"+xcontents);
				if(xcontents.startsWith("http")){
					// URLDecoder.decode without a charset argument decodes with the platform
					// default encoding.
					String t = URLDecoder.decode(NUtil.getParameterFromUrl(xcontents, "t"));
					String contents = "";
					if(t.equals("")){
						contents = xcontents;
					}else{
						contents = URLDecoder.decode(NUtil.getParameterFromUrl(xcontents, t));
					}
					parseAndAct(format, contents);
				}else{
	    		
					parseAndAct(format, xcontents);
				}

	    		}
	    	}else if(requestCode == SCRIPT_EXEC_PY){
	    		// The reply extras are posted to pyHandler instead of going straight to pyOtherDo,
	    		// so the subclass hook runs in a later pass of the handler's message loop.
	    		Message msg = new Message();
	    		msg.what = 0;
	    		if(data!=null){
	    			msg.obj = data.getExtras();
	    			pyHandler.sendMessage(msg);
	    		}else{
	    			Toast.makeText(getApplicationContext(), R.string.read_param_err, Toast.LENGTH_SHORT).show();
	    		}

	    	} 
	}		
	
	/**
	 * Acts only on QR_CODE payloads with exactly two pipe-separated parts whose source is YouTube:
	 * "YouTube|abc123" opens the detail for abc123 with the wait window. "YouTube|a|b" has three
	 * parts and shows the read-failed toast; another source shows the execute-failed toast.
	 */
	protected void parseAndAct(String format, String contents){
		Log.d(TAG, "parseAndAct:"+contents);
		if(format.equals("QR_CODE")){
			// The pipe is escaped because split takes a regular expression, and a bare | there
			// would match the empty string and split between every character.
			String parts[] = contents.split("\\|");
			if(parts.length==2){
				String src = parts[0];
				String aid = parts[1];
				if(src.equals("YouTube")){
					entryMovieDetail(aid, true);
				}else{
					Toast.makeText(getApplicationContext(), R.string.qr_execute_failed, Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getApplicationContext(), R.string.qr_read_failed, Toast.LENGTH_SHORT).show();
			}			
			
		}else{
			Toast.makeText(getApplicationContext(), R.string.qr_read_none, Toast.LENGTH_SHORT).show();	
		}
	}
	
    /**
     * Delivers script results to the subclass; only what == 0, the value onActivityResult sets, is
     * acted on.
     */
    Handler pyHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				Bundle bundle = (Bundle)msg.obj;
	    		pyOtherDo(bundle);
			}
	
		}
		
	};

    /**
     * Any message sent to this handler closes the wait window, whatever it carries.
     */
    Handler myHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			closeWaitWindow();
		}
		
	};
	
	/**
	 * Subclass hook that receives the extras returned by the script plugin.
	 */
	protected abstract void pyOtherDo(Bundle bundle);
	
	/**
	 * Subclass hook that rebuilds the dashboard; onNavNew calls it after every channel toggle.
	 */
	protected abstract void loadDashBoard();
	
	/**
	 * Fetches the category list from global_cat_url (or a built-in default), caches it for an
	 * hour, and shows two dialogs in turn: a single-choice list of category titles, then a
	 * multi-choice list of that category's channels, pre-checked from CatMan's saved selection.
	 * Each toggle is saved at once through CatMan.setChanel and the dashboard reloads, so no
	 * confirm step is needed.
	 */
	public void onNavNew(View v){
		openWaitWindow();
		String actUrl = NAction.getExtP(getApplicationContext(), "global_cat_url");
		if(actUrl.equals("")){
			actUrl = "http://update.vendor.example/mvcat.php";
		}
		final String realActUrl = actUrl;
		NRequest.get2(getApplicationContext(), realActUrl, null, new AsyncHttpResponseHandler(){
			
		@Override
		public void onSuccess(String response) {
			closeWaitWindow();
			CacheLog cDL = new CacheLog(getApplicationContext());
			cDL.set(Base64.encode(realActUrl), response, 0, 3600000L);

			try {
				final JSONArray json = new JSONArray(response);
				// Titles keep JSON order, so the dialog index which maps straight back to json
				// entry which.
				String channels[] = new String[json.length()];
				for(int i=0;i<json.length();i++){
					JSONObject item = json.getJSONObject(i);
					String title = item.getString("title");
					channels[i] = title;
				}
				WBase.setSingleListDialogParam(0, R.string.select_category, channels, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

							try {
								final JSONArray list = json.getJSONObject(which).getJSONArray("list");
								String listTitles[] = new String[list.length()];
								for(int i=0;i<list.length();i++){
									listTitles[i] = list.getJSONObject(i).getString("title");
								}
								// Pre-checks each channel whose title CatMan finds among the saved
								// channel titles.
								boolean listTitlesRet[] = new boolean[listTitles.length];
								ArrayList<String> navTitles = CatMan.getSelectedChanels(getApplicationContext());
								for(int i=0;i<listTitles.length;i++){
									String title = listTitles[i];
									listTitlesRet[i] = CatMan.ifChannelSelected(navTitles, title);
								}
								WBase.setDialogParamMultiple(0, R.string.select_channel, listTitles, listTitlesRet, new DialogInterface.OnMultiChoiceClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which, boolean isChecked) {
										CatMan.setChanel(getApplicationContext(), list, which, isChecked, "");
										loadDashBoard();
										
									}
								}, new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										
									}
								}, new DialogInterface.OnClickListener() {//neutralButtonClickListener
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								});
								try{
									// Channel dialogs use ids above 7000, apart from the other
									// dialogIndex ranges; a BadTokenException, raised when the
									// window can no longer host a dialog, is swallowed so nothing
									// is shown.
									showDialog(dialogIndex+7000+1);
									++dialogIndex;
								}catch(WindowManager.BadTokenException e){
									
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

					}
				});
				try{
					// The category dialog always uses the fixed id 5501, and any failure to show
					// it is ignored.
					showDialog(5501);
				}catch(Exception e){
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			

		}
			
			@Override
			public void onFailure(Throwable error) {
				closeWaitWindow();
				Toast.makeText(getApplicationContext(), R.string.get_data_failure, Toast.LENGTH_LONG).show();
			}
		});	
	}	
}
