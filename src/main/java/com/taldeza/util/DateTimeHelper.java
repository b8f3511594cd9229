package com.taldeza.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeHelper {
	private static final String[] LABELS = {"seconds ago", "minutes ago", "hours ago", "days ago", "months ago", "years ago"};
	private static final long[] UNITS = {1, 60, 3600, 86400, 30 * 86400L, 365 * 86400L};

	/**
	 * Age of begin at end, both "yyyy-MM-dd HH:mm:ss"; begin itself when either does not parse.
	 */
	public static String getDiff(String begin, String end) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return getDiff(df.parse(begin), df.parse(end));
		} catch (ParseException e) {
			return begin;
		}
	}

	/**
	 * Age of begin at end in its largest whole unit, e.g. "3 hours ago".
	 */
	public static String getDiff(Date begin, Date end) {
		return ago((end.getTime() - begin.getTime()) / 1000, LABELS);
	}

	/**
	 * Age of a time given in seconds since the epoch, with labels for seconds, minutes, hours,
	 * days, months and years (in that order), e.g. "5 minutes ago".
	 */
	public static String converTime(long time, String[] labels) {
		return ago(System.currentTimeMillis() / 1000 - time, labels);
	}

	private static String ago(long seconds, String[] labels) {
		if (seconds < 0) seconds = 0;
		int i = UNITS.length - 1;
		while (i > 0 && seconds < UNITS[i]) i--;
		return (seconds / UNITS[i]) + " " + labels[i];
	}

	/**
	 * Start of today in the format of VeDate.getStringDate.
	 */
	public static String getTodayFull() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00";
	}
}
