/*
 * Robolectric tests that build the home activity MIndexAct, and the about, profile and settings
 * screens it leads to, with AppHost begun before each test and stopped after. Each test first
 * stores settings through NAction or CacheLog, then builds a fresh activity that reads them at
 * start. The checks go through Robolectric shadows: grid tiles collected by tiles, the latest
 * toast or dialog, started services and activities, notifications and popup windows.
 */
package com.ixrolor.mn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrolor.m.MSettingAct;
import com.ixrolor.m.OAboutAct;
import com.ixrolor.m.UProfileAct;
import com.ixrolor.mnlib.CatMan;
import com.taldeza.db.CacheLog;
import com.taldeza.util.NAction;
import com.taldeza.util.VeDate;

import contentserver.AppHost;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Robolectric gives each test a fresh application, so settings written through this context
	 * last only for the current test.
	 */
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	MIndexAct start() {
		// setup() runs create, start and resume and makes the window visible, so start-up toasts,
		// dialogs and services have fired when it returns. Each call builds a new instance that
		// rereads the stored settings.
		return Robolectric.buildActivity(MIndexAct.class).setup().get();
	}

	@SuppressWarnings("unchecked")
	static List<String> tiles(View v, List<String> out) {
		if (v instanceof GridView) {
			GridView grid = (GridView) v;
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				Map<String, Object> tile = (Map<String, Object>) grid.getAdapter().getItem(i);
				out.add(tile.get("ItemText") + "|" + tile.get("ItemDesc"));
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				tiles(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	static List<String> tiles(Activity a) {
		return tiles(a.getWindow().getDecorView(), new ArrayList<String>());
	}

	@Test
	public void startShowsTheBuiltInTiles() {
		MIndexAct home = start();
		assertEquals("[My videos|Videos saved on this phone, Video search|Search videos online, Channels|Pick more channels]",
				tiles(home).toString());
		// ShadowToast keeps only the most recent toast, so using_3g must be the last one shown
		// during start.
		assertEquals(ctx.getString(R.string.using_3g), ShadowToast.getTextOfLatestToast());

		// settings hide the search tile and add the QR reader; without storage the no-SD dialog shows
		NAction.setExtP(ctx, "plugin_tube_search", "0");
		NAction.setExtP(ctx, "extend_qr_get_enable", "1");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		home = start();
		// The regex drops each '|' and the description after it up to the next comma or ']', so
		// 'My videos|Videos saved on this phone' becomes 'My videos' and only titles are compared.
		assertEquals("[My videos, Channels, Scan QR code]", tiles(home).toString().replaceAll("\\|[^,\\]]*", ""));
		// getLatestDialog is the last dialog shown, and android.R.id.message is the AlertDialog's
		// message view.
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals(ctx.getString(R.string.not_sd), message.getText().toString());
	}

	@Test
	public void aSavedChannelShowsAsATile() throws Exception {
		InputStream in = new URL(AppHost.url("/mvcat.php")).openStream();
		// The '\A' delimiter makes the whole response a single token, so next() returns the full
		// body.
		JSONArray cats = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		// Saves the first two channels of the first category; with the three built-in tiles that
		// makes five.
		CatMan.setChanel(ctx, cats.getJSONObject(0).getJSONArray("list"), 0, true, "");
		CatMan.setChanel(ctx, cats.getJSONObject(0).getJSONArray("list"), 1, true, "");
		MIndexAct home = start();
		assertTrue(tiles(home).contains("Music Hits|Live sessions and covers"));
		// five tiles, four a page
		assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());

		// a theme list shorter than the channels: the last channel keeps its tile, title and description
		new CacheLog(ctx).set("dashboard.nav_theme", "cmain1", 0, 0L);
		// CatMan keeps nav_theme as an '@'-joined list, so the single entry cmain1 makes it one
		// entry shorter than the two saved channels.
		assertTrue(tiles(start()).contains("Comedy Clips|Pranks, pets and stand up"));
	}

	@Test
	public void aDueUpdateCheckStoresTheReplysSettings() throws Exception {
		start();
		// Running the services the start queued, exactly one, performs the update check whose
		// results are read below.
		assertEquals(1, AppHost.runStartedServices());
		// reached through the proxy setting, the reply names the update host
		assertEquals("http://update.vendor.example/mvcat.php", NAction.getExtP(ctx, "global_cat_url"));
		assertEquals(12, NAction.getUpdateQ(ctx));
		assertEquals(VeDate.getStringDateHourAsInt(), NAction.getUpdateCheckTime(ctx));

		// the next start is within the interval: no check
		start();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void aboutsManualCheckFetchesTheNewerPackageOrSaysThereIsNone() throws Exception {
		OAboutAct about = Robolectric.buildActivity(OAboutAct.class).setup().get();
		about.findViewById(R.id.selfcheck_btn).performClick();
		AppHost.runStartedServices();
		// The check downloads the offered package into MyMovie under external storage and posts a
		// notification.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "MyMovie/mymovie-2.apk").length() > 0);
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// shadowOf on the PendingIntent gives back the Intent it wraps, whose component must be
		// the about screen.
		assertEquals(OAboutAct.class.getName(), shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent)
				.getSavedIntent().getComponent().getClassName());

		// Raising the installed versionCode to 2, the number in the downloaded file name, makes
		// the next check report that none was found.
		shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionCode = 2;
		about.findViewById(R.id.selfcheck_btn).performClick();
		AppHost.runStartedServices();
		assertEquals(ctx.getString(R.string.up_soft_state_no_found), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theNoticeBarShowsThePushedNoticeAndRunsItsAction() throws Exception {
		NAction.setExtP(ctx, "notify_msg_index", "Hello");
		NAction.setExtP(ctx, "notify_act", "about");
		TextView bar = (TextView) start().findViewById(R.id.notify_bar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("Hello", bar.getText().toString());
		bar.performClick();
		assertEquals(OAboutAct.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void actionBarOpensProfileAboutAndSettingsWhichSavesTheProxy() {
		MIndexAct home = start();
		// Item 0 of the action bar opens the profile screen. Item 1 shows a popup window whose
		// first row opens about and whose second opens settings.
		home.getGDActionBar().getItem(0).getItemView().performClick();
		assertEquals(UProfileAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		View overflow = home.getGDActionBar().getItem(1).getItemView();
		overflow.performClick();
		ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		rows.getChildAt(0).performClick();
		assertEquals(OAboutAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		overflow.performClick();
		rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		rows.getChildAt(1).performClick();
		assertEquals(MSettingAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		MSettingAct settings = Robolectric.buildActivity(MSettingAct.class).setup().get();
		((EditText) settings.findViewById(R.id.editText_prompt1)).setText("10.0.2.2");
		((EditText) settings.findViewById(R.id.editText_prompt2)).setText("3128");
		// Submitting stores the host and port fields through NAction and finishes the screen.
		settings.findViewById(R.id.submit_button).performClick();
		assertEquals("10.0.2.2", NAction.getProxyHost(ctx));
		assertEquals("3128", NAction.getProxyPort(ctx));
		assertTrue(settings.isFinishing());
	}
}
