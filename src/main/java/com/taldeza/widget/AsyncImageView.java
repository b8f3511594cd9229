package com.taldeza.widget;

import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.taldeza.util.NAction;

/**
 * An ImageView that shows the image at a URL: setUrl loads it on a worker thread and shows it on the
 * UI thread. A failed load leaves the view as it is. Loaded images are kept in a small shared cache, so
 * list rows that are bound again show them at once.
 */
public class AsyncImageView extends ImageView {

	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(64);
	private static final Handler UI = new Handler(Looper.getMainLooper());

	private String mUrl;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads and shows the image at url; null or "" only forgets the previous URL. */
	public void setUrl(final String url) {
		mUrl = url;
		if (url == null || url.equals("")) {
			return;
		}
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			setImageBitmap(cached);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap == null) {
					return;
				}
				CACHE.put(url, bitmap);
				UI.post(new Runnable() {
					public void run() {
						// the view may have been given another URL meanwhile
						if (url.equals(mUrl)) {
							setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}

	private Bitmap load(String url) {
		try {
			// through the proxy setting, like the app's other requests
			InputStream in = NAction.openConnection(getContext(), url).getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
