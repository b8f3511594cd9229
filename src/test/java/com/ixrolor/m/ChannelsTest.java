/*
 * Robolectric tests of the channel feature, driven through the UI. Each test starts the local
 * content host, points the category URL at it and builds the home activity. It then walks the
 * picker dialogs, taps home tiles and rebuilds the list screen they start. Subscriptions saved by
 * the picker or by CatMan persist within a test, so a later pick sees the earlier one ticked, and
 * home shows new tiles only after it is paused and resumed. The helpers find tiles by walking the
 * view tree and poll AppHost.idleUntil until background loads finish.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.mn.MIndexAct;
import com.ixrolor.mnlib.CatMan;
import com.taldeza.item.VideoItem;
import com.taldeza.util.NAction;

import contentserver.AppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Kept as a controller so tests can pause and resume home, which makes it rebuild its tiles
	 * from the saved channels.
	 */
	ActivityController<MIndexAct> home;

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
		// The picker asks this URL for its categories, so it must point at the host before the
		// Channels tile is tapped.
		NAction.setExtP(ctx, "global_cat_url", AppHost.url("/mvcat.php"));
		home = Robolectric.buildActivity(MIndexAct.class).setup();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	/** The home screen's tiles, in order (one GridView a page). */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> tiles(View v, List<Map<String, Object>> out) {
		// GridView is tested before ViewGroup because a GridView is itself a ViewGroup, and its
		// children are recycled row views rather than the tile maps its adapter holds.
		if (v instanceof GridView) {
			for (int i = 0; i < ((GridView) v).getAdapter().getCount(); i++) {
				out.add((Map<String, Object>) ((GridView) v).getAdapter().getItem(i));
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				tiles(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	String titles() {
		String all = "";
		for (Map<String, Object> tile : tiles(home.get().getWindow().getDecorView(), new ArrayList<Map<String, Object>>())) {
			// Each tile becomes one "ItemText|ItemDesc\n" line, so asserts can match a whole tile
			// with contains.
			all += tile.get("ItemText") + "|" + tile.get("ItemDesc") + "\n";
		}
		return all;
	}

	/** Taps the home tile with this title, through its page's GridView. */
	void tap(String title) {
		// The tile is found by title first and then located in the pager by identity (==) to learn
		// its grid position. This assumes every pager child is a GridView. A title that matches
		// but is not found in any grid returns without a click.
		for (Map<String, Object> tile : tiles(home.get().getWindow().getDecorView(), new ArrayList<Map<String, Object>>())) {
			if (title.equals(tile.get("ItemText"))) {
				ViewGroup pager = (ViewGroup) home.get().findViewById(R.id.viewpager);
				for (int p = 0; p < pager.getChildCount(); p++) {
					GridView grid = (GridView) pager.getChildAt(p);
					for (int i = 0; i < grid.getAdapter().getCount(); i++) {
						if (grid.getAdapter().getItem(i) == tile) grid.performItemClick(null, i, i);
					}
				}
				return;
			}
		}
		throw new AssertionError("no tile " + title);
	}

	/** Waits for a list dialog other than the one given (the wait window is a dialog too). */
	static AlertDialog listDialogAfter(final Dialog before) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				// The wait window shown during a load is a dialog too; it fails the list-view
				// check, so only the picker that follows is accepted.
				return d != before && d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null;
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Home: Channels tile, the category, then a tick on the channel; returns the channel dialog. */
	AlertDialog pick(int category, int channel) throws Exception {
		// Captured before the tap, so the previous picker is not mistaken for the new one.
		Dialog before = ShadowDialog.getLatestDialog();
		tap("Channels");
		AlertDialog categories = listDialogAfter(before);
		shadowOf(categories).clickOnItem(category);
		AlertDialog channels = listDialogAfter(categories);
		// Ticking a channel row saves it as subscribed; the dashboard assertions depend on that.
		shadowOf(channels).clickOnItem(channel);
		return channels;
	}

	/** Taps the channel's tile and opens the screen it starts, waiting for its list or its toast. */
	MSearchAct open(String title) throws Exception {
		// Cleared so the wait below reacts only to a toast shown by this open.
		ShadowToast.reset();
		tap(title);
		// Robolectric does not start activities, so the intent home fired is replayed into a
		// freshly built list screen.
		final MSearchAct list = Robolectric.buildActivity(MSearchAct.class, shadowOf(home.get()).getNextStartedActivity())
				.setup().get();
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Either rows arrive or a failure toast appears; waiting on rows alone would never
				// end in the error cases.
				return list.getAdapter().getCount() > 0 || ShadowToast.shownToastCount() > 0;
			}
		});
		// Drains posted work so the list's views are updated before the tests read rows.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	@Test
	public void subscribingAChannelPutsItOnTheDashboard() throws Exception {
		pick(0, 0);
		assertTrue(titles().contains("Music Hits|Live sessions and covers\n"));

		// the picker shows the saved channel ticked
		ListView channels = pick(0, 1).getListView();
		assertTrue(channels.isItemChecked(0));
		assertTrue(titles().contains("Comedy Clips|Pranks, pets and stand up\n"));
	}

	@Test
	public void openingAChannelListsTheFeedsVideos() throws Exception {
		pick(0, 0);
		final MSearchAct list = open("Music Hits");
		assertEquals("Video list", list.getTitle().toString());
		// The header joins the channel's title and description with " - ".
		assertEquals("Music Hits - Live sessions and covers", ((TextView) list.findViewById(R.id.header_desc)).getText().toString());
		assertEquals(4, list.getAdapter().getCount());
		View row = ((ListView) list.findViewById(android.R.id.list)).getChildAt(0);
		assertEquals("Acoustic Guitar Session Live", ((TextView) row.findViewById(R.id.gd_text)).getText().toString());
		// The feed's dates are fixed while the current time moves, so only the shape of the
		// relative age is checked.
		assertTrue(((TextView) row.findViewById(R.id.gd_subtitle)).getText().toString().matches("Updated \\d+ years ago"));
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The header image and the row thumbnail load asynchronously, so each is polled
				// until a drawable is set.
				return ((ImageView) list.findViewById(R.id.pImage)).getDrawable() != null;
			}
		});
		final ImageView thumb = (ImageView) row.findViewById(R.id.item_thumbnail);
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return thumb.getDrawable() != null;
			}
		});
	}

	@Test
	public void unsubscribingRemovesItFromTheDashboard() throws Exception {
		pick(0, 0);
		MSearchAct list = open("Music Hits");
		// The remove button is reached by position: third child of the header's first child. A
		// change in the header layout breaks this.
		Button remove = (Button) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.search_header)).getChildAt(0)).getChildAt(2);
		remove.performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(ctx.getString(R.string.confirm_unsubscribe), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
		// Home reads the saved channels again on resume, so the removed tile is gone only after
		// this.
		home.pause().resume();
		assertFalse(titles().contains("Music Hits|Live sessions and covers\n"));
		assertTrue(CatMan.getSelectedChanels(ctx).isEmpty());
	}

	@Test
	public void aServerErrorShowsTheFailureToastAndLeavesTheListEmpty() throws Exception {
		// Three channels fail in different ways. A feed link the host lacks gives the network
		// error toast. A list link it lacks gives the data failure toast. A list link that answers
		// with a feed rather than a JSON list is checked only by its wait window closing over an
		// empty list.
		JSONArray gone = new JSONArray();
		gone.put(new JSONObject().put("title", "Gone Feed").put("icon", AppHost.url("/thumbs/gone.png")).put("theme", "grey").put("act", "youtube")
				.put("link", AppHost.url("/channels/gone/feed")).put("desc", "d"));
		gone.put(new JSONObject().put("title", "Gone List").put("icon", AppHost.url("/thumbs/gone.png")).put("theme", "grey").put("act", "list")
				.put("link", AppHost.url("/channels/gone/list.json")).put("desc", "d"));
		// a list channel whose reply is no JSON list
		gone.put(new JSONObject().put("title", "Bad List").put("icon", AppHost.url("/thumbs/gone.png")).put("theme", "grey").put("act", "list")
				.put("link", AppHost.url("/channels/music-hits/feed")).put("desc", "d"));
		CatMan.setChanel(ctx, gone, 0, true, "");
		CatMan.setChanel(ctx, gone, 1, true, "");
		CatMan.setChanel(ctx, gone, 2, true, "");
		home.pause().resume();

		assertEquals(0, open("Gone Feed").getAdapter().getCount());
		assertEquals(ctx.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, open("Gone List").getAdapter().getCount());
		assertEquals(ctx.getString(R.string.get_data_failure), ShadowToast.getTextOfLatestToast());
		tap("Bad List");
		MSearchAct bad = Robolectric.buildActivity(MSearchAct.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
		// Right after setup, the latest dialog is the load's wait window; its closing marks the
		// end of the load, because this case is not checked for a toast.
		final Dialog wait = ShadowDialog.getLatestDialog();
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !wait.isShowing();
			}
		});
		assertEquals(0, bad.getAdapter().getCount());

		// the category list itself
		ShadowToast.reset();
		// A script the host lacks, so loading the categories fails and the picker shows the
		// failure toast instead of a list.
		NAction.setExtP(ctx, "global_cat_url", AppHost.url("/gone.php"));
		tap("Channels");
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() > 0;
			}
		});
		assertEquals(ctx.getString(R.string.get_data_failure), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aListChannelReadsTheJsonListAndTheLimitCutsTheAtomFeed() throws Exception {
		pick(0, 1);
		MSearchAct list = open("Comedy Clips");
		assertEquals(4, list.getAdapter().getCount());
		VideoItem first = (VideoItem) list.getAdapter().getItem(0);
		assertEquals("Cats Versus Cucumbers Compilation", first.text);
		assertTrue(first.subtitle.matches("Updated \\d+ years ago"));
		// The item's thumbnail URL points at the host, as the assertion expects.
		assertEquals(AppHost.url("/thumbs/PyLsxPFkThf.png"), first.thumbUrl);

		// The limit preference caps how many entries of the Music Hits feed are listed: it lists 4
		// rows without the cap and 2 with the value "2".
		NAction.setExtP(ctx, "conf_ydmovies_limit", "2");
		pick(0, 0);
		assertEquals(2, open("Music Hits").getAdapter().getCount());
	}
}
