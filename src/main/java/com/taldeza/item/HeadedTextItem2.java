/*
 * Adds a sequence number to the headed row, using its own layout, which must hold item_seq besides
 * the parent's views.
 */
package com.taldeza.item;

import android.view.View;

import com.taldeza.android.R;

/** A HeadedTextItem headed by its number (index) in the list. */
public class HeadedTextItem2 extends HeadedTextItem {

	public int index;

	public HeadedTextItem2(String text, String subtitle, String tag, String tag2, int drawableRes, int index) {
		super(text, subtitle, tag, tag2, drawableRes);
		this.index = index;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.headed_text_item2;
	}

	@Override
	public void bindView(View row) {
		super.bindView(row);
		// The parent binds its fields first; index is then shown as plain decimal text.
		setText(row, R.id.item_seq, String.valueOf(index));
	}
}
