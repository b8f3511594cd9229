/*
 * Third downloader service: it reports its own class and context, opens MDownloadManAct as
 * manager, and does nothing in iPlayNow.
 */
package com.ixrolor.m;

import android.content.Context;

import com.taldeza.lib.DownloaderBase;

public class MyDownloader3 extends DownloaderBase {
	@Override
	public Class<?> getSelf() {
		return MyDownloader3.class;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Class<?> getMan() {
		return MDownloadManAct.class;
	}

	@Override
	public void iPlayNow(Context context, String title, String artist, String album, String type, String path) {
	}
}
