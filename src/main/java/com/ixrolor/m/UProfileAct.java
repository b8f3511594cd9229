/*
 * Activity that builds a ViewPager whose pages depend on the prefix of the code returned by
 * NAction.getCode. "yd" gets a browser of local video files, the favorites list and a WebView;
 * "ysearch" gets the WebView and favorites; anything else gets favorites only. The browser keeps
 * its position as a stack of directory paths: folder clicks push onto it and reload through
 * myloadContentL, and back presses pop from it. File rows open a quick action bar to play, upload
 * to Dropbox or delete the file held in curTextItem. Thumbnails made on worker threads and Dropbox
 * upload results come back to the UI thread through Handlers.
 */
package com.ixrolor.m;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.facebook.android.LoginHandler;
import com.facebook.android.LogoutHandler;
import com.facebook.android.Session;
import com.facebook.android.StreamHandler;
import com.facebook.android.Util;
import com.ixrolor.mnlib.Bean;
import com.ixrolor.mnlib.Youtube;
import com.viewpagerindicator.TitlePageIndicator;
import com.taldeza.base.MyApp;
import com.taldeza.db.CacheLog;
import com.taldeza.db.FavoriteLog;
import com.taldeza.item.VideoItem;
import com.taldeza.lib.DropBox;
import com.taldeza.lib.FBDispatcher;
import com.taldeza.lib.UploadTube;
import com.taldeza.media.MVUtil;
import com.taldeza.util.DateTimeHelper;
import com.taldeza.util.FileHelper;
import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;
import com.taldeza.view.MPageAdapter;
import com.taldeza.widget.AsyncImageView;

