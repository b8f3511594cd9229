/*
 * Checks that CatMan.setChanel keeps each saved channel's title, icon, theme, act, link and desc
 * in parallel lists. They are read back here through getSelectedChanels and the '@'-joined
 * CacheLog entries under dashboard.*.
 */
package com.ixrolor.mnlib;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.taldeza.db.CacheLog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatManTest {
	static JSONObject channel(String n) throws Exception {
		return new JSONObject().put("title", "T" + n).put("icon", "I" + n).put("theme", "cmain" + n)
				.put("act", "A" + n).put("link", "http://feed/" + n).put("desc", "D" + n);
	}

	static String nav(Context ctx, String key) {
		return new CacheLog(ctx).get("dashboard." + key, 0)[0];
	}

	@Test
	public void channelSavedIntoTheSixListsAndRemovedByLink() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		JSONArray remote = new JSONArray().put(channel("1")).put(channel("2"));
		CatMan.setChanel(ctx, remote, 0, true, null);
		CatMan.setChanel(ctx, remote, 1, true, null);
		// saving one again moves it to the end instead of doubling it
		CatMan.setChanel(ctx, remote, 0, true, null);
		assertEquals("[T2, T1]", CatMan.getSelectedChanels(ctx).toString());
		assertEquals("I2@I1", nav(ctx, "nav_icon"));
		assertEquals("cmain2@cmain1", nav(ctx, "nav_theme"));
		assertEquals("A2@A1", nav(ctx, "nav_code"));
		assertEquals("http://feed/2@http://feed/1", nav(ctx, "nav_url"));
		assertEquals("D2@D1", nav(ctx, "nav_desc"));

		// Removal passes no list and false and matches on the link; the url and desc checks show
		// the entry leaves each list at the same index.
		CatMan.setChanel(ctx, null, 0, false, "http://feed/2");
		assertEquals("[T1]", CatMan.getSelectedChanels(ctx).toString());
		assertEquals("http://feed/1", nav(ctx, "nav_url"));
		assertEquals("D1", nav(ctx, "nav_desc"));
	}
}
