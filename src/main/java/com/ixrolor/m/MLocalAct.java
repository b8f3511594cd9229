/*
 * An Android activity that browses video files on external storage as a folder list. It starts at
 * the storage root and drills into subfolders, keeping the visited path on a stack. Tapping a
 * folder pushes it and rebuilds the single list through myloadContent; back pops the stack and
 * rebuilds, finishing the activity at the root. Tapping a video opens a quick-action bar to play,
 * upload to Dropbox through an UploadTube task, or delete, with curTextItem carrying the tapped
 * row from the tap to the chosen action. Missing thumbnails are made on worker threads and posted
 * back to their row through myHandler.
 */
package com.ixrolor.m;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.ixrolor.mnlib.Bean;
import com.viewpagerindicator.TitlePageIndicator;
import com.taldeza.base.MyApp;
import com.taldeza.db.CacheLog;
import com.taldeza.item.HeadedTextItem;
import com.taldeza.item.VideoItem;
import com.taldeza.lib.DropBox;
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
import greendroid.widget.item.DrawableItem;
import greendroid.widget.item.TextItem;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

public class MLocalAct extends _ABaseAct {
	private static final String TAG = "local";
	private ListView listView, listView2;
	private ItemAdapter adapter;

	DropBox DBox;
	String Dirname;

	/**
	 * Absolute directory paths. The bottom entry is the storage root pushed in onCreate and is
	 * never popped by onBack; the top entry is the directory currently listed.
	 */
	private Stack<String> curArtistDir;

	/**
	 * Row of the folder last tapped. It is a single value rather than one per level, and it
	 * restores the scroll position after back or after an upload handler message.
	 */
	private int curPosition = 0;

