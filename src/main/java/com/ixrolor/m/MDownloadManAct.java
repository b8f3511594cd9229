/*
 * An activity with two swipeable list pages: the queue of files and folders under the "tmp"
 * download folder, and recently finished videos read from the user log. myloadContentT and
 * myloadContentL rebuild the two lists from disk and the databases on resume, on a
 * ".MDownloadManAct" broadcast, and about every six seconds while live is true. Tapping a queue
 * file saves it in curTextItem and opens an action bar to delete, pause or resume it. Resume sends
 * a script to callPyApi, and pyOtherDo routes the reply to pyGetYouTubeVideo, which reads
 * curTextItem's tags. Tags form the shared record: 0 is "" for a file or the folder name for a
 * folder, 1 the path, 2 the status, 3 to 8 the metadata.
 */
package com.ixrolor.m;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixrolor.mnlib.Youtube;
import com.viewpagerindicator.TitlePageIndicator;
import com.taldeza.base.MyApp;
import com.taldeza.db.CacheLog;
import com.taldeza.db.DownloadLog;
import com.taldeza.db.UserLog;
import com.taldeza.item.VideoItem;
import com.taldeza.lib.DownloadInfo;
import com.taldeza.lib.DownloaderBase;
import com.taldeza.util.DateTimeHelper;
import com.taldeza.util.FileHelper;
import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;
import com.taldeza.view.MPageAdapter;

