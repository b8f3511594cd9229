package com.taldeza.item;

import greendroid.widget.item.TextItem;

import android.view.View;

import com.taldeza.android.R;

/** A row with an image (drawableRes, 0 = none), text and subtitle, and two short labels tag and tag2. */
public class HeadedTextItem extends TextItem {

	public String subtitle;
	public String tag;
	public String tag2;
	public int drawableRes;

	public HeadedTextItem(String text, String subtitle, String tag, String tag2, int drawableRes) {
		super(text);
		this.subtitle = subtitle;
		this.tag = tag;
		this.tag2 = tag2;
		this.drawableRes = drawableRes;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.headed_text_item;
	}

	@Override
	public void bindView(View row) {
		super.bindView(row);
		setText(row, R.id.gd_subtitle, subtitle);
		setText(row, R.id.gd_text_other, tag);
		setText(row, R.id.gd_text_desc, tag2);
		setImage(row, R.id.gd_drawable, drawableRes);
	}
}
