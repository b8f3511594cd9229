/*
 * Binds one video list row. The constructors all chain down to the seven-argument one, and
 * bindView fills the layout's subtitle, tag, icon, status image and thumbnail from the public
 * fields, so callers can change those fields before the next bind.
 */
package com.taldeza.item;

import greendroid.widget.item.TextItem;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.taldeza.android.R;
import com.taldeza.widget.AsyncImageView;

/**
 * A video row: thumbnail (item_thumbnail, an AsyncImageView: the image at thumbUrl, or the given
 * bitmap), icon (iconRes), text, subtitle, tag and status image (statusImg); a 0 resource shows none.
 */
public class VideoItem extends TextItem {

	public String subtitle;
	public String thumbUrl;
	public Bitmap thumbnail;
	public String tag;
	public int statusImg;
	public int iconRes;
	/** Lines of the subtitle shown at most, 0 = all. */
	public int subtitleLines;

	public VideoItem(String text, String subtitle, String thumbUrl, String tag, int iconRes) {
		this(text, subtitle, thumbUrl, tag, 0, iconRes);
	}

	public VideoItem(String text, String subtitle, String thumbUrl, String tag, int statusImg, int iconRes) {
		this(text, subtitle, thumbUrl, tag, statusImg, iconRes, 0);
	}

	/**
	 * thumbUrl stays null, and thumbnail is set after the chained call because that constructor
	 * has no bitmap parameter.
	 */
	public VideoItem(String text, String subtitle, Bitmap thumbnail, String tag, int statusImg, int iconRes) {
		this(text, subtitle, (String) null, tag, statusImg, iconRes, 0);
		this.thumbnail = thumbnail;
	}

	public VideoItem(String text, String subtitle, String thumbUrl, String tag, int statusImg, int iconRes,
			int subtitleLines) {
		super(text);
		this.subtitle = subtitle;
		this.thumbUrl = thumbUrl;
		this.tag = tag;
		this.statusImg = statusImg;
		this.iconRes = iconRes;
		this.subtitleLines = subtitleLines;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hi_text_item_view;
	}

	@Override
	public void bindView(View row) {
		super.bindView(row);
		setText(row, R.id.gd_subtitle, subtitle);
		TextView subtitleView = (TextView) row.findViewById(R.id.gd_subtitle);
		// A non-positive subtitleLines lifts the cap: 2 limits the subtitle to two lines, while 0
		// gives Integer.MAX_VALUE. It is set on every bind so that a view bound earlier with
		// another limit does not keep that limit.
		subtitleView.setMaxLines(subtitleLines > 0 ? subtitleLines : Integer.MAX_VALUE);
		setText(row, R.id.gd_text_other, tag);
		setImage(row, R.id.gd_drawable, iconRes);
		setImage(row, R.id.gd_stat_image, statusImg);
		AsyncImageView thumb = (AsyncImageView) row.findViewById(R.id.item_thumbnail);
		// Both the bitmap and the URL are set on every bind, the bitmap first; an item made with
		// only a URL passes a null bitmap here.
		thumb.setImageBitmap(thumbnail);
		thumb.setUrl(thumbUrl);
	}
}
