/*
 * Tests the search screen, reached either from the home screen's search tile or started on its own
 * as the entry screen. find() walks the view tree for a grid or for a text, click() clicks the
 * view showing a string resource, and results() waits for the server's reply and joins the result
 * titles. openSearch() follows the home screen path: first the plugin install prompt, then, once
 * the prompt is turned off, the intent that starts the search in "search" mode. The tests cover
 * typed searches, voice replies, searching on Enter, blank terms and reset.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldeza.util.NAction;

import contentserver.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import greendroid.widget.item.TextItem;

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
public class SearchTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	/** The first view under v that is a grid, or a text showing the string. */
	static View find(View v, String text) {
		// With null text it matches the first GridView; otherwise any TextView, Buttons and
		// EditTexts included, whose text is exactly equal. The search is depth-first, checking
		// each parent before its children.
		if (text == null ? v instanceof GridView : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void click(Activity a, int textRes) {
		// Throws a NullPointerException when no view shows the text.
		find(a.getWindow().getDecorView(), a.getString(textRes)).performClick();
	}

	/** The result rows below the search header, once the server's reply is listed. */
	static String results(final Activity a) throws Exception {
		final ListView list = (ListView) a.findViewById(android.R.id.list);
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Header views count in the adapter, so the wait ends once at least one result row
				// exists. After a refused blank search the earlier rows are still listed, so the
				// wait ends at once.
				return list.getAdapter().getCount() > list.getHeaderViewsCount();
			}
		});
		String titles = "";
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			// Each title is followed by "|", so two rows give "A|B|" and no rows give "".
			titles += ((TextItem) list.getAdapter().getItem(i)).text + "|";
		}
		return titles;
	}

	/** From the home screen (its update check run) through the search tile, as a user opens the search screen. */
	MSearchAct openSearch() throws Exception {
		Activity home = Robolectric.buildActivity(com.ixrolor.mn.MIndexAct.class).setup().get();
		// Runs the service the home screen started, which is its update check.
		AppHost.runStartedServices();
		GridView tiles = (GridView) find(home.getWindow().getDecorView(), null);
		// Tile position 1 is the search tile.
		tiles.performItemClick(null, 1, 1);
		// no search plugin: the install prompt, whose OK opens the store
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(ctx.getString(R.string.pls_install_ysearch_plugin), shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=mobi.ixrolor.ysearch", shadowOf(home).getNextStartedActivity().getDataString());

		// With this setting at "1", the tile skips the plugin prompt and opens the search screen.
		NAction.setExtP(ctx, "plugin_ingnore", "1");
		tiles.performItemClick(null, 1, 1);
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals("search", search.getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4"));
		return Robolectric.buildActivity(MSearchAct.class, search).setup().get();
	}

	@Test
	public void aTypedSearchListsTheServersMatches() throws Exception {
		MSearchAct search = openSearch();
		assertEquals(ctx.getString(R.string.m_title_search), search.getTitle().toString());
		((EditText) search.findViewById(R.id.search_input)).setText("guitar");
		click(search, R.string.m_search);
		assertEquals("Acoustic Guitar Session Live|Guitar Pedal Teardown|", results(search));

		// a row opens the detail screen of its video
		ListView list = (ListView) search.findViewById(android.R.id.list);
		// Position counts the header, so with one header position 2 is the second result, "Guitar
		// Pedal Teardown".
		list.performItemClick(null, 2, 2);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(UDetailViewAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("Guitar Pedal Teardown", detail.getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3"));
		// the update check pushes no search address: the built-in feed's rows are YouTube items, played through the plugin
		assertEquals("YouTube", detail.getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1"));
	}

	@Test
	public void aVoiceReplySearchesTheChosenCandidate() throws Exception {
		MSearchAct search = openSearch();
		// Nothing handles ACTION_RECOGNIZE_SPEECH yet, so a toast is shown and no activity is
		// started.
		click(search, R.string.search_mp3_voice);
		assertEquals(ctx.getString(R.string.search_failed_for_no_googlevoice), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognize");
		// A recognizer activity with a matching intent filter lets the voice intent resolve.
		shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(recognizer);
		shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(recognizer,
				new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
		click(search, R.string.search_mp3_voice);
		Intent listen = shadowOf(search).getNextStartedActivity();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());

		// a reply without candidates finds nothing; one with candidates offers them
		shadowOf(search).receiveResult(listen, Activity.RESULT_OK, new Intent());
		assertEquals(ctx.getString(R.string.search_no_data), ShadowToast.getTextOfLatestToast());
		shadowOf(search).receiveResult(listen, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("piano", "paris"))));
		// The dialog lists the candidates in order; item 1 is "paris", which fills the box and
		// runs the search.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertEquals("paris", ((EditText) search.findViewById(R.id.search_input)).getText().toString());
		assertEquals("Walking Tour of Old Paris|", results(search));
	}

	@Test
	public void theEntryScreenSearchesOnEnterAndRefusesABlankTerm() throws Exception {
		// started without a mode it is the entry screen, in search mode
		MSearchAct search = Robolectric.buildActivity(MSearchAct.class).setup().get();
		assertEquals(ctx.getString(R.string.app_name), search.getTitle().toString());
		EditText box = (EditText) search.findViewById(R.id.search_input);
		box.setText("paris");
		// An Enter key-down in the box starts the search, without a button click.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("Walking Tour of Old Paris|", results(search));

		// blank: refused, nothing sent (a search clears the list first)
		box.setText("   ");
		click(search, R.string.m_search);
		assertEquals(ctx.getString(R.string.err_not_input), ShadowToast.getTextOfLatestToast());
		assertEquals("Walking Tour of Old Paris|", results(search));

		// Reset empties the box, and tapping the box afterwards leaves an empty hint.
		click(search, R.string.reset);
		assertEquals("", box.getText().toString());
		box.performClick();
		assertEquals("", box.getHint().toString());
	}
}
