package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.taldeza.db.DownloadLog;
import com.taldeza.db.UserLog;

import contentserver.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	@Test
	public void aDownloadRunsTheServiceToItsFinalPath() throws Exception {
		OAboutAct screen = Robolectric.buildActivity(OAboutAct.class).setup().get();
		screen.download("Guitar Session", AppHost.url("/videos/U8JZpDE0iGX.mp4"), "Live", "", false,
				"http://www.youtube.com/watch?v=U8JZpDE0iGX", 18, 0L, true, ".mp4");
		DownloadLog log = new DownloadLog(ctx);
		assertEquals(10, log.getInfosByPath("Live_Guitar Session.mp4").get(0).getStat());

		assertEquals(1, AppHost.runStartedServices());
		File done = new File(Environment.getExternalStorageDirectory(), "MyMovie/download/Live/Guitar Session.mp4");
		assertEquals(234000, done.length());
		assertTrue(log.getInfosByPath("Live_Guitar Session.mp4").isEmpty());
		String[] row = new UserLog(ctx).getLogs("6,7,8,9", 1, "30", "DESC").split("\n")[0].split("#");
		assertEquals("Guitar Session", row[1]);
		assertEquals("Live", row[2]);
		assertEquals(done.getPath(), row[5]);
	}
}
