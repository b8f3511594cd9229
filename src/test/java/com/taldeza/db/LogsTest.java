/*
 * Exercises three stores. DownloadLog rows are found, updated and deleted by file name,
 * FavoriteLog rows are added, found and removed by page link, and CacheLog entries carry a time to
 * live.
 */
package com.taldeza.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taldeza.lib.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {
	Context ctx = RuntimeEnvironment.getApplication();

	/** What _ABaseAct.download does on a first download. */
	void firstDownload(DownloadLog dao, String link) {
		ArrayList<DownloadInfo> infos = new ArrayList<DownloadInfo>();
		infos.add(new DownloadInfo(0, 0L, 0L, 0L, link, "A_T.mp4", "http://page/1", 18, 10, "T", "A", "B"));
		// Deleting by page link and file name before saving keeps a repeated first download from
		// leaving two rows.
		dao.deleteL("http://page/1", "A_T.mp4");
		dao.saveInfos(infos, 0);
	}

	@Test
	public void downloadRowsByFileName() {
		DownloadLog dao = new DownloadLog(ctx);
		firstDownload(dao, "http://cdn/1");
		firstDownload(dao, "http://cdn/1");
		List<DownloadInfo> rows = dao.getInfosByPath("A_T.mp4");
		assertEquals(1, rows.size());
		assertEquals("http://page/1", rows.get(0).getOrgLink());
		// The 18 passed to the constructor comes back as the quality.
		assertEquals(18, rows.get(0).getQuality());

		dao.updataStatByPath("A_T.mp4", 0, 0);
		assertEquals(0, dao.getInfosByPath("A_T.mp4").get(0).getStat());
		// Changes the stat and url only; the title and other columns keep their values.
		dao.updataStatAndUrlByPath("A_T.mp4", "http://cdn/2", 10, 0);
		DownloadInfo again = dao.getInfosByPath("A_T.mp4").get(0);
		assertEquals(10, again.getStat());
		assertEquals("http://cdn/2", again.getUrl());
		assertEquals("T", again.getTitle());

		dao.deleteP("A_T.mp4");
		assertTrue(dao.getInfosByPath("A_T.mp4").isEmpty());
	}

	@Test
	public void favouriteAddedAndRemovedByLink() {
		FavoriteLog fav = new FavoriteLog(ctx);
		assertNull(fav.getLogByPath("http://page/1"));
		fav.insertNewLog("T", "A", "A", "YouTube", "http://page/1", "about", "http://img/1");
		String[] row = fav.getLogs().get(0);
		// Row columns are not in argument order: the link sits at index 6, the image URL at 7 and
		// 'about' at 8, while index 0 is the id used for deleteLog below.
		assertEquals("T", row[1]);
		assertEquals("A", row[2]);
		assertEquals("YouTube", row[3]);
		assertEquals("A", row[5]);
		assertEquals("http://page/1", row[6]);
		assertEquals("http://img/1", row[7]);
		assertEquals("about", row[8]);
		assertTrue(fav.checkIfLogExists("http://page/1"));

		fav.deleteLog(Long.parseLong(fav.getLogByPath("http://page/1")[0]));
		assertNull(fav.getLogByPath("http://page/1"));
		assertTrue(fav.getLogs().isEmpty());
	}

	@Test
	public void cacheEntryPastItsTimeToLiveReadsAsAbsent() throws Exception {
		CacheLog cache = new CacheLog(ctx);
		// set takes a key, a value, a number that keeps separate entries under one key, and a time
		// to live in milliseconds. An entry set with 0 outlives the 600 ms wait.
		cache.set("k", "short", 0, 500L);
		assertEquals("short", cache.get("k", 0)[0]);
		cache.set("k", "kept", 20, 0L);
		cache.set("n", null, 20, 0L);
		Thread.sleep(600);
		// The 500 ms entry has expired after 600 ms, while 'kept' under number 20 is a separate
		// entry. A null value and an absent key both read as an empty string.
		assertEquals("", cache.get("k", 0)[0]);
		assertEquals("kept", cache.get("k", 20)[0]);
		assertEquals("", cache.get("n", 20)[0]);
		assertEquals("", cache.get("absent", 0)[0]);
	}
}
