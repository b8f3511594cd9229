/*
 * Backs a pager with a fixed list of views: instantiateItem adds the view for a position to the
 * container, destroyItem removes it again, and isViewFromObject matches by identity, because the
 * key object returned for each page is the view itself. getTitle feeds the title indicator from
 * the titles array, read by the same position.
 */
package com.taldeza.view;

import java.util.ArrayList;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TitleProvider;

/** Pages are the given views; titles[i] names page i for the title indicator (null shows as ""). */
public class MPageAdapter extends PagerAdapter implements TitleProvider {

	private final ArrayList<View> mPages;
	private final String[] mTitles;

	public MPageAdapter(Context context, ArrayList<View> pages, String[] titles) {
		mPages = pages;
		mTitles = titles;
	}

	@Override
	public int getCount() {
		return mPages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View page = mPages.get(position);
		((ViewGroup) container).addView(page, 0);
		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public String getTitle(int position) {
		// titles needs at least getCount() entries; a shorter array throws
		// ArrayIndexOutOfBoundsException here.
		String title = mTitles[position];
		return title == null ? "" : title;
	}
}
