/*
 * Checks PlayQueue's table of queued videos. Rows inserted with stat 0 count as pending, and
 * updateMusicStat and stopAllMusic take them out of that set. getAllNewMusic lists pending rows or
 * all rows, and after DatabaseHelper's upgrade nothing is pending and inserts still work.
 */
package com.ixrolor.mnlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest {
	@Test
	public void pendingRowsAreTheStatZeroOnes() {
		PlayQueue pq = new PlayQueue(RuntimeEnvironment.getApplication());
		// insertNewMusic returns the new row id, which comes back as the first element of later
		// reads.
		long first = pq.insertNewMusic("T1", "A1", "YouTube", "", "http://v/1");
		long second = pq.insertNewMusic("T2", "A2", "YouTube", "", "http://v/2");
		assertEquals(2, pq.getNewMusicCount());
		assertEquals(2, pq.getAllMusicToday());
		// getLastNewMusic gives the earliest pending row as id, title, artist and path; the third
		// and fourth insert arguments are not in it.
		assertArrayEquals(new String[]{"" + first, "T1", "A1", "http://v/1"}, pq.getLastNewMusic());

		assertTrue(pq.updateMusicStat(first, "1"));
		assertEquals("" + second, pq.getLastNewMusic()[0]);
		assertFalse(pq.checkMusicPlayedByPath("http://v/1", false));
		assertTrue(pq.checkMusicPlayedByPath("http://v/2", false));
		// With 0, only the one row still pending is listed.
		assertEquals(1, pq.getAllNewMusic(0).split("\n").length);

		assertTrue(pq.stopAllMusic());
		// Returns false once nothing is pending.
		assertFalse(pq.stopAllMusic());
		assertEquals(0, pq.getNewMusicCount());
		assertNull(pq.getLastNewMusic());
		assertEquals("", pq.getAllNewMusic(0));
	}

	@Test
	public void allRowsAsHashSeparatedLinesNewestFirst() {
		PlayQueue pq = new PlayQueue(RuntimeEnvironment.getApplication());
		long first = pq.insertNewMusic("T1", "A1", "YouTube", "5", "/sd/a.mp4");
		long second = pq.insertNewMusic("T2", "A2", "YouTube", "6", "/sd/b.mp4");
		pq.stopAllMusic();
		// With 1, every row is listed newest first, one line per row, with fields joined by '#'.
		// The fields are id, title, artist, the fourth insert argument, path, two timestamps, and
		// a field that reads 21 after stopAllMusic; 'YouTube' is not among them.
		String[] lines = pq.getAllNewMusic(1).split("\n");
		assertEquals(2, lines.length);
		String[] f = lines[1].split("#");
		assertEquals(8, f.length);
		assertEquals("" + first, f[0]);
		assertEquals("T1", f[1]);
		assertEquals("A1", f[2]);
		assertEquals("5", f[3]);
		assertEquals("/sd/a.mp4", f[4]);
		assertTrue(f[5].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertTrue(f[6].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("21", f[7]);
		assertTrue(lines[0].startsWith(second + "#T2#"));
	}

	@Test
	public void anUpgradeRecreatesTheQueue() throws Exception {
		PlayQueue pq = new PlayQueue(RuntimeEnvironment.getApplication());
		pq.insertNewMusic("T1", "A1", "YouTube", "", "http://v/1");
		// The nested helper is reached by reflection through its binary name, so onUpgrade can be
		// called directly on its database.
		Constructor<?> helper = Class.forName(PlayQueue.class.getName() + "$DatabaseHelper").getDeclaredConstructor(Context.class);
		helper.setAccessible(true);
		SQLiteOpenHelper db = (SQLiteOpenHelper) helper.newInstance(RuntimeEnvironment.getApplication());
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		db.close();
		assertEquals(0, pq.getNewMusicCount());
		assertTrue(pq.insertNewMusic("T2", "A2", "YouTube", "", "http://v/2") > 0);
	}
}
