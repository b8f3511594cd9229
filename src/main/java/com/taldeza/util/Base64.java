package com.taldeza.util;

import java.io.UnsupportedEncodingException;

public class Base64 {
	/**
	 * Base64 of the UTF-8 bytes, on one line.
	 */
	public static String encode(String s) {
		try {
			return android.util.Base64.encodeToString(s.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
