/*
 * Robolectric tests of the local video browser opened from home's first tile. The browser lists
 * the storage folders that hold videos, enters one to list its files with size and date, and
 * offers play, upload and delete from a popup of quick actions. setUp writes a 1.5 MB mp4 and a
 * small mpg in separate folders, plus a text file in a third folder that must not be listed.
 * Folder scanning and thumbnails run in the background, so helpers poll AppHost.idleUntil and then
 * drain the main looper.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.mn.MIndexAct;
import com.taldeza.base.MyApp;
import com.taldeza.item.VideoItem;
import com.taldeza.lib.UploadTube;

import contentserver.AppHost;

import greendroid.widget.item.TextItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalTest {
	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * 1572864 bytes / 1048576 = 1.5, which the listing shows as "1.50MB".
	 */
	File trip;
	/**
	 * Kept so the upload test can pause and resume the screen to mimic returning from sign-in.
	 */
	ActivityController<MLocalAct> controller;
	ListView list;

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
		File sd = Environment.getExternalStorageDirectory();
		trip = write(new File(sd, "Movies/trip.mp4"), 1572864);
		write(new File(sd, "Clips/party.mpg"), 10);
		write(new File(sd, "Docs/notes.txt"), 10);
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	static File write(File f, int size) throws Exception {
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		// Zero bytes; only the size matters to the listing.
		out.write(new byte[size]);
		out.close();
		return f;
	}

	static GridView grid(View v) {
		if (v instanceof GridView) return (GridView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			GridView g = grid(((ViewGroup) v).getChildAt(i));
			if (g != null) return g;
		}
		return null;
	}

	/** Home screen, then its first tile ("My videos"). */
	MLocalAct open() {
		MIndexAct home = Robolectric.buildActivity(MIndexAct.class).setup().get();
		grid(home.getWindow().getDecorView()).performItemClick(null, 0, 0);
		controller = Robolectric.buildActivity(MLocalAct.class, shadowOf(home).getNextStartedActivity()).setup();
		list = (ListView) controller.get().findViewById(android.R.id.list);
		return controller.get();
	}

	List<String> rows() {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Row 0 is not a file or folder, which is why the tests skip it with subList(1, ...).
			out.add(((TextItem) list.getAdapter().getItem(i)).text.trim());
		}
		return out;
	}

	void click(int row) {
		list.performItemClick(list.getChildAt(row), row, row);
	}

	/** Waits for the folders counted in the background, then enters one. */
	void enter(String folder) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// More than the first row means at least one folder has been counted.
				return list.getAdapter().getCount() > 1;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// A folder missing from the rows gives indexOf -1, so the click goes to an invalid
		// position.
		click(rows().indexOf(folder));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the file's row and one of its quick actions: 0 play, 1 upload, 2 delete. */
	void quickAction(int row, int action) {
		click(row);
		// The quick actions appear in the latest popup window; the child index picks the action.
		ViewGroup actions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		actions.getChildAt(action).performClick();
	}

	/** A frame the video's thumbnail is made from. */
	static void frame(File video) {
		String path = video.getAbsolutePath();
		// The retriever shadow returns only registered data, so without this size, duration and
		// frame at 1000000 microseconds no thumbnail can be made for the file.
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "112");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "84");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(path, 1000000, Bitmap.createBitmap(112, 84, Bitmap.Config.ARGB_8888));
	}

	/** Whether the file's row shows a thumbnail. */
	boolean thumbnail(String file) {
		View row = list.getChildAt(rows().indexOf(file));
		// Assumes the row's image is a BitmapDrawable; another drawable type fails the cast.
		return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.item_thumbnail)).getDrawable()).getBitmap() != null;
	}

	int backImage(MLocalAct local) {
		// Inside a folder the back button shows ic_right_a; at the top level it shows ic_exit.
		return shadowOf(((ImageButton) local.findViewById(R.id.back_btn)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theLocalTileListsVideoFoldersAndPlaysAFile() throws Exception {
		MLocalAct local = open();
		enter("Movies");
		assertEquals(R.drawable.ic_right_a, backImage(local));
		assertEquals(Arrays.asList("trip.mp4"), rows().subList(1, rows().size()));
		assertTrue(((VideoItem) list.getAdapter().getItem(1)).subtitle.startsWith("1.50MB,added "));

		quickAction(1, 0);
		Intent play = shadowOf(local).getNextStartedActivity();
		assertEquals(PLAPlayerAct.class.getName(), play.getComponent().getClassName());
		assertEquals(Uri.fromFile(trip), play.getData());

		// back to the top: the folders holding a video (any video extension) and the app's folder,
		// not the one without
		local.findViewById(R.id.back_btn).performClick();
		assertEquals(R.drawable.ic_exit, backImage(local));
		// The mpg counts as video, MyMovie is listed even though the test wrote nothing there, and
		// Docs holds no video; 4 rows are the first row plus these three.
		assertEquals(new HashSet<String>(Arrays.asList("Movies", "Clips", "MyMovie")),
				new HashSet<String>(rows().subList(1, rows().size())));
		assertEquals(4, rows().size());

		// each video of a folder that holds other files too gets its own thumbnail made
		File sd = Environment.getExternalStorageDirectory();
		// An empty subfolder and non-video files are mixed in, so thumbnails must still be made
		// for each video among them.
		new File(sd, "Clips/Empty").mkdirs();
		write(new File(sd, "Clips/lyrics.txt"), 10);
		write(new File(sd, "Clips/cover.jpg"), 10);
		frame(write(new File(sd, "Clips/dance.mp4"), 10));
		frame(new File(sd, "Clips/party.mpg"));
		enter("Clips");
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return thumbnail("dance.mp4") && thumbnail("party.mpg");
			}
		});
		local.findViewById(R.id.back_btn).performClick();
		// At the top level the back key finishes the screen instead of going up.
		local.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(local.isFinishing());
	}

	@Test
	public void deleteRemovesTheFileOnceConfirmed() throws Exception {
		open();
		enter("Movies");
		quickAction(1, 2);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(ctx.getString(R.string.confirm_delete),
				((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
		assertTrue(trip.exists());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(trip.exists());
		// Deleting the folder's only file leaves just the first row.
		assertEquals(1, rows().size());
	}

	@Test
	public void uploadSignsInToDropboxThenStoresTheFileAndShowsItSynced() throws Exception {
		open();
		enter("Movies");
		quickAction(1, 1);
		assertEquals(ctx.getString(R.string.dropbox_login), ShadowToast.getTextOfLatestToast());
		// the sign-in round trip returns to the screen
		controller.pause().resume();
		assertEquals(ctx.getString(R.string.dropbox_logined), ShadowToast.getTextOfLatestToast());

		int queued = MyApp.getInstance().getTaskQueue().size();
		quickAction(1, 1);
		// The task count taken before the tap is the index at which the new upload task lands in
		// the queue.
		final UploadTube upload = (UploadTube) MyApp.getInstance().getTaskQueue().get(queued);
		Dialog progress = ShadowDialog.getLatestDialog();
		progress.dismiss();
		// a second tap while it runs shows its progress again
		quickAction(1, 1);
		// A second tap while the upload runs shows the same progress dialog again and adds no
		// second task.
		assertTrue(progress.isShowing());
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertEquals(queued + 1, MyApp.getInstance().getTaskQueue().size());

		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The state stays 0 while the upload runs; 1 is the finished state asserted below.
				return upload.getStat() != 0;
			}
		});
		assertEquals(1, upload.getStat());
		// The upload stores the file under files/dropbox followed by its absolute path; equal
		// lengths show the whole file arrived.
		assertEquals(trip.length(), new File(ctx.getFilesDir(), "dropbox" + trip.getPath()).length());
		assertEquals(R.drawable.bsync_dropbox_d, ((VideoItem) list.getAdapter().getItem(1)).statusImg);
	}

	@Test
	public void withoutStorageTheNoSdDialogShows() {
		// With storage removed, the screen shows the no-storage dialog with itself as owner.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MLocalAct local = open();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertSame(local, dialog.getOwnerActivity());
		assertEquals(ctx.getString(R.string.not_sd), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