import greendroid.widget.ItemAdapter;
import greendroid.widget.QuickActionBar;
import greendroid.widget.QuickActionWidget;
import greendroid.widget.item.TextItem;
import greendroid.widget.item.ThumbnailItem;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MDownloadManAct extends _ABaseAct {
	/**
	 * This is the queue row last tapped. The action listener and pyGetYouTubeVideo read its tags,
	 * so it must be set before either of them runs.
	 */
	private TextItem curTextItem;
	private ItemAdapter adapterT;
	private ItemAdapter adapterL;
	private QuickActionWidget mBarT;
	private static final String TAG = "downloadman";
	Handler mHandler = new Handler();
	/**
	 * This receiver is registered in onCreate and unregistered in onDestroy. Any matching
	 * broadcast refreshes both pages.
	 */
	protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			myloadContentT();
			myloadContentL();
		}
	};

	private QuickActionWidget.OnQuickActionClickListener mActionListenerT = new QuickActionWidget.OnQuickActionClickListener() {
		public void onQuickActionClicked(QuickActionWidget widget, int position) {
			// Position 0 is always delete. Position 1 is whichever second action
			// prepareQuickActionBarT added, pause for status 10 and resume for statuses 0, 1 and
			// 2. For any other status the bar has only delete, so position 1 cannot be reached.
			switch (position) {
			case 0:// delete
				Object tag1 = curTextItem.getTag(1);
				String filename = tag1.toString();
				cancelTask(filename);
				break;
			case 1:
				tag1 = curTextItem.getTag(1);
				filename = tag1.toString();
				Object tag2 = curTextItem.getTag(2);
				int stat = Integer.parseInt(tag2.toString());
				if (stat == 10) {
					File f = new File(filename);
					// The download record is keyed by the bare file name, the same key
					// myloadContentT uses for its lookup, so the full path is cut down to the name
					// here.
					pauseDownloadByFilename(f.getName());
				} else {
					resumeDownload(curTextItem);
				}
				break;
			}
		}
	};

	/**
	 * This flag controls the refresh thread: loopProgress sets it and onDestroy clears it. The
	 * thread only checks it after each six-second sleep.
	 */
	boolean live;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.m_download_man);
		setTitle(R.string.download_queue);
		initWidgetTabItem(1);
		initAD(TAG);
		ListView listViewT = (ListView) getLayoutInflater().inflate(
				R.layout.md_paged_task, null);
		listViewT.setDivider(new ColorDrawable(getResources().getColor(
				R.color.cgrey6)));
		listViewT.setDividerHeight(1);
		listViewT.setCacheColorHint(Color.TRANSPARENT);
		adapterT = new ItemAdapter(this);
		listViewT.setAdapter(adapterT);
		listViewT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				final TextItem textItem = (TextItem) parent.getAdapter()
						.getItem(position);
				Object tag0 = textItem.getTag(0);
				// Folder rows carry their name in tag 0 and header rows carry no tag 0, so only
				// file rows open the action bar.
				if (null != tag0 && tag0.toString().equals("")) {
					curTextItem = textItem;
					Object tag2 = textItem.getTag(2);
					int stat = Integer.parseInt(tag2.toString());
					prepareQuickActionBarT(stat);
					mBarT.show(view);
				}
			}
		});
		myloadContentT();
		ListView listViewL = (ListView) getLayoutInflater().inflate(
				R.layout.md_paged_task, null);
		listViewL.setDivider(new ColorDrawable(getResources().getColor(
				R.color.cgrey6)));
		listViewL.setDividerHeight(1);
		listViewL.setCacheColorHint(Color.TRANSPARENT);
		adapterL = new ItemAdapter(this);
		listViewL.setAdapter(adapterL);
		listViewL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				final TextItem textItem = (TextItem) parent.getAdapter()
						.getItem(position);
				Object tag0 = textItem.getTag(0);
				if (null != tag0 && tag0.toString().equals("")) {
					playMovie(textItem);
				}
			}
		});
		myloadContentL();
		ArrayList<View> mListViews = new ArrayList<View>();
		mListViews.add(listViewT);
		mListViews.add(listViewL);
		String[] mdTitles = getResources().getStringArray(R.array.md_titles);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		TitlePageIndicator indicator = (TitlePageIndicator) findViewById(R.id.indicator);
		MPageAdapter adapter = new MPageAdapter(this, mListViews, mdTitles);
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		// Any broadcast with this exact action string triggers a refresh.
		IntentFilter intentFilter = new IntentFilter(
				".MDownloadManAct");
		registerReceiver(mReceiver, intentFilter);
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Opening this screen removes the downloader's notification.
		notificationManager.cancel(DownloaderBase.NOTIFY_ID);
		loopProgress();
		// This call must come after pager.setAdapter, because it may switch the pager to the
		// completed page.
		movieToCompleted();
		MNApp mnApp = (MNApp) getApplication();
		mnApp.trackPageView("/"+NAction.getCode(getApplicationContext())+"/dman");
		MyApp.getInstance().addActivity(this);
	}

	@Override
	public void onResume() {
		myloadContentT();
		myloadContentL();
		// Both lists are rebuilt here, and the thread only refreshes them after each sleep.
		disNotify(TAG);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Clearing live lets the refresh thread leave its loop after its current sleep. Until then
		// it may still post one more refresh message.
		live = false;
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	public boolean onKeyDown(int keycode, KeyEvent event) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return false;
		}
		return super.onKeyDown(keycode, event);
	}

	@Override
	protected void pyOtherDo(Bundle b) {
		String flag = b.getString("flag");
		// The flag is the same string resumeDownload passes to callPyApi, and that is how this
		// reply is told apart from others.
		if (flag.equals("pyGetYouTubeVideo")) {
			pyGetYouTubeVideo(false, b);
		}
	}

	void pyGetYouTubeVideo(boolean playFlag, Bundle b) {
		Object tag3 = curTextItem.getTag(3);
		Object tag4 = curTextItem.getTag(4);
		Object tag5 = curTextItem.getTag(5);
		Object tag6 = curTextItem.getTag(6);
		Object tag7 = curTextItem.getTag(7);
		Object tag8 = curTextItem.getTag(8);
		String title = tag3.toString();
		String artist = tag4.toString();
		String album = tag5.toString();
		String org_link = tag6.toString();
		long completeSize = Long.parseLong(tag7.toString());
		String quality = tag8.toString();
		String result = b.getString("result").trim();
		if (!result.equals("")) {
			String[] qualityInfos = result.split("\n");
			// Every line whose first field equals the row's quality starts a redownload, so two
			// matching lines mean two calls. For example, the line "18|a|b|mp4|u" at quality 18
			// gives the extension ".mp4" and the address "u". Lines that do not split into exactly
			// five fields are skipped.
			for (int i = 0; i < qualityInfos.length; i++) {
				// each line: quality|type|...|ext|url
				String[] items = qualityInfos[i].split("\\|");
				if (items.length == 5) {
					String mExt = "." + items[3];
					String mUrl = items[4];
					if (items[0].equals(quality)) {
						reDownloadMovie(org_link, mUrl, title, artist,
								completeSize, Integer.parseInt(quality), mExt);
					}
				}
			}
		}
	}

	public void pauseDownloadByFilename(String filename) {
		DownloadLog dao = new DownloadLog(getApplicationContext());
		dao.updataStatByPath(filename, 0, 0);
		myloadContentT();
		myloadContentL();
	}

	private void prepareQuickActionBarT(int stat) {
		mBarT = new QuickActionBar(this);
		mBarT.addQuickAction(new MyQuickAction(this,
				R.drawable.ic_delete, R.string.download_delete_op));
		// These statuses show resume. In myloadContentT, statuses 0 and 2 get the pause icon and
		// status 1 gets the warning icon.
		if (stat == 2
				|| stat == 0
				|| stat == 1) {
			mBarT.addQuickAction(new MyQuickAction(this,
					R.drawable.ic_go, R.string.info_resume));
		}
		if (stat == 10) {
			mBarT.addQuickAction(new MyQuickAction(this,
					R.drawable.ic_pause, R.string.info_pause));
		}
		mBarT.setOnQuickActionClickListener(mActionListenerT);
	}

	public void onNotify(View root) {
		super.onNotify(TAG);
	}

	public void myloadContentL() {
		this.adapterL.clear();
		// The header row has no tag 0, so the click listener ignores it.
		this.adapterL.add(new TextItem(getString(R.string.recent_downloaded)));
		int drawableId = 0;
		UserLog userLog = new UserLog(getApplicationContext());
		CacheLog cDL = new CacheLog(getApplicationContext());
		// The log comes back as newline-separated records with "#" fields. Field 1 is the title,
		// field 2 the artist and field 5 the file path. An empty string means there are no rows.
		String rltAll = userLog.getLogs("6,7,8,9", 1, "30", "DESC");
		if (!rltAll.equals("")) {
			String[] lines = rltAll.split("\n");
			for (int i = 0; i < lines.length; i++) {
				String[] fields = lines[i].split("#");
				String mTitle = fields[1];
				String mArtist = fields[2];
				String mPath = fields[5];
				File tubeFile = new File(mPath);
				String[] mCover = cDL.get(tubeFile.getName(),20);
				// Entries whose file can no longer be read are left out, so the list can be
				// shorter than the number of log records.
				if (tubeFile.canRead()) {
					String timeStr = DateTimeHelper.converTime(
							tubeFile.lastModified() / 1000l,
							getResources().getStringArray(R.array.time_labels));
					VideoItem sItem = new VideoItem(mTitle, mArtist + ","
							+ MessageFormat.format(
									getString(R.string.time_created), timeStr),
							mCover[0], "", drawableId);
					sItem.setTag(0, "");
					sItem.setTag(1, mPath);
					adapterL.add(sItem);
				}
			}
		}
		adapterL.notifyDataSetChanged();
	}

	public void myloadContentT() {
		adapterT.clear();
		try {
			File[] allF = FileHelper
					.getABSPath(
							Environment.getExternalStorageDirectory() + "/"
									+ CONF.BASE_PATH + "/tmp/").listFiles();
			int allFl = 0;
			if (allF != null) {
				allFl = allF.length;
			} else {
				// A missing or unlistable folder is treated as empty, so the header shows a count
				// of 0 and the loop does nothing.
				allF = new File[0];
			}
			// The count includes folders, empty ones too, even though empty folders get no row.
			this.adapterT.add(new TextItem(MessageFormat.format(
					getString(R.string.download_queue_1), allFl)));
			DownloadLog dloadLogDb = new DownloadLog(this);
			Arrays.sort(allF, sortTypeByTime);
			for (File file : allF) {
				String fullfn = file.getPath();
				String filename = file.getName();
				String sizeStr = null;
				if (!file.isDirectory()) {
					File fn = new File(fullfn);
					long size = fn.length();
					List<DownloadInfo> infos = dloadLogDb
							.getInfosByPath(filename);
					int drawableId = R.drawable.ic_download;
					// Status 3 stays only when there is no database record, and then the row gets
					// the error icon and a 0% rate.
					int stat = 3;
					long compeleteSize = 0;
					long totalSize = 1;
					int nowRate = 0;
					String url = "";
					String title = "";
					String artist = "";
					String album = "";
					String org_link = "";
					int quality = 0;
					if (infos.size() > 0) {
						DownloadInfo dLinfo = infos.get(0);
						stat = dLinfo.getStat();
						title = dLinfo.getTitle();
						artist = dLinfo.getArtist();
						album = dLinfo.getAlbum();
						org_link = dLinfo.getOrgLink();
						compeleteSize = dLinfo.getCompeleteSize();
						// The rate compares the recorded completed bytes with the file's current
						// length on disk, not with a stored total size. A zero-length file is
						// forced to 0% instead of being passed to getRate.
						totalSize = fn.length();
						url = dLinfo.getUrl();
						if (totalSize == 0) {
							nowRate = 0;
						} else {
							nowRate = NUtil
									.getRate(compeleteSize, totalSize);
						}
						quality = dLinfo.getQuality();
						if (stat == 0
								|| stat == 2) {
							drawableId = R.drawable.ic_pause;
						} else {
							if (stat == 1) {
								drawableId = R.drawable.ic_warning;
							}
						}
					} else {
						drawableId = R.drawable.ic_error;
					}
					sizeStr = NUtil.getSizeAsM(size) + getString(R.string.m)
							+ " " + nowRate + "% ";
					ThumbnailItem sItem = new ThumbnailItem(filename,
							sizeStr, drawableId);
					sItem.setTag(0, "");
					sItem.setTag(1, fullfn);
					sItem.setTag(2, String.valueOf(stat));
					sItem.setTag(3, title);
					sItem.setTag(4, artist);
					sItem.setTag(5, album);
					sItem.setTag(6, org_link);
					sItem.setTag(7, compeleteSize);
					sItem.setTag(8, quality);
					sItem.setTag(9, url);
					adapterT.add(sItem);
				} else {
					// Folders get a row only if they contain entries, and the count is shown in
					// brackets. Tag 0 holds the folder name, and that keeps clicks on these rows
					// from opening the action bar.
					int filesCount = file.listFiles().length;
					if (filesCount > 0) {
						ThumbnailItem sItem = new ThumbnailItem(filename
								+ " (" + filesCount + ")", "", R.drawable.ic_download);
						sItem.setTag(0, filename);
						sItem.setTag(1, fullfn);
						adapterT.add(sItem);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This notify also runs after a caught IOException, so the list shows whatever rows were
		// added before the failure.
		adapterT.notifyDataSetChanged();
	}

	public void resumeDownload(TextItem textItem) {
		Object tag3 = textItem.getTag(3);
		Object tag4 = textItem.getTag(4);
		Object tag5 = textItem.getTag(5);
		Object tag6 = textItem.getTag(6);
		Object tag7 = textItem.getTag(7);
		Object tag8 = textItem.getTag(8);
		String title = tag3.toString();
		String artist = tag4.toString();
		String album = tag5.toString();
		String org_link = tag6.toString();
		long completeSize = Long.parseLong(tag7.toString());
		int quality = Integer.parseInt(tag8.toString());
		// Only the id taken from the original link is sent to the script. The stored quality is
		// compared later, in pyGetYouTubeVideo.
		String yid = Youtube.getYid(org_link);

		// fall back to the bundled script when no extension script is set
		String getYouTubeVideoCode = NAction.getExtP(getApplicationContext(), "py_getYouTubeVideo");
		if (getYouTubeVideoCode.equals("")) {
			getYouTubeVideoCode = FileHelper.getFileContentsFromAssets(this,
					"yt1.py");
		}
		// The result comes back through pyOtherDo, which reads the tags of curTextItem rather than
		// of textItem. The two are the same row only when called from the action bar.
		callPyApi("pyGetYouTubeVideo", yid, getYouTubeVideoCode);
	}

	public void cancelTask(String filename) {
		final File file = new File(filename);
		WBase.setTxtDialogParam(R.drawable.alert_dialog_icon,
				R.string.confirm_delete, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						DownloadLog dao = new DownloadLog(
								getApplicationContext());
						// The database record, keyed by file name, is deleted first, and then the
						// file is deleted if it still exists. Only the queue page is refreshed
						// afterwards.
						dao.deleteP(file.getName());
						if (file.exists()) {
							file.delete();
						}
						myloadContentT();
					}
				});
		// Android caches managed dialogs by id, so raising dialogIndex after each call gives every
		// confirmation a new dialog instead of reusing an old one.
		showDialog(dialogIndex + 2000);
		dialogIndex++;
	}

	/**
	 * This handler is created as a field on the UI thread, so the background loop's messages run
	 * the list rebuilds on that thread.
	 */
	protected Handler updateHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			myloadContentT();
			myloadContentL();
		}

	};

	private void loopProgress() {
		live = true;
		Thread t = new Thread() {
			// refreshes both lists every six seconds while the activity is alive
			public void run() {
				// The first refresh is sent as soon as the thread starts, and after that one
				// follows every 6000 ms until live becomes false.
				while (live) {
					updateHandler.sendEmptyMessage(0);
					try {
						Thread.sleep(6000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		t.start();
	}

	@Override
	protected void loadDashBoard() {
	}

	@Override
	protected void parseAndAct(String url, String content) {
	}

	@Override
	protected ItemAdapter getAdapter() {
		return null;
	}

	public void movieToCompleted() {
		try {
			int allFl = 0;
			File[] allF = FileHelper
					.getABSPath(
							Environment.getExternalStorageDirectory() + "/"
									+ CONF.BASE_PATH + "/tmp/").listFiles();
			if (allF != null) {
				allFl = allF.length;
			}
			// With no files in the queue and at least one completed log record, the pager scrolls
			// smoothly to page 1. Otherwise it stays on the queue.
			if (allFl == 0) {
				UserLog userLog = new UserLog(getApplicationContext());
				String rltAll = userLog.getLogs("6,7,8,9", 1, "30", "DESC");
				ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
				if (!rltAll.equals("")) {
					pager.setCurrentItem(1, true);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
