/*
 * Downloader service that reports itself as its class and context and MDownloadManAct as its
 * manager screen; its iPlayNow does nothing.
 */
package com.ixrolor.m;

import android.content.Context;

import com.taldeza.lib.DownloaderBase;

public class MyDownloader extends DownloaderBase {
	@Override
	public Class<?> getSelf() {
		return MyDownloader.class;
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
