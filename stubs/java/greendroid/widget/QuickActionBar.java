// Stand-in for GreenDroid's greendroid.widget.QuickActionBar: quick actions as a list of rows (icon + title).
package greendroid.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuickActionBar extends QuickActionWidget {

	public QuickActionBar(Context context) {
		super(context);
	}

	@Override
	protected View createContentView() {
		LinearLayout rows = new LinearLayout(mContext);
		// Stacked vertically here, icon beside title; GreenDroid's QuickActionBar lines actions up
		// in a horizontal bar, icon above title.
		rows.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < mQuickActions.size(); i++) {
			QuickAction action = mQuickActions.get(i);
			TextView row = new TextView(mContext);
			row.setText(action.mTitle);
			row.setTextColor(0xFF000000);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setMinHeight(48);
			row.setPadding(12, 8, 24, 8);
			row.setCompoundDrawablePadding(12);
			row.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
			final int position = i;
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onQuickActionClicked(position);
				}
			});
			rows.addView(row);
		}
		return rows;
	}
}
