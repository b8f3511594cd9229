package com.taldeza.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {
	/**
	 * The folder <external storage>/base/sub, made when missing. Throws when it cannot be made.
	 */
	public static File getBasePath(String base, String sub) throws IOException {
		File dir = new File(new File(Environment.getExternalStorageDirectory(), base), sub);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot make " + dir);
		}
		return dir;
	}

	public static File getABSPath(String path) throws IOException {
		return new File(path);
	}

	/**
	 * Extension without the dot, or dflt when the name has none.
	 */
	public static String getExt(String fileName, String dflt) {
		int dot = fileName.lastIndexOf('.');
		if (dot < 0 || dot == fileName.length() - 1) return dflt;
		return fileName.substring(dot + 1);
	}

	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * The asset as UTF-8 text, "" when it cannot be read.
	 */
	public static String getFileContentsFromAssets(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
