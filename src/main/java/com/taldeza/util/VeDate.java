package com.taldeza.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VeDate {
	/**
	 * Now as "yyyy-MM-dd HH:mm:ss", a format that sorts as text.
	 */
	public static String getStringDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Hours since the epoch; the unit of the update check interval.
	 */
	public static int getStringDateHourAsInt() {
		return (int) (System.currentTimeMillis() / 3600000L);
	}
}
