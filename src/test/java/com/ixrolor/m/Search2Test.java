/*
 * Tests the two-page search screen MSearch2Act through a test subclass that gives bodies to the
 * members a sibling app would supply. The subclass leaves the dashboard and plugin hooks empty and
 * only loads the category options in ysearchReload. The test checks the pager's page count, a
 * typed search, that a blank term is refused, and that a feed is requested with its time option
 * and cached.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;

import com.taldeza.db.CacheLog;
import com.taldeza.util.Base64;

import contentserver.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Search2Test {

	/** A sibling app's search screen: the members MSearch2Act and _ABaseAct leave to it. */
	public static class SiblingSearchAct extends MSearch2Act {
		public void loadSubDashBoard(GridView mainView1) {
		}

		public void ysearchReload(boolean isReset) {
			// Loads CATSOPT from the select_cat_opt array and ignores isReset.
			CATSOPT = getResources().getStringArray(R.array.select_cat_opt);
		}

		protected void pyOtherDo(Bundle bundle) {
		}

		protected void loadDashBoard() {
		}
	}

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	@Test
	public void theTwoPageSearchListsTypedSearchesAndTimedFeeds() throws Exception {
		SiblingSearchAct search = Robolectric.buildActivity(SiblingSearchAct.class).setup().get();
		// The pager has three pages.
		assertEquals(3, ((ViewPager) search.findViewById(R.id.viewpager)).getAdapter().getCount());

		EditText box = (EditText) search.findViewById(R.id.search_input);
		box.setText("guitar");
		// SearchTest's helpers are reused: click by the button's text, and results waits for rows
		// below the header.
		SearchTest.click(search, R.string.m_search);
		assertEquals("Acoustic Guitar Session Live|Guitar Pedal Teardown|", SearchTest.results(search));

		// blank: refused, nothing sent (a search clears the list first)
		box.setText("  ");
		SearchTest.click(search, R.string.m_search);
		assertEquals(search.getString(R.string.err_not_input), ShadowToast.getTextOfLatestToast());
		assertEquals("Acoustic Guitar Session Live|Guitar Pedal Teardown|", SearchTest.results(search));

		// a feed asked for the time option of its category
		String feed = AppHost.url("/channels/tech-reviews/feed");
		// Afterwards the listed rows are the feed's items.
		search.onSearchURL(feed, 0);
		assertEquals("Tablet Review Battery and Screen|Building a Tiny Home Server|Phone Camera Night Test|Guitar Pedal Teardown|",
				SearchTest.results(search));
		// The cache key is the Base64 of the feed plus "?time=today"; a non-empty first entry
		// shows the reply was stored under that address.
		assertFalse(new CacheLog(search).get(Base64.encode(feed + "?time=today"), 0)[0].equals(""));
	}
}
