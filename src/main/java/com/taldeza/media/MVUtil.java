package com.taldeza.media;

import java.io.File;
import java.io.FileOutputStream;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Video thumbnails, cached as JPEG files in <external storage>/<dir>/.thumbs/, one per video path.
 * getThumbnailWithCreator has no folder argument: it writes into the cache folder of the last
 * getThumbnailCache call, which callers make first and which misses before a thumbnail is created.
 */
public class MVUtil {

	private static String sDir = "MyMovie";

	/** The cached thumbnail of the video at uri, null when none is cached. */
	public static Bitmap getThumbnailCache(Context context, ContentResolver resolver, Uri uri,
			int w, int h, String dir) {
		sDir = dir;
		File file = cacheFile(uri);
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/** Makes a w x h thumbnail from the video file at uri and caches it; null when none can be made. */
	public static Bitmap getThumbnailWithCreator(Uri uri, int w, int h) {
		Bitmap frame = ThumbnailUtils.createVideoThumbnail(uri.getPath(),
				MediaStore.Images.Thumbnails.MINI_KIND);
		if (frame == null) {
			return null;
		}
		Bitmap thumb = Bitmap.createScaledBitmap(frame, w, h, true);
		File file = cacheFile(uri);
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// not cached: it is made again next time
		}
		return thumb;
	}

	private static File cacheFile(Uri uri) {
		File dir = new File(new File(Environment.getExternalStorageDirectory(), sDir), ".thumbs");
		return new File(dir, Integer.toHexString(uri.getPath().hashCode()) + ".jpg");
	}
}
