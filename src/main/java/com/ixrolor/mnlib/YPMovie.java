/*
 * Pulls the first CDN media link out of page text by scanning it line by line for a quoted file
 * entry.
 */
package com.ixrolor.mnlib;

import android.content.Context;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YPMovie {

	private static final String TAG = "YPMovie";

	public static String getRealLink(Context context, String onlineUrl, String xml) {
		String rlink = "";
		Pattern p = Pattern.compile("[\\s]*file: \"http://cdn([^\"]*)\",");
		String[] matchLines = xml.split("\\n");

		for (int i = 0; i < matchLines.length; i++) {
			Matcher m = p.matcher(matchLines[i]);
			if (m.find()) {
				rlink = "http://cdn" + m.group(1);
				Log.d(TAG,"getRLink:"+rlink);
				break;
			}
		}
		// Stays the empty string when no line matches.
		return rlink;
	}

}
