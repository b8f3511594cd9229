/*
 * Immutable holder for one download record: all twelve fields are set once in the constructor and
 * read back through getters, with no checks or derived values.
 */
package com.taldeza.lib;

/**
 * One download as DownloadLog keeps it, keyed by file name. orgLink is the page the stream URL
 * came from.
 */
public class DownloadInfo {
	private int threadId;
	private long startPos;
	private long endPos;
	/**
	 * Bytes written so far; DownloaderBase stores this together with the total length, and the
	 * file is sized to that length.
	 */
	private long compeleteSize;
	private String url;
	private String fileName;
	private String orgLink;
	private int quality;
	/**
	 * DownloaderBase.running reads stat, where 10 means still downloading; DownloaderBase writes 1
	 * on failure, and a pause sets 0.
	 */
	private int stat;
	private String title;
	private String artist;
	private String album;

	public DownloadInfo(int threadId, long startPos, long endPos, long compeleteSize, String url, String fileName,
			String orgLink, int quality, int stat, String title, String artist, String album) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.compeleteSize = compeleteSize;
		this.url = url;
		this.fileName = fileName;
		this.orgLink = orgLink;
		this.quality = quality;
		this.stat = stat;
		this.title = title;
		this.artist = artist;
		this.album = album;
	}

	public int getThreadId() { return threadId; }
	public long getStartPos() { return startPos; }
	public long getEndPos() { return endPos; }
	public long getCompeleteSize() { return compeleteSize; }
	public String getUrl() { return url; }
	public String getFileName() { return fileName; }
	public String getOrgLink() { return orgLink; }
	public int getQuality() { return quality; }
	public int getStat() { return stat; }
	public String getTitle() { return title; }
	public String getArtist() { return artist; }
	public String getAlbum() { return album; }
}
