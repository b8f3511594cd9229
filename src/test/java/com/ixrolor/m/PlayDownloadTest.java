/*
 * Robolectric tests of playing and downloading videos from the detail screen and of the download
 * manager that lists queued and finished files. Before each test setUp starts the AppHost fixture,
 * and tearDown stops it after destroying any manager built by manager(Intent). The static helpers
 * build a detail screen from its eight extras, answer the script plugin by running the code it is
 * sent under python3, click buttons by their text, read the latest alert dialog, find a manager
 * page by its header and tap a row's quick action. Tests then check the intents started, the
 * DownloadLog and UserLog rows, and the files under external storage.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.VideoView;

import com.ixrolor.mnlib.PlayQueue;
import com.taldeza.db.DownloadLog;
import com.taldeza.db.UserLog;
import com.taldeza.lib.DownloaderBase;
import com.taldeza.util.FileHelper;

import contentserver.AppHost;

import greendroid.widget.item.TextItem;
import greendroid.widget.item.ThumbnailItem;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayDownloadTest {
	/**
	 * Application context, used for string resources and system services in the assertions.
	 */
	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Root of the shadow external storage; the finished files asserted below are under
	 * MyMovie/download/<category>/ and the leftover queue file under MyMovie/tmp/.
	 */
	File sd = Environment.getExternalStorageDirectory();

	@Before
	public void setUp() throws Exception {
		// AppHost.url links, AppHost.server settings and AppHost.runStartedServices are all used
		// after this call.
		AppHost.begin();
	}

	@After
	public void tearDown() {
		// the manager's refresh thread ends with it
		if (manager != null) {
			// JUnit makes a new instance for each test, so this field only holds a manager built
			// in the current test; it stays null when manager() was not called.
			manager.destroy();
		}
		AppHost.stop();
	}

	/**
	 * Set by manager(Intent) so that tearDown can destroy the activity.
	 */
	ActivityController<MDownloadManAct> manager;

	MDownloadManAct manager(Intent intent) {
		// setup() takes the activity through its start-up lifecycle; callers pass null for a plain
		// launch or the notification's saved intent.
		manager = Robolectric.buildActivity(MDownloadManAct.class, intent).setup();
		return manager.get();
	}

	/** Another app on the phone. */
	static void install(String pkg) {
		// A PackageInfo with only a package name, added to the shadow package manager, so the
		// app's lookups of that package find it.
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The detail screen of a video, opened with the extras viewMovie gives it. */
	static UDetailViewAct detail(String src, String addr, String title, String category) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UDetailViewAct.class);
		// Values go to extras CONTENT_URL1 to CONTENT_URL8 in order, so CONTENT_URL1 is the source
		// (for example "YouTube"), 2 the address, 3 the title and 4 the category.
		String[] extras = {src, addr, title, category, "", "A video.", "0", ""};
		for (int i = 0; i < 8; i++) {
			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL" + (i + 1), extras[i]);
		}
		return Robolectric.buildActivity(UDetailViewAct.class, intent).setup().get();
	}

	/** The script plugin: runs the code it is sent with python3, the id as argument, and hands back the output. */
	static void pluginReplies(Activity screen) throws Exception {
		// The screen asks the plugin through startActivityForResult; the test takes that request
		// and checks its target class.
		Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.ixrolor.qpy.MPyApi", ask.getComponent().getClassName());
		// "-" makes python3 read the script from stdin, and the param extra becomes its first
		// argument; python3 must be on the PATH.
		Process p = new ProcessBuilder("python3", "-", ask.getStringExtra("param")).start();
		p.getOutputStream().write(ask.getStringExtra("pycode").getBytes("UTF-8"));
		// Closing stdin ends the script input, so python3 can start running it.
		p.getOutputStream().close();
		// Output is read in full before waitFor, so a large output cannot fill the pipe and stall
		// the process.
		String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
		assertEquals(0, p.waitFor());
		// The output goes back as "result", and the request's "flag" extra is echoed unchanged.
		shadowOf(screen).receiveResult(ask, Activity.RESULT_OK,
				new Intent().putExtra("result", out).putExtra("flag", ask.getStringExtra("flag")));
		// Idling the main looper runs the screen's result handling, and any dialog it opens,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the button showing the text. */
	static boolean click(View v, String text) {
		// Depth-first, and only Buttons whose text matches exactly; it returns performClick's
		// value from the first match.
		if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
			return v.performClick();
		}
		// For a view that is not a ViewGroup the loop condition fails at once, so leaves return
		// false.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (click(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	static AlertDialog dialog() {
		// The most recent alert dialog from any screen in this test; message() and ok() both act
		// on it.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		// Throws a NullPointerException when no alert dialog has been shown.
		return shadowOf(dialog()).getMessage().toString();
	}

	static void ok() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The idle runs work posted by the click, such as a started activity or a new dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The manager's page whose first row starts with the header. */
	static ListView page(Activity man, String header) {
		// The idle lets pending refreshes rebuild the pages before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup pager = (ViewGroup) man.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView list = (ListView) pager.getChildAt(i);
			// Every pager child is cast to a ListView whose item 0 is a TextItem header; a prefix
			// match is used because the header carries a count, as in "Files in queue: 0". Returns
			// null when no page matches.
			if (((TextItem) list.getAdapter().getItem(0)).text.startsWith(header)) {
				return list;
			}
		}
		return null;
	}

	/** Taps a row of the manager's queue and then the quick action at position. */
	static void quickAction(ListView list, int row, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		// The row index is passed as both position and id; the tap opens a popup whose children
		// are the action buttons, indexed by position.
		list.performItemClick(list.getChildAt(row), row, row);
		ViewGroup actions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		actions.getChildAt(position).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playingAYouTubeVideoAsksThePluginThenPlaysTheChosenStream() throws Exception {
		// With the plugin installed, play asks it; without it playRules shows that an install
		// prompt appears instead.
		install("com.ixrolor.qpy");
		UDetailViewAct screen = detail("YouTube", "http://www.youtube.com/watch?v=PyLsxPFkThf",
				"Cats Versus Cucumbers Compilation", "Comedy");
		assertTrue(click(screen.getWindow().getDecorView(), ctx.getString(R.string.play)));
		pluginReplies(screen);

		// The qualities listed are taken from the plugin's output; item 1 picks "360p (mp4)".
		assertArrayEquals(new CharSequence[] {"720p (mp4 , hd)", "360p (mp4)"}, shadowOf(dialog()).getItems());
		shadowOf(dialog()).clickOnItem(1);
		String stream = "http://www.youtube.com/videos/PyLsxPFkThf-18.mp4";
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(PLAPlayerAct.class.getName(), play.getComponent().getClassName());
		assertEquals(stream, play.getDataString());
		// PlayQueue's last new entry keeps the title at index 1 and the stream address at index 3.
		assertEquals("Cats Versus Cucumbers Compilation", new PlayQueue(ctx).getLastNewMusic()[1]);
		assertEquals(stream, new PlayQueue(ctx).getLastNewMusic()[3]);
		// Building the player from the same intent checks that the VideoView is given that
		// address.
		VideoView video = (VideoView) Robolectric.buildActivity(PLAPlayerAct.class, play).setup().get().findViewById(R.id.vv);
		assertEquals(stream, shadowOf(video).getVideoURIString());
	}

	@Test
	public void playRules() throws Exception {
		// a link of another site plays as it is, in the built-in player
		String link = AppHost.url("/videos/EPFjbD0kH8O.mp4");
		UDetailViewAct screen = detail("Other", link, "Piano Cover of Classic Themes", "Music");
		// still so after another video's detail is opened from its related list
		ListView related = (ListView) screen.findViewById(R.id.list2);
		// DetailTest.idleUntilRows waits until the related list has two rows; row 1 is opened and
		// its detail screen built before the first screen plays again.
		DetailTest.idleUntilRows(related, 2);
		related.performItemClick(null, 1, 1);
		Robolectric.buildActivity(UDetailViewAct.class, shadowOf(screen).getNextStartedActivity()).setup();
		// onPlay is called with a null view.
		screen.onPlay(null);
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(PLAPlayerAct.class.getName(), play.getComponent().getClassName());
		assertEquals(link, play.getDataString());

		// the external player takes it when it is installed
		install("com.ixrolor.mna8");
		screen.onPlay(null);
		play = shadowOf(screen).getNextStartedActivity();
		assertEquals(new ComponentName("com.ixrolor.mna8", "com.ixrolor.mna8.PLAPlayerAct"), play.getComponent());
		assertEquals(link, play.getDataString());

		// a YouTube video without the script plugin asks to install it
		screen = detail("YouTube", "http://www.youtube.com/watch?v=PyLsxPFkThf", "Cats Versus Cucumbers Compilation", "Comedy");
		screen.onPlay(null);
		// Nothing starts until the prompt's OK is pressed.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(ctx.getString(R.string.pls_install_ext_plg), message());
		ok();
		assertEquals("market://details?id=com.ixrolor.qpy", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void downloadHandsTheVideoToTheDownloaderApp() {
		UDetailViewAct screen = detail("YouTube", "http://www.youtube.com/watch?v=PyLsxPFkThf",
				"Cats Versus Cucumbers Compilation", "Comedy");
		// The downloader app is not installed yet, so the button shows a prompt whose OK opens its
		// page.
		screen.findViewById(R.id.trans_btn).performClick();
		assertEquals(ctx.getString(R.string.pls_install_tube_downloader), message());
		ok();
		assertEquals("http://tubeapp.example/tube-downloader-for-youtube.html?app",
				shadowOf(screen).getNextStartedActivity().getDataString());

		install("com.ixrolor.yd2");
		screen.findViewById(R.id.trans_btn).performClick();
		Intent handed = shadowOf(screen).getNextStartedActivity();
		// The component is in the yd2 package but its class name is in the com.ixrolor.m package.
		assertEquals(new ComponentName("com.ixrolor.yd2", "com.ixrolor.m.UDetailViewAct"), handed.getComponent());
		assertEquals("com.ixrolor.yd2.action.UDetailViewAct", handed.getAction());
		assertEquals("mn", handed.getStringExtra("app"));
		// All eight extras are handed on unchanged, just as detail() put them.
		String[] extras = new String[8];
		for (int i = 0; i < 8; i++) {
			extras[i] = handed.getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL" + (i + 1));
		}
		assertArrayEquals(new String[] {"YouTube", "http://www.youtube.com/watch?v=PyLsxPFkThf",
				"Cats Versus Cucumbers Compilation", "Comedy", "", "A video.", "0", ""}, extras);
	}

	@Test
	public void aDownloadFromTheDetailScreenEndsOnTheManagersSecondPage() throws Exception {
		// the path of the apps that download themselves: onDownload gives a link of another site to downloadProcess
		UDetailViewAct screen = detail("Other", AppHost.url("/videos/ZVaMWUFuXBV.mp4"), "Building a Tiny Home Server", "Tech");
		screen.downloadProcess(false, -1, ".mp4");
		// 0.27 MB agrees with the 284000-byte file checked below: 284000 / 1048576 ≈ 0.271.
		assertEquals("Download Building a Tiny Home Server by Tech (0.27 MB)?", message());
		ok();
		// The row is keyed by "<category>_<title>.mp4"; after OK it holds status 10, the same
		// value the queue row shows in tag 2 in the pause test.
		assertEquals(10, new DownloadLog(ctx).getInfosByPath("Tech_Building a Tiny Home Server.mp4").get(0).getStat());
		// One started service is run; the notification and the file checked below show that the
		// download finished during that run.
		assertEquals(1, AppHost.runStartedServices());

		// the finished download's notification opens the manager on its second page
		Intent open = shadowOf(shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(DownloaderBase.NOTIFY_ID).contentIntent).getSavedIntent();
		MDownloadManAct man = manager(open);
		ListView done = page(man, ctx.getString(R.string.recent_downloaded));
		// Two items: the header row and the one finished file.
		assertEquals(2, done.getAdapter().getCount());
		TextItem row = (TextItem) done.getAdapter().getItem(1);
		assertEquals("Building a Tiny Home Server", row.text);
		File file = new File(sd, "MyMovie/download/Tech/Building a Tiny Home Server.mp4");
		assertEquals(file.getPath(), row.getTag(1));
		assertEquals(284000, file.length());
		// Page index 1 is the second page, which is where the notification's intent opens the
		// manager.
		assertEquals(1, ((ViewPager) man.findViewById(R.id.viewpager)).getCurrentItem());
		// The first line of the returned log is split on '#'; fields 1, 2 and 5 hold the title,
		// the category and the file path.
		String[] log = new UserLog(ctx).getLogs("6,7,8,9", 1, "30", "DESC").split("\n")[0].split("#");
		assertArrayEquals(new String[] {"Building a Tiny Home Server", "Tech", file.getPath()}, new String[] {log[1], log[2], log[5]});
	}

	@Test
	public void pausingARunningDownloadStopsItAndResumeFinishesIt() throws Exception {
		install("com.ixrolor.qpy");
		UDetailViewAct screen = detail("YouTube", "http://www.youtube.com/watch?v=ZVaMWUFuXBV", "Building a Tiny Home Server", "Tech");
		// as onDownload does in the apps that download themselves: the plugin's streams, a quality, the size
		screen.callPyApi("pyGetYouTubeVideo", "ZVaMWUFuXBV", FileHelper.getFileContentsFromAssets(ctx, "yt1.py"));
		pluginReplies(screen);
		shadowOf(dialog()).clickOnItem(1);
		ok();
		Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();

		// the manager is open while the download runs on a slow link; the downloader's broadcast lists it
		final MDownloadManAct man = manager(null);
		// At 50000 bytes per second the 284000-byte stream takes about 5.7 s, which leaves time to
		// pause while it runs.
		AppHost.server.videoBytesPerSecond = 50000;
		final ServiceController<MyDownloader> service = Robolectric.buildService(MyDownloader.class, job).create().startCommand(0, 1);
		// Waits until the queue page holds the header plus the running file, as listed by the
		// downloader's broadcast.
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return page(man, "Files in queue").getAdapter().getCount() == 2;
			}
		});
		ListView queue = page(man, "Files in queue");
		String name = "Tech_Building a Tiny Home Server.mp4";
		assertEquals(name, ((TextItem) queue.getAdapter().getItem(1)).text);
		assertEquals("10", ((TextItem) queue.getAdapter().getItem(1)).getTag(2));
		// Action 1 on the running row pauses it; the wait ends once the service has stopped
		// itself.
		quickAction(queue, 1, 1);
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(service.get()).isStoppedBySelf();
			}
		});
		assertEquals(0, new DownloadLog(ctx).getInfosByPath(name).get(0).getStat());
		long kept = new DownloadLog(ctx).getInfosByPath(name).get(0).getCompeleteSize();
		// Status 0 with a partial size kept strictly between zero and the full 284000 bytes.
		assertTrue(kept > 0 && kept < 284000);
		File file = new File(sd, "MyMovie/download/Tech/Building a Tiny Home Server.mp4");
		assertFalse(file.exists());
		ThumbnailItem paused = (ThumbnailItem) page(man, "Files in queue").getAdapter().getItem(1);
		assertEquals(R.drawable.ic_pause, paused.drawableId);
		// Integer percent of the kept size; for example 71000 bytes gives 71000 * 100 / 284000 =
		// 25, so the subtitle is "0" + R.string.m + " 25% ". kept is a long, so kept * 100 does
		// not overflow.
		assertEquals("0" + ctx.getString(R.string.m) + " " + kept * 100 / 284000 + "% ", paused.subtitle);

		// the same quality again asks first, as its file is in the queue
		screen.downloadItem();
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("Download Building a Tiny Home Server by Tech?", message());
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		// resume asks the plugin again and downloads the rest of the chosen quality
		AppHost.server.videoBytesPerSecond = 0;
		// The same action position now resumes the paused row, and resuming asks the plugin again,
		// this time from the manager.
		quickAction(page(man, "Files in queue"), 1, 1);
		pluginReplies(man);
		assertEquals(1, AppHost.runStartedServices());
		byte[] stream = new URL(AppHost.url("/videos/ZVaMWUFuXBV-18.mp4")).openStream().readAllBytes();
		// The finished file must match the chosen stream byte for byte, so the kept part and the
		// rest must join up correctly.
		assertTrue(Arrays.equals(stream, Files.readAllBytes(file.toPath())));
		assertEquals("Building a Tiny Home Server", ((TextItem) page(man, ctx.getString(R.string.recent_downloaded)).getAdapter().getItem(1)).text);
	}

	@Test
	public void downloadRules() throws Exception {
		// a finished file of the same name asks before downloading again
		File done = new File(sd, "MyMovie/download/Music/Piano Cover of Classic Themes.mp4");
		// An empty file at the finished path is enough to bring up the "already downloaded"
		// question.
		done.getParentFile().mkdirs();
		new FileOutputStream(done).close();
		UDetailViewAct screen = detail("Other", AppHost.url("/videos/EPFjbD0kH8O.mp4"), "Piano Cover of Classic Themes", "Music");
		screen.downloadProcess(false, -1, ".mp4");
		assertEquals("Piano Cover of Classic Themes by Music is already downloaded. Download it again?", message());
		ok();

		// the job goes to the first downloader that is not running
		ActivityManager.RunningServiceInfo busy = new ActivityManager.RunningServiceInfo();
		busy.service = new ComponentName(ctx, MyDownloader.class);
		// MyDownloader is shown as running before the size prompt is confirmed, so the job goes to
		// MyDownloader2.
		shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(busy));
		// 0.04 MB is the size of this smaller video, in the same units as the 0.27 MB above.
		assertEquals("Download Piano Cover of Classic Themes by Music (0.04 MB)?", message());
		ok();
		Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MyDownloader2.class.getName(), job.getComponent().getClassName());
		// CONTENT_URL1 of the job carries the path relative to the download folder,
		// "<category>/<title>.mp4".
		assertEquals("Music/Piano Cover of Classic Themes.mp4", job.getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1"));

		// a size the server does not tell starts at once
		screen = detail("Other", AppHost.url("/videos/missing.mp4"), "Missing", "Music");
		// For this link no size is shown, so no confirmation appears: a toast is shown and the
		// service starts at once, with the source link in CONTENT_URL2.
		screen.downloadProcess(false, -1, ".mp4");
		assertEquals("Downloading Missing", ShadowToast.getTextOfLatestToast());
		assertEquals(AppHost.url("/videos/missing.mp4"),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2"));
	}

	@Test
	public void theManagerRefreshesOnTheBroadcastAndDeletesAFile() throws Exception {
		MDownloadManAct man = manager(null);
		assertEquals("Files in queue: 0", ((TextItem) page(man, "Files in queue").getAdapter().getItem(0)).text);
		File left = new File(sd, "MyMovie/tmp/Music_Old Clip.mp4");
		left.getParentFile().mkdirs();
		new FileOutputStream(left).close();
		// A broadcast with this action makes the manager scan its queue again; page() idles so the
		// receiver runs before the rows are read.
		ctx.sendBroadcast(new Intent(".MDownloadManAct"));
		ListView queue = page(man, "Files in queue");
		ThumbnailItem row = (ThumbnailItem) queue.getAdapter().getItem(1);
		assertEquals("Music_Old Clip.mp4", row.text);
		// without a DownloadLog row: the error icon, and delete is the only action
		assertEquals(R.drawable.ic_error, row.drawableId);
		// Action 0 is delete; the popup has a single child because the file has no log row.
		quickAction(queue, 1, 0);
		assertEquals(1, ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildCount());
		assertEquals(ctx.getString(R.string.confirm_delete), message());
		ok();
		assertFalse(left.exists());
		// Once the file is deleted, the rescanned header is back to zero.
		assertEquals("Files in queue: 0", ((TextItem) page(man, "Files in queue").getAdapter().getItem(0)).text);
	}
}
