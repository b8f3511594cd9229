package com.ixrolor.mnlib;

import com.taldeza.util.NUtil;

public class Youtube {
	/**
	 * Video id of a YouTube page URL: its "v" parameter (watch?v=ID), else the last path part
	 * (youtu.be/ID, /v/ID, /embed/ID).
	 */
	public static String getYid(String url) {
		String v = NUtil.getParameterFromUrl(url, "v");
		if (!v.equals("")) return v;
		String path = NUtil.getPathFromUrl(url);
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
