package com.taldeza.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldeza.android.R;
import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;

import greendroid.app.GDApplication;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;
import greendroid.widget.item.TextItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Activity with a GreenDroid action bar: the screen layout goes into the content frame of
 * createLayout(), and the dialogs are built from the parameters last given to WBase.
 */
public abstract class GDBase extends Activity {
	private static final String TAG = "GDBase";

	/**
	 * Added to the showDialog ids, so each dialog gets an id of its own.
	 */
	public int dialogIndex = 0;
	protected WebView wv;

	private ActionBar mActionBar;
	private ProgressDialog mWait;
	private ProgressDialog mProgress;

	public Comparator<File> sortTypeByTime = new Comparator<File>() {
		public int compare(File a, File b) {
			// newest first
			return Long.valueOf(b.lastModified()).compareTo(a.lastModified());
		}
	};

	public Comparator<File> sortTypeByName = new Comparator<File>() {
		public int compare(File a, File b) {
			return a.getName().compareToIgnoreCase(b.getName());
		}
	};

	public abstract Class<?> getUpdateSrv();

	public abstract String confGetUpdateURL();

	public int createLayout() {
		return R.layout.gd_content_normal;
	}

	/**
	 * Shows createLayout() with the action bar on the first call, then puts the layout into its
	 * content frame.
	 */
	public void setActionBarContentView(int resID) {
		if (mActionBar == null) {
			setContentView(createLayout());
			mActionBar = (ActionBar) findViewById(R.id.gd_action_bar);
			mActionBar.setTitle(getTitle());
			mActionBar.setOnActionBarListener(new ActionBar.OnActionBarListener() {
				public void onActionBarItemClicked(int position) {
					if (position == HOME_ITEM) {
						goHome();
					} else {
						onHandleActionBarItemClick(mActionBar.getItem(position), position);
					}
				}
			});
			findViewById(R.id.notify_bar).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onNotify(v);
				}
			});
		}
		FrameLayout content = (FrameLayout) findViewById(R.id.gd_action_bar_content_view);
		content.removeAllViews();
		getLayoutInflater().inflate(resID, content);
	}

	private void goHome() {
		Class<?> home = null;
		if (getApplication() instanceof GDApplication) {
			home = ((GDApplication) getApplication()).getHomeActivityClass();
		}
		if (home != null && !home.equals(getClass())) {
			startActivity(new Intent(this, home).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (mActionBar != null) {
			mActionBar.setTitle(title);
		}
	}

	/**
	 * The GreenDroid action bar of this screen; Activity.getActionBar is the platform's own.
	 */
	public ActionBar getGDActionBar() {
		return mActionBar;
	}

	public ActionBarItem addActionBarItem(ActionBarItem item, int itemId) {
		return mActionBar.addItem(item, itemId);
	}

	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		return true;
	}

	public void onBack(View v) {
		finish();
	}

	/**
	 * The notify bar's tap; screens override it with their own action.
	 */
	public void onNotify(View v) {
	}

	/**
	 * Shows the notice the server pushed for this screen ("notify_msg_"+screen before
	 * "notify_msg"; a per-screen "-" hides it) in the notify bar.
	 */
	public void disNotify(String screen) {
		TextView bar = (TextView) findViewById(R.id.notify_bar);
		if (bar == null) {
			return;
		}
		String msg = NAction.getExtP(getApplicationContext(), "notify_msg_" + screen);
		if (msg.equals("")) {
			msg = NAction.getExtP(getApplicationContext(), "notify_msg");
		} else if (msg.equals("-")) {
			msg = "";
		}
		bar.setText(msg);
		bar.setVisibility(msg.equals("") ? View.GONE : View.VISIBLE);
	}

	/**
	 * True, with a toast, when there is no network, so nothing that needs one is started.
	 */
	public boolean notifyErr(Context context) {
		if (NUtil.netCheckin(context)) {
			return false;
		}
		Toast.makeText(context, R.string.need_network, Toast.LENGTH_SHORT).show();
		return true;
	}

	/**
	 * Starts the update service; a check that is not automatic tells when there is no update.
	 */
	public void checkUpdate(Context context, boolean auto) {
		Intent intent = new Intent(context, getUpdateSrv());
		intent.putExtra("update_url", confGetUpdateURL());
		intent.putExtra("manual", !auto);
		context.startService(intent);
	}

	public void onFeedback(View v) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback) + " - " + getString(R.string.app_name));
		startActivity(Intent.createChooser(intent, getString(R.string.feedback)));
	}

	/**
	 * Ads: a stand-in that only logs the screen.
	 */
	public void initAD(String screen) {
		Log.d(TAG, "initAD:" + screen);
	}

	/**
	 * The offer wall: a stand-in; there is no offer service.
	 */
	public void tapjoySelect(String offer) {
		Toast.makeText(getApplicationContext(), R.string.tapjoy_not_available, Toast.LENGTH_SHORT).show();
	}

	public void openWaitWindow() {
		if (mWait == null) {
			mWait = ProgressDialog.show(this, "", getString(R.string.please_wait), true, true);
		}
	}

	/**
	 * May be called from any thread, and when no wait window is open.
	 */
	public void closeWaitWindow() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mWait != null) {
					mWait.dismiss();
					mWait = null;
				}
			}
		});
	}

	public void progress(String title, String message, int style) {
		mProgress = ProgressDialog.show(this, title, message, true, true);
	}

	public void xprogress() {
		if (mProgress != null) {
			mProgress.dismiss();
			mProgress = null;
		}
	}

	/**
	 * Tag 1 of the item is the full path of the local file.
	 */
	public void playMovie(TextItem item) {
		playFromLocal(item.getTag(1).toString());
	}

	public void playFromLocal(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
		startActivity(intent);
	}

	public void initWebView() {
		wv = new WebView(this);
		wv.getSettings().setJavaScriptEnabled(true);
	}

	public void loadurl(WebView view, String url) {
		view.loadUrl(url);
	}

	/**
	 * A local html5 index lives in the assets.
	 */
	public void loadContent(WebView view, String html5index, String relativeUrl) {
		view.loadUrl("file:///android_asset/" + html5index + relativeUrl);
	}

	public void setTxtDialogParam(int icon, int msgRes, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
		WBase.setTxtDialogParam(icon, msgRes, ok, cancel);
	}

	public void setSingleChoiceDialogParam(int icon, int titleRes, ArrayList<String> items, DialogInterface.OnClickListener onItem,
			DialogInterface.OnClickListener second, DialogInterface.OnClickListener third) {
		WBase.setSingleChoiceDialogParam(icon, titleRes, items, onItem, second, third);
	}

	/**
	 * Builds the dialog last set through WBase. Each dialog is removed when it closes, so a
	 * showDialog with the same id builds it again from the parameters set then.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		if (WBase.icon != 0) {
			b.setIcon(WBase.icon);
		}
		b.setTitle(WBase.title != 0 ? getString(WBase.title) : getString(R.string.app_name));
		switch (WBase.kind) {
		case WBase.TEXT:
			b.setMessage(WBase.message != null ? WBase.message : getString(WBase.messageRes));
			b.setPositiveButton(android.R.string.ok, WBase.ok);
			if (WBase.cancel != null) {
				b.setNegativeButton(android.R.string.cancel, WBase.cancel);
			}
			break;
		case WBase.LIST:
			b.setItems(WBase.items, WBase.ok);
			break;
		case WBase.SINGLE_CHOICE:
			b.setSingleChoiceItems(WBase.items, -1, WBase.ok);
			b.setPositiveButton(android.R.string.ok, WBase.second);
			b.setNegativeButton(android.R.string.cancel, WBase.cancel);
			break;
		case WBase.MULTI_CHOICE:
			b.setMultiChoiceItems(WBase.items, WBase.checked, WBase.multi);
			b.setPositiveButton(android.R.string.ok, WBase.second);
			b.setNeutralButton(android.R.string.cancel, WBase.cancel);
			break;
		default:
			return null;
		}
		Dialog dialog = b.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				removeDialog(id);
			}
		});
		return dialog;
	}

	/**
	 * The parameters of the next dialog. In the 3 and 4 argument text forms the int after the icon
	 * is the message; in the 5 argument form it is the title.
	 */
	public static class WBase {
		static final int TEXT = 1, LIST = 2, SINGLE_CHOICE = 3, MULTI_CHOICE = 4;
		static int kind;
		static int icon, title, messageRes;
		static String message;
		static CharSequence[] items;
		static boolean[] checked;
		static DialogInterface.OnClickListener ok, second, cancel;
		static DialogInterface.OnMultiChoiceClickListener multi;

		private static void set(int k, int i, int t, DialogInterface.OnClickListener o, DialogInterface.OnClickListener s,
				DialogInterface.OnClickListener c) {
			kind = k;
			icon = i;
			title = t;
			ok = o;
			second = s;
			cancel = c;
			message = null;
		}

		public static void setTxtDialogParam(int icon, int msgRes, DialogInterface.OnClickListener ok) {
			setTxtDialogParam(icon, msgRes, ok, null);
		}

		public static void setTxtDialogParam(int icon, int msgRes, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
			set(TEXT, icon, 0, ok, null, cancel);
			messageRes = msgRes;
		}

		public static void setTxtDialogParam(int icon, int titleRes, String msg, DialogInterface.OnClickListener ok,
				DialogInterface.OnClickListener cancel) {
			set(TEXT, icon, titleRes, ok, null, cancel);
			message = msg;
		}

		public static void setSingleListDialogParam(int icon, int titleRes, CharSequence[] list, DialogInterface.OnClickListener onItem) {
			set(LIST, icon, titleRes, onItem, null, null);
			items = list;
		}

		public static void setSingleChoiceDialogParam(int icon, int titleRes, ArrayList<String> list,
				DialogInterface.OnClickListener onItem, DialogInterface.OnClickListener second,
				DialogInterface.OnClickListener third) {
			set(SINGLE_CHOICE, icon, titleRes, onItem, second, third);
			items = list.toArray(new CharSequence[list.size()]);
		}

		public static void setDialogParamMultiple(int icon, int titleRes, String[] list, boolean[] ticks,
				DialogInterface.OnMultiChoiceClickListener onTick, DialogInterface.OnClickListener positive,
				DialogInterface.OnClickListener neutral) {
			set(MULTI_CHOICE, icon, titleRes, null, positive, neutral);
			items = list;
			checked = ticks;
			multi = onTick;
		}
	}
}