import greendroid.widget.ItemAdapter;
import greendroid.widget.QuickActionBar;
import greendroid.widget.QuickActionWidget;
import greendroid.widget.item.TextItem;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public class UProfileAct extends _ABaseAct {
	static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
	static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
	protected static final String TAG = "profile";
	/**
	 * Created only when the code starts with "yd"; dropBoxUpload and onDropBox dereference it.
	 */
	DropBox DBox ;  
	protected static final int FLING_MIN_DISTANCE = 50;
	protected static final int FLING_MIN_VELOCITY = 0;
	protected ItemAdapter adapter0;
	protected ItemAdapter adapter2;
	private ListView list;
	/**
	 * Directory stack for the file browser. The bottom entry is the root folder and the top is the
	 * folder shown, so a size of 1 means the browser is at the root.
	 */
	private Stack<String> curArtistDir;
	ProgressDialog  dialog ;
	/**
	 * Adapter position of the most recently opened folder row. onBack reselects it after going up,
	 * and only one value is kept.
	 */
	private int curPosition = 0;
	
	
	String [] permissions = {"offline_access", "read_stream","publish_stream"};
	
	private QuickActionWidget mBarL;
	/**
	 * Row for which the quick action bar was last shown; all three quick actions act on it.
	 */
	TextItem curTextItem = null;
	Handler mHandler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		setActionBarContentView(R.layout.u_profile);
		
		
		Intent intent = getIntent();
		// A title passed in the starting Intent wins; otherwise the search title resource is used.
		String pageTitle = intent.getStringExtra( "com.ixrolor.yd2.extra.CONTENT_URL2");

		if (pageTitle!=null) {
			setTitle(pageTitle);
		} else {
			setTitle(R.string.m_title_search);
		}
		
		initWidgetTabItem(5);
		initAD("profile");
		
		adapter0 = new ItemAdapter(this);
		adapter2 = new ItemAdapter(this);
		
		String code  = NAction.getCode(getApplicationContext());
		
		
		ListView mainView2 = (ListView) getLayoutInflater().inflate(
				R.layout.md_paged_task, null);
		mainView2.setDivider(new ColorDrawable(
				getResources().getColor(R.color.cgrey6)));
		mainView2.setDividerHeight(1);
		mainView2.setCacheColorHint(Color.TRANSPARENT);
		
		// Only this branch sets list, curArtistDir and DBox, so the browser, back handling and
		// Dropbox methods rely on the code starting with "yd".
		if(code.startsWith("yd")) {
			list = mainView2;
			mainView2.setAdapter(adapter2);
			mainView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> l, View view, int position,
						long id) {
					TextItem textItem = (TextItem) l.getAdapter().getItem(position);
					if (textItem != null) {
						// myloadContentL sets tag 0 to "" for file rows and to the folder name for
						// folder rows. An empty tag opens the quick actions and a non-empty tag
						// descends into that folder. A null tag is ignored.
						Object o0 = textItem.getTag(0);
						if (o0!=null) {
							String dirname = o0.toString();
							if (dirname.equals("")) {
								curTextItem = textItem ;
								mBarL.show(view);
							} else {
								// Saved before descending so onBack can scroll back to this row.
								curPosition = position ;
								myloadContentL(dirname, 0 );
							}
						}
					}

				}

			});
			curArtistDir = new Stack<String>();
			curArtistDir.push(Environment.getExternalStorageDirectory()+ "/MyMovie/youtube/");
			prepareQuickActionBarL();
			// Position -1 fills the list without changing the selection.
			myloadContentL("", -1);
			
			DBox = new DropBox(this); 
	        
		}
		ListView mainView0 = (ListView) getLayoutInflater().inflate(
				R.layout.md_paged_task, null);
		WebView mainView1 = (WebView) getLayoutInflater().inflate(
				R.layout.md_paged_webview, null);
		
		MyBean bean = new MyBean(this);	
		bean.setTitle("MILIB");			
		// Exposes MyBean's public methods to page JavaScript under the name "milib".
		mainView1.addJavascriptInterface(bean, "milib");	
						
		// With "mn" the favorites heading is a header view; for other codes doFavList adds a text
		// row instead.
		if (code.startsWith("mn")) 
		mainView0.addHeaderView(LayoutInflater.from(this).inflate(
		 R.layout.v_videos_favorited, null));

		mainView0.setAdapter(adapter0);

		mainView0.setDivider(new ColorDrawable(
				getResources().getColor(R.color.cgrey6)));
		mainView0.setDividerHeight(1);
		mainView0.setCacheColorHint(Color.TRANSPARENT);

		mainView0.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View view, int position,
					long id) {
				TextItem textItem = (TextItem) l.getAdapter().getItem(position);
				viewMovie(textItem);
			}

		});

		doFavList();
		
		// Adding UI elements to the viewpager
		ArrayList<View> mListViews = new ArrayList<View>();
		
		if (code.startsWith("yd"))
		mListViews.add(mainView2);
		if (code.startsWith("ysearch"))
		mListViews.add(mainView1);
		mListViews.add(mainView0);
		
		if (code.startsWith("yd"))
		mListViews.add(mainView1);

		String[] mdTitles;
		if (code.startsWith("ysearch"))
			mdTitles = getResources().getStringArray(R.array.select_cat_val);
		else if (code.startsWith("yd")) 
			mdTitles = getResources().getStringArray(R.array.select_cat_val2);
		else 
			mdTitles = getResources().getStringArray(R.array.select_cat_val_single);
		
		ViewPager pager;
		TitlePageIndicator indicator;
		pager = (ViewPager) this.findViewById(R.id.viewpager);
		indicator = (TitlePageIndicator) this.findViewById(R.id.indicator);

		MPageAdapter pageAdapter = new MPageAdapter(this, mListViews, mdTitles);
		pager.setAdapter(pageAdapter);
		indicator.setViewPager(pager);

		// Check that the Facebook application ID is set
		if ("YOUR_FACEBOOK_APP_ID" == null) {
			Util.showAlert(this, "Warning",
					"Facebook Applicaton ID must be "
							+ "specified before running this example: see FbAPIs.java");
		}
		else {
					

			loadBar() ;
			// Uses the "stream" handler when a saved Facebook session can be restored and "login"
			// otherwise. Both render into the WebView page.
			if (code.startsWith("ysearch") || code.startsWith("yd")) {	
				FBDispatcher dispatcher = new FBDispatcher(this,mainView1) ;	
				dispatcher.addHandler("login", LoginHandler.class);		
				dispatcher.addHandler("stream", StreamHandler.class);
				dispatcher.addHandler("logout", LogoutHandler.class);
				
				Session session = Session.restore(this);
				if (session != null) {			
					dispatcher.runHandler("stream");
				} else {				
					dispatcher.runHandler("login");
				}
			}		
			
			MNApp mnApp = (MNApp) getApplication();
			mnApp.trackPageView("/" + NAction.getCode(getApplicationContext()) + "/uprofile");
			MyApp.getInstance().addActivity(this);
		}
	}
	
	public void setLayout(WebView mainView1) {
	}

	/**
	 * Methods called from WebView JavaScript. Android runs these on a background thread, so each
	 * one forwards its argument to a Handler created on the UI thread.
	 */
	class MyBean extends Bean {
		public MyBean(Context context) {
			super(context);
		}

		/**
		 * loginHandler only logs the call; the term is not used.
		 */
		public void fblogin(String term) {
			Message msg = new Message();
			msg.obj = term;
			loginHandler.sendMessage(msg);

		}

		public void viewMovie(String movie) {
			Message msg = new Message();
			msg.obj = movie;
			viewHandler.sendMessage(msg);
		}
	}
	
    /**
     * The order of addQuickAction calls sets the indices that mActionListenerL switches on: 0
     * play, 1 Dropbox upload, 2 delete.
     */
    private void prepareQuickActionBarL() {
		mBarL = new QuickActionBar(this);
		mBarL.addQuickAction(new MyQuickAction(this, R.drawable.ic_go,
				R.string.info_play));
		mBarL.addQuickAction(new MyQuickAction(this, R.drawable.ic_upload,
				R.string.sync_dropbox));
		mBarL.addQuickAction(new MyQuickAction(this, R.drawable.ic_delete,
				R.string.info_delete));
		mBarL.setOnQuickActionClickListener(mActionListenerL);
	}
	
    private QuickActionWidget.OnQuickActionClickListener mActionListenerL = new QuickActionWidget.OnQuickActionClickListener() {
		public void onQuickActionClicked(QuickActionWidget widget, int position) {
			switch (position) {
			case 0:
				playMovie(curTextItem);
				break;
			case 1:
				dropBoxUpload(curTextItem) ;
				break;
			case 2:
				deleteCurItem(curTextItem);			
				break;
			}
		}
	};

	private Handler viewHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String addr = (String) msg.obj;
			if (addr.startsWith("http://www.youtube.com")) {
				String yid = Youtube.getYid(addr);
				entryMovieDetail(yid, true);
			} else {
				Toast.makeText(getApplicationContext(), "Not support now",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	private Handler loginHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, "Login Handler");
		}
	};
	
	/**
	 * Passed to each UploadTube. A message reloads the current folder with position -1, so sync
	 * icons are rebuilt from CacheLog without moving the scroll.
	 */
	public Handler updatePositionHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			myloadContentL("",-1);
		}
	};

	public void loadWV() {
	}

	/**
	 * For "ysearch" and "yd" the page indicator replaces the nav bar; otherwise only the nav bar
	 * shows. The user head view is hidden either way.
	 */
	public void loadBar() {
		LinearLayout navBar = (LinearLayout) findViewById(R.id.nav_bar);
		TitlePageIndicator indicatorBar = (TitlePageIndicator) findViewById(R.id.indicator);
		View uHeadView = findViewById(R.id.u_user_head);

		String code = NAction.getCode(getApplicationContext());
		if (code.startsWith("ysearch") || code.startsWith("yd")) {
			navBar.setVisibility(View.GONE);
			indicatorBar.setVisibility(View.VISIBLE);
			uHeadView.setVisibility(View.GONE);
			return;
		}
		navBar.setVisibility(View.VISIBLE);
		indicatorBar.setVisibility(View.GONE);
		uHeadView.setVisibility(View.GONE);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		super.disNotify("profile");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Facebook authorization results are handed to the session's Facebook object only for
		// these codes; super is not called.
		String code = NAction.getCode(getApplicationContext());
		if (code.startsWith("ysearch") || code.startsWith("yd")) {
			Facebook fb  = Session.wakeupForAuthCallback();	
	        fb.authorizeCallback(requestCode, resultCode, data);		 
		}
	}
	
	/**
	 * Rebuilds the favorites adapter from FavoriteLog rows. Each row needs at least nine columns:
	 * 0 id, 1 title, 2 artist, 3 type, 4 extra, 5 category, 6 link, 7 thumbnail, 8 description.
	 */
	public void doFavList() {
		
		adapter0.clear();
		FavoriteLog fDB = new FavoriteLog(this);
		ArrayList<String[]> lines = fDB.getLogs();
		
		String code = NAction.getCode(getApplicationContext());
		if (!code.startsWith("mn")) 		
			adapter0.add(new TextItem(getString(R.string.videos_favorited) ));
		
		for (int i = 0; i < lines.size(); i++) {
			
			String[] items = lines.get(i);
			String favId = items[0];
			String title = items[1];
			String artist = items[2];
			String type = items[3];
			String extra = items[4];
			String cat = items[5];
			String link = items[6];
			String thumbnail = items[7];
			String desc = items[8];
			
			VideoItem tItem = new VideoItem(title, desc,thumbnail, "", 0);
		    // Item tags: 0 type, 1 link, 2 title, 3 artist, 4 and 7 thumbnail, 5 description, 6
		    // the constant "0", 8 category.
		    tItem.setTag(0, type);
		    tItem.setTag(1, link);
		    tItem.setTag(2, title);
		    tItem.setTag(3, artist);
		    tItem.setTag(4, thumbnail);
		    tItem.setTag(5, desc);
		    tItem.setTag(6, "0");
		    tItem.setTag(7, thumbnail);
		    tItem.setTag(8, cat);
		    
			adapter0.add(tItem);
		}
		
		adapter0.notifyDataSetChanged();
	}
	

	@Override
	protected ItemAdapter getAdapter() {
		return adapter0;
	}

	public void onNotify(View v) {
		super.onNotify("profile");
	}

	@Override
	protected void pyOtherDo(Bundle data) {
	}
	
	public int getCurPager() {
		ViewPager pager = (ViewPager) this.findViewById(R.id.viewpager);
		// Page index; 0 is the file browser only in the "yd" layout.
		return pager.getCurrentItem();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		boolean onBack  ;
		String code = NAction.getCode(getApplicationContext());
		// On the browser page, Back first walks up folders. A true result consumes the key; when
		// onBack finishes the activity it returns false, and the key also goes to super.
		if (code.startsWith("yd") && getCurPager() == 0 && keycode == KeyEvent.KEYCODE_BACK) {
			onBack = onBack();
			if (onBack) return onBack;
		}
        onBack = super.onKeyDown(keycode, event);
		return onBack;
	}
	
	
	/**
	 * Returns true after going up one level. Example: stack [root, root/a] pops to [root], reloads
	 * root and selects curPosition. At the root it finishes the activity and returns false.
	 */
	public boolean onBack() {
		
		boolean keep = true;
		if (curArtistDir.size()==1) {
			finish();
			keep = false ;
		} else {
			curArtistDir.pop() ;
			myloadContentL("",curPosition);
		}
		return keep;
	}
	
	public void dropBoxUpload(TextItem curTextItem) {
		boolean isGo = false;
		Object o1 = curTextItem.getTag(1);
		// Tag 1 of a file row holds the file's full path.
		String filename = o1.toString();
		final File file = new File(filename);	
		
		ArrayList<UploadTube> tasks = getUploadTask();
		UploadTube task;
		// An upload is matched by file name against queued tasks still at status 0. A match shows
		// that task's dialog instead of starting a second upload.
		for (int i=0; i < tasks.size(); i++) {
			task = tasks.get(i);
			if (task.getTitle().equals(file.getName())) {
				isGo = true;
			    task.showDialog();
			    break;
			}	
		}
		if (!isGo) {	
			if (DBox.isLogin()) {
	        	Uri outuri = Uri.fromFile(file);
	        	
	        	// Remote path is the local path with the storage root plus "/MyMovie/" removed and
	        	// "/" added in front. Example: <storage>/MyMovie/youtube/clip.mp4 becomes
	        	// "/youtube/clip.mp4".
	        	String dirName = "/" + file.getAbsolutePath().replace(  Environment.getExternalStorageDirectory()+"/MyMovie/" , "");
	        	
        		if (outuri!=null) {	    	   			
        			// The task goes into the shared queue so getUploadTask can find it on a later
        			// tap.
        			UploadTube upload = new UploadTube(UProfileAct.this, DBox.getApi(), dirName , file, updatePositionHandler); 
        			upload.execute();
        			MyApp.getInstance().getTaskQueue().add(upload);
       			}
	            
	        } else {
	        	// When not logged in, only the login starts; the user must choose upload again
	        	// afterwards.
	        	Toast.makeText(getApplicationContext(), R.string.dropbox_login, Toast.LENGTH_SHORT).show();
	        	DBox.startLogin(this);
	        }	
		}
		
	}
	
	public void deleteCurItem(final TextItem curTextItem) {
		
		Object o1 = curTextItem.getTag(1);
		String filename = o1.toString();
		
		// Registers the confirm dialog's parameters before showDialog. The row leaves the list
		// only if File.delete reports success.
		WBase.setTxtDialogParam(R.drawable.alert_dialog_icon,
				R.string.confirm_delete, 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						File file = new File(filename);
						if (file.delete()) {
							adapter2.remove(curTextItem);
							adapter2.notifyDataSetChanged();
						}
					}
		} );
		// dialogIndex is bumped after each call, so each delete request shows under a new dialog
		// id.
		this.showDialog(  dialogIndex + 2000);
		dialogIndex++;
	}
	
	public ArrayList<UploadTube> getUploadTask() {
		ArrayList<UploadTube> tasks = new ArrayList<UploadTube>();
		for (int i=0; i < MyApp.getInstance().getTaskQueue().size(); i++) {
			// Every queue entry is cast to UploadTube, so the queue must hold only UploadTube
			// instances.
			UploadTube task = (UploadTube)MyApp.getInstance().getTaskQueue().get(i);
			if (task.getStat() == 0) {		
				tasks.add(task);
			}
		}
		return tasks ;
	}
	
	public void onDropBox(View v)
	{
		if (DBox.isLogin() ) {
        	Toast.makeText(getApplicationContext(), R.string.dropbox_logined, Toast.LENGTH_SHORT).show();
        } else {
        	DBox.startLogin(this);
        }
	}
	
	/**
	 * A non-empty dirname pushes a child of the current folder, and an empty one reloads the top
	 * folder. adapter2 is rebuilt from scratch each time, with the heading row at index 0.
	 */
	public void myloadContentL(String dirname, int position) {
		if ((dirname != null) && (!dirname.equals(""))) {
			curArtistDir.push(curArtistDir.peek() + "/" + dirname);
		}
		
		CacheLog cDL = new CacheLog(getApplicationContext());
		
		String curDir = getCurrentDir();
		String [] parts = curDir.split("/");
		// String.split drops trailing empty strings, so the root ".../MyMovie/youtube/" gives
		// "youtube" as the shown folder name.
		String dir = parts[parts.length-1];

		adapter2.clear();
		adapter2.add(new TextItem(  MessageFormat.format(getString(R.string.current_dir), dir)));
		try {
			File[] files = FileHelper.getABSPath(curDir).listFiles();
			// sortTypeByName orders the entries; File.listFiles returns null for an unreadable
			// folder.
			Arrays.sort(files, sortTypeByName);
			for (File file : files) {
				String fullfn = file.getPath();
				String filename = file.getName();
				if (file.isDirectory()) {
					int filesCount = file.listFiles().length;
					// Empty subfolders are left out of the list.
					if (filesCount > 0) {
						VideoItem sItem = new VideoItem("\n" + filename, 
								MessageFormat.format(getString(R.string.videos), filesCount ),   
								"", "", 0  , R.drawable.ic_folder);
						sItem.setTag(0, filename);
						sItem.setTag(1, fullfn);
						adapter2.add(sItem);
					}
				} else {
					File fn = new File(fullfn);
									
					long size = fn.length();
					// CacheLog key 20 supplies a cached cover. Key 30 supplies the sync status: ""
					// means no icon, "0" the upload icon, "1" the Dropbox icon, and any other
					// value the warning icon.
					String[] mCover = cDL.get(fn.getName(),20);

					String[] syncStat = cDL.get(fn.getName(),30);
					int statImg = 0;
					if (syncStat[0].equals("")) {
						statImg = 0;
					}  else if (syncStat[0].equals("0")) {
						statImg = R.drawable.ic_upload;
					} else if (syncStat[0].equals("1")) {
						statImg = R.drawable.bsync_dropbox_d;
					} else {
						statImg = R.drawable.ic_warning;
					}
					
					final VideoItem sItem ;
					final Uri uFile = Uri.fromFile(file);
					String timeStr = DateTimeHelper.converTime(
							fn.lastModified() / 1000, getResources()
									.getStringArray(R.array.time_labels));
					
					if (!mCover[0].equals("")) {				 					
						sItem = new VideoItem(filename, NUtil.getSizeAsMS(size)
								+ getString(R.string.m) + ","
								+ MessageFormat.format(getString(R.string.time_created), timeStr), mCover[0], 
								"", statImg, R.drawable.ic_movie_small);
					} else {
						// Without a cover, the thumbnail cache is tried first. When it yields
						// null, a worker thread builds a 112x84 thumbnail.
						Bitmap bm = MVUtil.getThumbnailCache(getApplicationContext(), getContentResolver(), 
		        				uFile, 112, 84, "MyMovie");								
						sItem = new VideoItem(filename,
								NUtil.getSizeAsMS(size) + getString(R.string.m)
										+ ","
										+ MessageFormat
												.format(
														getString(R.string.time_created),
														timeStr), bm, "", statImg,
								R.drawable.ic_movie_small);
						// Read before this item is added, so it equals the index the item will
						// occupy, heading included.
						final int at = adapter2.getCount();
						if (bm==null) {						
							 new Thread() {						
								public void run(){
									Bitmap img = MVUtil.getThumbnailWithCreator(uFile, 112, 84);
									Message msg = myHandler.obtainMessage();
								    msg.what = at ;
								    msg.obj = img;
								    // Only non-null thumbnails are posted; msg.what carries the
								    // adapter index.
								    if (img!= null) myHandler.sendMessage(msg);	
								}
							}.start();
						} 						
					}
					sItem.setTag(0, "");
					sItem.setTag(1, fullfn);
					
					adapter2.add(sItem);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		adapter2.notifyDataSetChanged();
		// With -1 the scroll position is left as it is.
		if (position !=-1 ) {
			list.setSelection(position);
		}   
	}
	
	/**
	 * Turns the adapter index in msg.what into a visible child by subtracting the first visible
	 * position. If the row is off screen, getChildAt gives null, and the exception is caught and
	 * logged, so that bitmap is dropped.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			Log.d(TAG, "msg:" + msg.what +"-");
			int visiblePosition = list.getFirstVisiblePosition();
			View v = list.getChildAt(msg.what - visiblePosition);
			try {
				AsyncImageView thumb = (AsyncImageView) v.findViewById(R.id.item_thumbnail);
				thumb.setImageBitmap((Bitmap) msg.obj);
			} catch (Exception e) {
				Log.d(TAG, "handleMessage err:" + e.getMessage());
			}	
		}
	};
		
	public String getCurrentDir() {
		return curArtistDir.peek();
	}

	@Override
	protected void loadDashBoard() {
	}

	@Override
	protected void parseAndAct(String format,String content) {

	}
}