	/**
	 * Handed to every UploadTube started in dropBoxUpload. Any message reloads the current
	 * directory without pushing and scrolls to curPosition.
	 */
	public Handler updatePositionHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			myloadContent("", curPosition);
		}
	};

	/**
	 * Signalled by CacheAvaiDirs once the directory cache is filled. It performs the first
	 * listing, passing -1 so the selection is left alone.
	 */
	public Handler updatePositionHandler2 = new Handler() {
		@Override
		public void handleMessage(Message message) {
			myloadContent("", -1);
		}
	};

	/**
	 * JavaScript bridge registered as "milib" in startWV. play is called from the page and is
	 * relayed through searchHandler, so playFromRemote runs on the thread that created that
	 * handler rather than the bridge's thread.
	 */
	class MyBean extends Bean {
		public MyBean(Context context) {
			super(context);
		}

		public void search(String keyword) {
		}

		public void play(String link) {
			Log.d(TAG, "Play:"+link);
			Message m = new Message();
			m.obj = link;
			searchHandler.sendMessage(m);
		}
	}
	
	/**
	 * Loads a page only when the network check passes. An empty html5index loads the bundled asset
	 * page, a value starting with "http" loads that remote page, and any other value goes through
	 * loadContent with an extra "from=history" parameter.
	 */
	public void startWV() {
		initWebView();
		MyBean mb = new MyBean(this);
		mb.setTitle("MILIB");
		wv.addJavascriptInterface(mb, "milib");
		if (NUtil.netCheckin(getApplicationContext())) {
			String html5index = NAction.getHtml5Index(getApplicationContext());
			if (html5index.equals("")) {
				loadurl(wv, "file:///android_asset/mbox/md3.html?act=mn2&host="
						+ NAction.getContentHost(getApplicationContext()) + "&"
						+ NAction.getUserUrl(getApplicationContext()));
			} else {
				if (html5index.startsWith("http")) {
					loadurl(wv, html5index + "?act=mn2&host="
							+ NAction.getContentHost(getApplicationContext()) + "&"
							+ NAction.getUserUrl(getApplicationContext()));

				} else {
					loadContent(wv, html5index, "?act=mn2&from=history&host="
							+ NAction.getContentHost(getApplicationContext()) + "&"
							+ NAction.getUserUrl(getApplicationContext()));
				}
			}			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.m_local);

		setTitle(R.string.m_title_local);

		initWidgetTabItem(3);

		prepareQuickActionBarMn();

		adapter = new ItemAdapter(this);

		listView = (ListView) getLayoutInflater().inflate(
				R.layout.md_paged_task, null);
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.cgrey6)));
		listView.setDividerHeight(1);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Both branches need a non-null tag 0; rows without one, such as the header row,
			// ignore taps.
			public void onItemClick(AdapterView<?> av, final View view, int position,
					long id) {
				// an empty tag 0 marks a video file, otherwise it names a subdirectory
				TextItem cItem = (TextItem) av.getAdapter().getItem(position);
				Object artistObj = cItem.getTag(0);
				if (artistObj != null) {
					String aStr = artistObj.toString();
					if (aStr.equals("")) {
						// Must be set before the bar shows, because the quick-action listener and
						// deleteCurItem/playNow read curTextItem rather than the clicked view.
						curTextItem = cItem; 
						mBarMn.show(view);
					} else {
						// Saved so onBack can scroll back to this folder's row after leaving it.
						curPosition = position;
						adapter.clear();
						myloadContent(aStr, 0);
					}
				}
			}
		});

		ArrayList<View> mListViews = new ArrayList<View>();
		mListViews.add(listView);		

		String[] mdTitles = { "" };

		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		TitlePageIndicator titleIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
		MPageAdapter mPageAdapter = new MPageAdapter(this, mListViews, mdTitles);
		pager.setAdapter(mPageAdapter);
		titleIndicator.setViewPager(pager);

		NAction.recordUseLog(getApplicationContext(), "mlocal", "");

		curArtistDir = new Stack<String>();

		try {
			FileHelper.getBasePath("MyMovie", "");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Pushed before any load so getCurrentDir always has a top entry, even in the no-storage
		// branch.
		curArtistDir.push(Environment.getExternalStorageDirectory().toString());

		if (NUtil.isExternalStorageExists()) {
			progress("", getString(R.string.loading), 0);
			// The progress dialog stays up until the cache task triggers the first myloadContent.
			new CacheAvaiDirs().execute();
		} else {
			WBase.setTxtDialogParam(R.drawable.alert_dialog_icon, R.string.not_sd,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			// Dialog ids are offset by 1000 here and by 2000 in deleteCurItem. dialogIndex is
			// bumped after each use so every dialog gets a fresh id.
			showDialog(dialogIndex + 1000);
			dialogIndex++;
		}

		DBox = new DropBox(this);
		
		initAD("local");
		
		MNApp mnApp = (MNApp) this.getApplication();				
		mnApp.trackPageView("/" + NAction.getCode(getApplicationContext()) + "/local");
		MyApp.getInstance().addActivity(this);
	}

	public void onResume() {
		Log.d(TAG,"onResume");
		super.onResume();
		disNotify("local");		
		DBox.loginOk(this);
	}

	public void onNotify(View v) {
		super.onNotify("local");
	}

	@Override
    public void onDestroy() {
		super.onDestroy();
    }
	
	/**
	 * Back is consumed only when onBack popped a level and returned true. At the root, onBack has
	 * already called finish and returns false, so the key also goes to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean result = onBack();
			if (result) {
				return result;				
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onLeft(View v) {
		onBack();
	}

	public void onRight(View v) {

	}

	public void onTop(View v) {

	}

	public void onBottom(View v) {

	}

	public String getCurrentDir() {
		return curArtistDir.peek();
	}

	/**
	 * Posts to a Handler created on the calling thread, so the load runs later on that thread's
	 * looper; the caller must be on a thread with a Looper.
	 */
	public void myLoadContentThread(final String dirname) {
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				myloadContent(dirname, -1);
			}
		});
	}

	/**
	 * Rebuilds the whole list for one directory. A non-empty dirname is appended to the current
	 * path and pushed, and an empty one reloads the top of the stack. The list gets a header row,
	 * then folder rows, then video rows in listFiles order. position -1 leaves the scroll
	 * untouched; any other value selects that row.
	 */
	public void myloadContent(String dirname, final int position) {
		xprogress();
		
		CacheLog cDL = new CacheLog(getApplicationContext());

		Map<String, Integer> ret=MyApp.getInstance().getAvaiDirs(dirname,false);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.back_btn);

		if (dirname != null && !dirname.equals("")) {
			// Example: with top "/mnt/sdcard" and dirname "Movies", the new top is
			// "/mnt/sdcard/Movies".
			curArtistDir.push(curArtistDir.peek() + "/" + dirname);
			backBtn.setImageResource(R.drawable.ic_right_a);

		} else {
			// The exit icon is set only at the root. Popping back to a deeper level keeps whatever
			// icon is already shown.
			if (curArtistDir.size() == 1) {
				backBtn.setImageResource(R.drawable.ic_exit);
			}
		}
		

		String curDir = getCurrentDir();		

		adapter.clear();

		TextItem tItem0 = new TextItem(MessageFormat.format(
				getString(R.string.movie_list), curDir));

		adapter.add(tItem0);

		try {
			final File[] files = FileHelper.getABSPath(curDir).listFiles();

			if (files != null) {
				for (final File file : files) {
					final String fullfn = file.getPath();
					final String filename = file.getName();

					if (file.isDirectory()) {
					    int filesCount=0;
					    // Counts are looked up by full path in the cached map, and folders missing
					    // from it are scanned directly with checkMvNums.
					    if (ret!=null) {
					    	if (ret.containsKey(fullfn)) {
					    		filesCount=ret.get(fullfn);
					    	} else {
					    		filesCount = checkMvNums(fullfn);
					    	}
					    } else {
					    	filesCount = checkMvNums(fullfn);
					    }
						// A folder named MyMovie is listed even when it holds no videos; other
						// folders need a count above zero.
						if (filename.equals("MyMovie") || filesCount > 0) {
							VideoItem tItem1;
							if (filesCount > 0) {
								tItem1 = new VideoItem("\n" + filename, //
										"", "", "", 0, R.drawable.ic_folder_full);								
							} else {
								tItem1 = new VideoItem("\n" + filename, //
										"", "", "", 0, R.drawable.ic_folder_full);
							}							
							// A non-empty tag 0 makes the click handler treat the row as a folder
							// to drill into, and tag 1 holds the full path.
							tItem1.setTag(0, filename);
							tItem1.setTag(1, fullfn);
							adapter.add(tItem1);

						}

					} else {
						String ext = FileHelper.getExt(filename.toLowerCase(),"").toLowerCase();
						// Wrapping both the list and the extension in '#' forces a whole-token
						// match. For example, "mp" would be found inside "mp4" without the
						// delimiters, but "#mp#" does not occur.
						if (!ext.equals("") && ("#3gp#amv#ape#asf#avi#flac#flv#hlv#mkv#mov#mp4#mpeg#mpg#rm#rmvb#tta#wav#wma#wmv#webm#".contains("#" + ext
								+ "#"))) {

							long size = file.length();
							String timeStr = DateTimeHelper.converTime(
									file.lastModified() / 1000,
									getResources().getStringArray(R.array.time_labels));
							final Uri uFile = Uri.fromFile(file);
							
							// Only the first element is used. "" means no status icon, "0" shows
							// the upload icon, "1" shows the Dropbox icon, and anything else shows
							// a warning icon.
							String [] syncStat = cDL.get(file.getName(), 30);
							int statImg = 0;
							if (syncStat[0].equals("")) {
								statImg = 0;
							} else {
								if (syncStat[0].equals("0")) {
									statImg = R.drawable.ic_upload;
								} else if (syncStat[0].equals("1")) {
									statImg = R.drawable.bsync_dropbox_d;
								} else {
									statImg = R.drawable.ic_warning;
								}	
							}
							
							// Row index the item is about to take, with the header counted as row
							// 0. It is captured before add so the worker's message can find the
							// row later.
							final int at = adapter.getCount();
							Bitmap bm = MVUtil.getThumbnailCache(getApplicationContext(),getContentResolver(), uFile, 112, 84,"MyMovie");
							VideoItem tItem1 = new VideoItem(filename, //
									NUtil.getSizeAsMS(size) + getString(R.string.m) + "," + MessageFormat.format(getString(R.string.time_created), timeStr), //
									bm, "", statImg, R.drawable.ic_movie_small);								
							
							if (bm==null) {
								// no cached thumbnail: create one in the background and post it to the row
								new Thread() {
						            @Override
						            public void run() {
						            	Bitmap bm2 = MVUtil.getThumbnailWithCreator(uFile, 112, 84);
						            	
										Message msg = myHandler.obtainMessage();
										
										msg.what = at;
										msg.obj = bm2;

										// The message is sent only when a thumbnail was created,
										// so myHandler never receives a null bitmap from here.
										if (bm2 != null) {									
											myHandler.sendMessage(msg);
										}										
						            }
						        }.start();
							}
							
							tItem1.setTag(0, "");
							tItem1.setTag(1, fullfn);

							adapter.add(tItem1);
						}
					}
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		adapter.notifyDataSetChanged();
		
		// Folder taps pass 0 while reloads pass curPosition or -1.
		if (position!=-1) {
			listView.setSelection(position);
		}
	}

	public void onDropBox(View v) {
		if (DBox.isLogin()) {
			Toast.makeText(getApplicationContext(), R.string.dropbox_logined,
					Toast.LENGTH_SHORT).show();
		} else {
			this.DBox.startLogin(this);
		}
	}

	/**
	 * Returns 1 as soon as any video is found in this directory or any subdirectory, and 0
	 * otherwise, so callers get a yes/no rather than a count. Example: a folder whose only content
	 * is "sub/clip.mkv" returns 1 through the recursive call.
	 */
	public int checkMvNums(String curDir) {
		int nums = 0;

		try {
			File[] files = FileHelper.getABSPath(curDir).listFiles();

			if (files != null) {
				for (final File file : files) {
					final String fullfn = file.getPath();
					final String filename = file.getName();

					if (file.isDirectory()) {
						int filesCount = checkMvNums(fullfn + "/");
						if (filesCount > 0) {
							return 1;
						}
					} else {						
						String ext = FileHelper.getExt(filename.toLowerCase(),"").toLowerCase();
						if (!ext.equals("") && ("#3gp#amv#ape#asf#avi#flac#flv#hlv#mkv#mov#mp4#mpeg#mpg#rm#rmvb#tta#wav#wma#wmv#webm#".contains("#" + ext
								+ "#"))) {
							return 1;
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return nums;
	}

	/**
	 * Fills the app-wide directory cache off the main thread, then signals updatePositionHandler2
	 * to do the first listing.
	 */
	private class CacheAvaiDirs extends AsyncTask<Object, Integer,Object> {
		@Override
		protected Object doInBackground(Object... params) {
			MyApp.getInstance().getAvaiDirs("",false);
			updatePositionHandler2.sendEmptyMessage(0);
			return null;
		}
    }		
	
	/**
	 * Walks the tree recursively and adds a row for every file regardless of extension, showing
	 * its size followed by "M".
	 */
	public void reduceFiles(String curDir) {
		try {
			File[] files = FileHelper.getABSPath(curDir).listFiles();

			for (final File file : files) {
				final String fullfn = file.getPath();
				final String filename = file.getName();

				if (file.isDirectory()) {
					reduceFiles(fullfn + "/");
				} else {
					TextItem tItem1;

					long size = file.length();
					String sizeM = NUtil.getSizeAsM(size) + "M";

					tItem1 = new HeadedTextItem(filename, fullfn, "", sizeM, 0);
					tItem1.setTag(0, "");
					tItem1.setTag(1, fullfn);
					adapter.add(tItem1);
				}
			}
		} catch (IOException e) {
			Log.e("local", "reduceFiles error:" + e.getMessage());
			e.printStackTrace();
		}
	}

	public int createLayout() {
		return R.layout.gd_content_normal;
	}

	/**
	 * Returns true when a level was popped and the list reloaded. At the root it finishes the
	 * activity and returns false.
	 */
	public boolean onBack() {
		
		boolean result = true;
		
		if (curArtistDir.size() == 1) {
			this.finish();
			result = false;
		} else {
			curArtistDir.pop();
			// An empty dirname reloads the new top of the stack without pushing again.
			myloadContent("", curPosition);
		}
		
		return result;
	}

	/**
	 * msg.what is an adapter position, so subtracting the first visible position gives the child
	 * index. If the row is scrolled off screen, the lookup fails, the exception is caught and
	 * logged, and that bitmap is dropped.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {			
			Log.d(TAG, "msg:"+msg.what+"-");
			
			// msg.what is the list row whose thumbnail was created
			int fpos = listView.getFirstVisiblePosition();						
			View v = listView.getChildAt(msg.what-fpos);
			
			try {
				AsyncImageView thumb = (AsyncImageView) v.findViewById(R.id.item_thumbnail);
				thumb.setImageBitmap((Bitmap) msg.obj);
			} catch(Exception e) {
				Log.d(TAG, "handleMessage err:"+e.getMessage());
			}
		}
	};

	private QuickActionBar mBarMn;
	private TextItem curTextItem, progressItem;

	/**
	 * Positions follow the order of addQuickAction in prepareQuickActionBarMn (0 play, 1 upload, 2
	 * delete); change both together.
	 */
	private QuickActionWidget.OnQuickActionClickListener mActionListenerMn = new QuickActionWidget.OnQuickActionClickListener() {
		public void onQuickActionClicked(QuickActionWidget widget, int position) {
			switch (position) {
			case 0:
				playNow();
				break;
			case 1:
				dropBoxUpload(curTextItem);
				break;
			case 2:
				deleteCurItem();
				break;
			default:
				break;
			}
		}
	};

	private void prepareQuickActionBarMn() {
		mBarMn = new QuickActionBar(this);

		mBarMn.addQuickAction(new MyQuickAction(this, R.drawable.ic_go,
				R.string.info_play));

		mBarMn.addQuickAction(new MyQuickAction(this, R.drawable.ic_upload,
				R.string.sync_dropbox));

		mBarMn.addQuickAction(new MyQuickAction(this, R.drawable.ic_delete,
				R.string.info_delete));

		mBarMn.setOnQuickActionClickListener(mActionListenerMn);
	}

	/**
	 * Keeps queue entries whose getStat is 0. The cast assumes every entry in the shared task
	 * queue is an UploadTube.
	 */
	public ArrayList<UploadTube> getUploadTask() {
		ArrayList<UploadTube> ut = new ArrayList<UploadTube>();
		for (int i = 0; i < MyApp.getInstance().getTaskQueue().size(); i++) {
			UploadTube u = (UploadTube) MyApp.getInstance().getTaskQueue().get(i);
			if (u.getStat() == 0) {
				ut.add(u);
			}
		}
		return ut;
	}

	/**
	 * A queued task with the same file name is shown again instead of starting a second upload.
	 * Matching is by name only, so equal names in different folders count as one. Otherwise an
	 * upload needs a Dropbox login and starts one is not present.
	 */
	public void dropBoxUpload(TextItem cItem) {
		Object pathObj = cItem.getTag(1);
		final String filename = pathObj.toString();

		File file = new File(filename);

		boolean isGo = false;

		ArrayList<UploadTube> aT = getUploadTask();
		UploadTube mT;
		for (int i = 0; i < aT.size(); i++) {
			mT = aT.get(i);
			if (mT.getTitle().equals(file.getName())) {
				mT.showDialog();
				isGo = true;
				break;
			}
		}

		if (!isGo) {
			if (DBox.isLogin()) {
				Uri in = Uri.fromFile(file);
				// Strips the storage root plus "/MyMovie/". Example: "/mnt/sdcard/MyMovie/a/b.mp4"
				// becomes "/a/b.mp4", while "/mnt/sdcard/x.mp4" has no match and becomes
				// "//mnt/sdcard/x.mp4".
				String dirName = "/"
						+ file.getAbsolutePath().replace(
								Environment.getExternalStorageDirectory()
										+ "/MyMovie/", "");

				if (in != null) {
					UploadTube ut = new UploadTube(this, DBox.getApi(),
							dirName, file, updatePositionHandler);
					ut.execute();
					// Queued after starting so later calls to getUploadTask and dropBoxUpload can
					// find it.
					MyApp.getInstance().getTaskQueue().add(ut);
				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.dropbox_login,
						Toast.LENGTH_SHORT).show();
				this.DBox.startLogin(this);
			}
		}
	}	

	/**
	 * The path is captured when the dialog is built, but the row removed on confirm is whatever
	 * curTextItem holds at that moment. The row is removed only if the file delete succeeds.
	 */
	public void deleteCurItem() {
		Object pathObj = curTextItem.getTag(1);
		final String filename = pathObj.toString();
		
		WBase.setTxtDialogParam(R.drawable.alert_dialog_icon, R.string.confirm_delete,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){
						File file = new File(filename);
						if (file.delete()) {
							adapter.remove(curTextItem);
							adapter.notifyDataSetChanged();
						}
					}
				});
		showDialog(dialogIndex+2000);
		dialogIndex++;
	}

	/**
	 * Plays the row last tapped, using the full path stored in tag 1.
	 */
	public void playNow() {
		Object pathObj = curTextItem.getTag(1);
		final String path =  pathObj.toString();
		playFromLocal(path);
	}

	private Handler searchHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message message) {
			String link = (String) message.obj;			
			playFromRemote(link);	
		}
	};

	/**
	 * listFiles is used only to run the filter, which adds rows as a side effect. Folder labels
	 * show "(1)" because checkMvNums answers 0 or 1.
	 */
	private void getVideoFile(final File f) {
		Dirname = f.getAbsolutePath();
		f.listFiles(new FileFilter() {
			@Override
			public boolean accept(final File file) {
				if (file.isHidden()) {
					return false;
				}

				if (file.isDirectory()) {
					int filesCount = checkMvNums(file.getAbsolutePath());
					if (filesCount > 0) {
						DrawableItem tItem2 = new DrawableItem(file.getName()
								+ " (" + filesCount + ")", R.drawable.ic_folder);
						tItem2.setTag(0, file.getName());
						tItem2.setTag(1, file.getAbsolutePath());
						adapter.add(tItem2);
					}
				} else {
					String name = file.getName();
					int lastDot = name.lastIndexOf('.');
					if ((lastDot < 0) || (lastDot == name.length() - 1)) {
						return false;
					}
					String extension = name.substring(lastDot + 1)
							.toLowerCase();
					if (file.isFile()
							&& ("#3gp#amv#ape#asf#avi#flac#flv#hlv#mkv#mov#mp4#mpeg#mpg#rm#rmvb#tta#wav#wma#wmv#webm#".contains("#" + extension + "#"))) {
						DrawableItem tItem1 = new DrawableItem(file.getName(),
								R.drawable.ic_movie_small);
						tItem1.setTag(0, "");
						tItem1.setTag(1, file.getAbsolutePath());
						adapter.add(tItem1);
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Flattens the tree: subfolders are walked recursively, and only video rows are added, with no
	 * folder rows. Dirname ends as the path of the last directory entered.
	 */
	private void getVideoFile2(final File f) {
		Dirname = f.getAbsolutePath();
		f.listFiles(new FileFilter() {
			@Override
			public boolean accept(final File file) {
				if (file.isHidden()) {
					return false;
				}

				if (file.isDirectory()) {
					getVideoFile2(file);
				} else {
					String name = file.getName();
					int lastDot = name.lastIndexOf('.');
					if ((lastDot < 0) || (lastDot == name.length() - 1)) {
						return false;
					}
					String extension = name.substring(lastDot + 1)
							.toLowerCase();
					if (file.isFile()
							&& ("#3gp#amv#ape#asf#avi#flac#flv#hlv#mkv#mov#mp4#mpeg#mpg#rm#rmvb#tta#wav#wma#wmv#webm#".contains("#" + extension + "#"))) {
						DrawableItem tItem1 = new DrawableItem(file.getName(),
								R.drawable.ic_movie_small);
						tItem1.setTag(0, "");
						tItem1.setTag(1, file.getAbsolutePath());
						adapter.add(tItem1);
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	protected ItemAdapter getAdapter() {
		return null;
	}

	@Override
	protected void pyOtherDo(Bundle data) {
	}

	@Override
	protected void loadDashBoard() {		
	}

	@Override
	protected void parseAndAct(String action, String data) {
	}
}
