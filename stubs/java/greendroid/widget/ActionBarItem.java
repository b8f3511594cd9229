// Stand-in for GreenDroid's greendroid.widget.ActionBarItem: one button of an ActionBar.
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Made by ActionBar.newActionBarItem and shown once ActionBar.addItem gives it its id.
 * Subclasses need a public no-arg constructor.
 */
public abstract class ActionBarItem {

	protected Context mContext;
	protected Drawable mDrawable;
	private int mItemId;
	private View mItemView;

	public ActionBarItem setDrawable(Drawable drawable) {
		mDrawable = drawable;
		if (mItemView != null) {
			onDrawableChanged();
		}
		return this;
	}

	public int getItemId() {
		return mItemId;
	}

	void setItemId(int itemId) {
		mItemId = itemId;
	}

	void setContext(Context context) {
		mContext = context;
	}

	/** The view shown in the bar (created on first use). */
	public View getItemView() {
		if (mItemView == null) {
			mItemView = createItemView();
			onDrawableChanged();
		}
		return mItemView;
	}

	protected abstract View createItemView();

	protected abstract void onDrawableChanged();
}
