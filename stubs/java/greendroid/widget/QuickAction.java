// Stand-in for GreenDroid's greendroid.widget.QuickAction: one entry (icon and title) of a QuickActionWidget.
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class QuickAction {

	final Drawable mDrawable;
	final CharSequence mTitle;

	public QuickAction(Context ctx, Drawable drawable, int titleRes) {
		mDrawable = drawable;
		mTitle = ctx.getString(titleRes);
	}
}
