/*
 * Checks DateTimeHelper's age strings and NUtil.getParameterFromUrl.
 */
package com.taldeza.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	@Test
	public void ageInItsLargestUnit() {
		// 3 h 59 min reads as 3 hours, so the count is truncated; a date that cannot be parsed
		// comes back as given.
		assertEquals("3 hours ago", DateTimeHelper.getDiff("2012-05-01 10:00:00", "2012-05-01 13:59:00"));
		assertEquals("2 days ago", DateTimeHelper.getDiff(new Date(0L), new Date(2 * 86400000L + 5000)));
		assertEquals("not a date", DateTimeHelper.getDiff("not a date", VeDate.getStringDate()));
		String[] labels = {"s", "min", "h", "d", "mon", "y"};
		long now = System.currentTimeMillis() / 1000;
		// 150 s is 2.5 minutes, shown as '2 min'; 400 days is shown as '1 y', each with the
		// matching label.
		assertEquals("2 min", DateTimeHelper.converTime(now - 150, labels));
		assertEquals("1 y", DateTimeHelper.converTime(now - 400 * 86400L, labels));
	}

	@Test
	public void parameterFromUrl() {
		String url = "http://qr.example/s?t=c&c=YouTube%7Cabc";
		assertEquals("c", NUtil.getParameterFromUrl(url, "t"));
		// The value comes back still percent-encoded. A missing parameter or a URL with no query
		// gives an empty string.
		assertEquals("YouTube%7Cabc", NUtil.getParameterFromUrl(url, "c"));
		assertEquals("", NUtil.getParameterFromUrl(url, "v"));
		assertEquals("", NUtil.getParameterFromUrl("http://www.youtube.com/watch", "v"));
	}
}
