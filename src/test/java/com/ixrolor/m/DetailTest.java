/*
 * Robolectric tests of the video detail screen. A detail is reached by searching from home and
 * tapping the first result, from a favourite in the profile, or from a scanned code. The tests
 * check the item's texts, the related list loaded from the local host, the favourite star and its
 * toasts, how each kind of scan result is handled, and the chat and share buttons. Robolectric
 * starts no activities, so each started intent is rebuilt with buildActivity. The helpers flatten
 * views to "text|" strings and poll the host until lists fill.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taldeza.db.FavoriteLog;
import com.taldeza.util.NAction;

import contentserver.AppHost;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/**
	 * Intent extra whose value the tests compare with video titles to tell which item a click
	 * opened.
	 */
	static final String TITLE = "com.ixrolor.yd2.extra.CONTENT_URL3";
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	/**
	 * Depth-first; returns the first GridView found, or null when the tree has none.
	 */
	static GridView grid(View v) {
		if (v instanceof GridView) return (GridView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			GridView g = grid(((ViewGroup) v).getChildAt(i));
			if (g != null) return g;
		}
		return null;
	}

	/** The texts a view shows, each followed by "|". */
	static String texts(View v) {
		// Empty TextViews add nothing, so blank labels leave no stray "|"; views that are neither
		// TextView nor ViewGroup add "".
		if (v instanceof TextView) return ((TextView) v).length() > 0 ? ((TextView) v).getText() + "|" : "";
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	static void idleUntilRows(final ListView list, final int rows) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() >= rows;
			}
		});
		// Drains posted work once the adapter has enough items, so the rows are laid out before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	com.ixrolor.mn.MIndexAct home() {
		return Robolectric.buildActivity(com.ixrolor.mn.MIndexAct.class).setup().get();
	}

	UDetailViewAct open(Intent detail) {
		// Checked before building, so an intent for another screen fails here with a clear message
		// rather than later.
		assertEquals(UDetailViewAct.class.getName(), detail.getComponent().getClassName());
		return Robolectric.buildActivity(UDetailViewAct.class, detail).setup().get();
	}

	/** Home, the search tile, a search for the term, the first result. */
	UDetailViewAct searchAndOpen(String term) throws Exception {
		NAction.setExtP(ctx, "plugin_ingnore", "1");
		com.ixrolor.mn.MIndexAct home = home();
		// Position 1 is the search tile on the home grid.
		grid(home.getWindow().getDecorView()).performItemClick(null, 1, 1);
		MSearchAct search = Robolectric.buildActivity(MSearchAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.search_input)).setText(term);
		search.doSearch(null);
		ListView list = (ListView) search.findViewById(android.R.id.list);
		// The first result sits at position 1, after the row at 0, so the wait needs two rows.
		idleUntilRows(list, 2);
		list.performItemClick(null, 1, 1);
		return open(shadowOf(search).getNextStartedActivity());
	}

	String related(UDetailViewAct detail, int rows) throws Exception {
		ListView list = (ListView) detail.findViewById(R.id.list2);
		idleUntilRows(list, rows + 1);
		// Subtitles are "Updated ..." relative ages that change with the current time, so they are
		// cut out before comparing.
		return texts(list).replaceAll("\\|Updated [^|]*", "");
	}

	int star(UDetailViewAct detail) {
		// The star's state shows as the resource id its drawable was made from: ic_star_a when the
		// item is not a favourite, ic_star_b once it is.
		return shadowOf(((ImageButton) detail.findViewById(R.id.like_btn)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theDetailShowsTheItemAndItsRelatedVideos() throws Exception {
		UDetailViewAct detail = searchAndOpen("Acoustic");
		assertEquals("Acoustic Guitar Session Live", detail.getTitle());
		assertEquals("From YouTube|Acoustic Guitar Session Live. A music video in 3 minutes.\n1818961 favorites|",
				texts(detail.findViewById(android.R.id.list)));
		// a YouTube item's related feed: the other music videos, under the header
		assertEquals("Related videos|Piano Cover of Classic Themes|Summer Festival Drum Line|Jazz Night at the Blue Room|",
				related(detail, 3));
		((ListView) detail.findViewById(R.id.list2)).performItemClick(null, 2, 2);
		assertEquals("Summer Festival Drum Line", shadowOf(detail).getNextStartedActivity().getStringExtra(TITLE));
	}

	@Test
	public void anItemFromAnotherSourceListsTheSearchForItsTitle() throws Exception {
		// Both search URLs point at the host, so the "Guitar" search returns an item from another
		// source, and that item's related list is a search for its title.
		NAction.setExtP(ctx, "api_search_url", AppHost.url("/feeds/api/videos?q="));
		NAction.setExtP(ctx, "api_related_search_url", AppHost.url("/feeds/api/videos?q="));
		UDetailViewAct detail = searchAndOpen("Guitar");
		assertEquals("From Other", texts(detail.findViewById(android.R.id.list)).split("\\|")[0]);
		assertEquals("Related videos|Acoustic Guitar Session Live|", related(detail, 1));
		// a configuration change lists them again, under one header
		detail.onConfigurationChanged(detail.getResources().getConfiguration());
		assertEquals("Related videos|Acoustic Guitar Session Live|", related(detail, 1));
	}

	@Test
	public void theStarAddsThenRemovesAFavouriteAndTheProfileListsIt() throws Exception {
		UDetailViewAct detail = searchAndOpen("Acoustic");
		assertEquals(R.drawable.ic_star_a, star(detail));
		detail.findViewById(R.id.like_btn).performClick();
		assertEquals(ctx.getString(R.string.added_favorite), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_star_b, star(detail));

		// The first action bar item opens the profile screen, which lists favourites.
		detail.getGDActionBar().getItem(0).getItemView().performClick();
		UProfileAct profile = Robolectric.buildActivity(UProfileAct.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		ListView favourites = (ListView) profile.findViewById(android.R.id.list);
		// Favourites load after setup, so the looper is drained before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Favorite videos|Acoustic Guitar Session Live|Acoustic Guitar Session Live. A music video in 3 minutes.|",
				texts(favourites));
		favourites.performItemClick(null, 1, 1);
		UDetailViewAct again = open(shadowOf(profile).getNextStartedActivity());
		assertEquals(R.drawable.ic_star_b, star(again));
		again.findViewById(R.id.like_btn).performClick();
		assertEquals(ctx.getString(R.string.remove_favorite_ok), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_star_a, star(again));
		// Removing from the reopened detail empties the stored log, not just the star.
		assertEquals(0, new FavoriteLog(ctx).getLogs().size());
	}

	@Test
	public void onFavoriteOnlyAdds() throws Exception {
		UDetailViewAct detail = searchAndOpen("Acoustic");
		int toasts = ShadowToast.shownToastCount();
		// The first call adds the item without any toast. The second finds it already stored,
		// shows the "exists" toast and leaves one entry.
		detail.onFavorite(null);
		assertEquals(toasts, ShadowToast.shownToastCount());
		detail.onFavorite(null);
		assertEquals(ctx.getString(R.string.added_favorite_exist), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new FavoriteLog(ctx).getLogs().size());
	}

	/** Home with the QR tile, the tile tapped with the scanner installed; returns the scan request. */
	Intent scan(com.ixrolor.mn.MIndexAct home) {
		// With a package of this name installed, tapping the QR tile (position 3) sends a scan
		// request instead of the install prompt.
		PackageInfo scanner = new PackageInfo();
		scanner.packageName = "com.ixrolor.qpy";
		shadowOf(ctx.getPackageManager()).installPackage(scanner);
		grid(home.getWindow().getDecorView()).performItemClick(null, 3, 3);
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Delivers a result as the scanner would: the scanned text and its format as extras on an OK
	 * reply.
	 */
	void reply(com.ixrolor.mn.MIndexAct home, Intent scan, String contents, String format) {
		shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", format));
	}

	@Test
	public void aScannedYouTubeCodeOpensThatVideosDetail() throws Exception {
		// Set before home is built so the QR handling is enabled when the tile is tapped.
		NAction.setExtP(ctx, "extend_qr_get_enable", "1");
		final com.ixrolor.mn.MIndexAct home = home();
		Intent scan = scan(home);
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		assertEquals("com.ixrolor.qpy", scan.getPackage());
		// The contents take the form "source|id"; the id is looked up on the host before the
		// detail starts, so the test polls for the started activity.
		reply(home, scan, "YouTube|U8JZpDE0iGX", "QR_CODE");
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		UDetailViewAct detail = open(shadowOf(home).getNextStartedActivity());
		assertEquals("Acoustic Guitar Session Live", detail.getTitle());
		assertEquals("Related videos|Piano Cover of Classic Themes|Summer Festival Drum Line|Jazz Night at the Blue Room|",
				related(detail, 3));
	}

	@Test
	public void otherScansShowTheirToastsAndALinkCarriesTheCodeInItsParameter() throws Exception {
		NAction.setExtP(ctx, "extend_qr_get_enable", "1");
		final com.ixrolor.mn.MIndexAct home = home();
		// no scanner installed: the install prompt
		grid(home.getWindow().getDecorView()).performItemClick(null, 3, 3);
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals(ctx.getString(R.string.pls_install_ext_plg), message.getText().toString());

		Intent scan = scan(home);
		// Three failing replies, each answered by its own toast: an empty id, a source with no
		// handler, and a format other than QR_CODE.
		reply(home, scan, "YouTube|", "QR_CODE");
		assertEquals(ctx.getString(R.string.qr_read_failed), ShadowToast.getTextOfLatestToast());
		reply(home, scan, "Vimeo|123", "QR_CODE");
		assertEquals(ctx.getString(R.string.qr_execute_failed), ShadowToast.getTextOfLatestToast());
		reply(home, scan, "4006381333931", "EAN_13");
		assertEquals(ctx.getString(R.string.qr_read_none), ShadowToast.getTextOfLatestToast());

		// A link whose qr parameter holds the URL-encoded code ("%7C" decodes to "|") is handled
		// like the plain code, so the item it names opens.
		reply(home, scan, "http://tubeapp.example/fb-tube-downloader-youtube.php?from=a&t=qr&qr=YouTube%7CEPFjbD0kH8O", "QR_CODE");
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		assertEquals("Piano Cover of Classic Themes", shadowOf(home).getNextStartedActivity().getStringExtra(TITLE));
	}

	@Test
	public void chatOpensTheChatLinkAndShareAsksForFacebookSignIn() throws Exception {
		NAction.setExtP(ctx, "extend_qr_share_enable", "1");
		UDetailViewAct detail = searchAndOpen("Acoustic");
		// The chat button is searched for by its text among the touchable views of the screen's
		// root.
		View chat = detail.findViewById(R.id.share_qr_btn).getRootView();
		for (View v : chat.getTouchables()) {
			if (v instanceof TextView && ((TextView) v).getText().toString().equals("Chat")) v.performClick();
		}
		Intent link = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// The chat link carries the item's source and id joined by "|", unencoded, in its qr
		// parameter.
		assertEquals("http://tubeapp.example/fb-tube-downloader-youtube.php?from=a&t=qr&qr=YouTube|U8JZpDE0iGX",
				link.getDataString());

		View share = detail.findViewById(R.id.share_qr_btn);
		assertEquals(View.VISIBLE, share.getVisibility());
		share.performClick();
		// Sharing while signed out shows only the sign-in request.
		assertEquals(ctx.getString(R.string.fb_login_please), ShadowToast.getTextOfLatestToast());

		// a closed detail screen no longer hears how a sign-in went
		View login = detail.findViewById(R.id.share_qr_login);
		ShadowToast.reset();
		login.performClick();
		int listening = ShadowToast.shownToastCount();
		// A second detail built from the same intent is set up and destroyed. The following click
		// must show as many toasts as before, so the destroyed screen adds none.
		Robolectric.buildActivity(UDetailViewAct.class, detail.getIntent()).setup().destroy();
		ShadowToast.reset();
		login.performClick();
		assertEquals(listening, ShadowToast.shownToastCount());
	}
}
