// Stand-in for GreenDroid's greendroid.widget.ActionBar: the bar on top of a GDBase screen.
package greendroid.widget;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybevo.android.greendroid.R;

/**
 * A horizontal bar: the home button (id gd_action_bar_home_item), the title (id gd_action_bar_title),
 * then the items added with addItem. Clicks go to the OnActionBarListener: the home button with
 * OnActionBarListener.HOME_ITEM, an item with its position (order of addItem).
 */
public class ActionBar extends LinearLayout {

	public interface OnActionBarListener {
		int HOME_ITEM = -1;

		void onActionBarItemClicked(int position);
	}

	private final TextView mTitleView;
	private final ArrayList<ActionBarItem> mItems = new ArrayList<ActionBarItem>();
	private OnActionBarListener mListener;

	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.gd_action_bar_tint));

		ImageButton home = new ImageButton(context);
		home.setId(R.id.gd_action_bar_home_item);
		home.setImageResource(R.drawable.gd_action_bar_home);
		home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onActionBarItemClicked(OnActionBarListener.HOME_ITEM);
				}
			}
		});
		addView(home, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		mTitleView = new TextView(context);
		mTitleView.setId(R.id.gd_action_bar_title);
		mTitleView.setTextColor(0xFFFFFFFF);
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
		mTitleView.setSingleLine(true);
		mTitleView.setPadding(8, 0, 8, 0);
		addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setTitle(CharSequence title) {
		mTitleView.setText(title);
	}

	public void setOnActionBarListener(OnActionBarListener listener) {
		mListener = listener;
	}

	/** Makes an item of the given class for this bar; addItem shows it. */
	public ActionBarItem newActionBarItem(Class<? extends ActionBarItem> klass) {
		try {
			ActionBarItem item = klass.newInstance();
			item.setContext(getContext());
			return item;
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot create " + klass, e);
		}
	}

	public ActionBarItem addItem(ActionBarItem item, int itemId) {
		item.setItemId(itemId);
		final int position = mItems.size();
		mItems.add(item);
		View view = item.getItemView();
		view.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onActionBarItemClicked(position);
				}
			}
		});
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		return item;
	}

	public ActionBarItem getItem(int position) {
		return mItems.get(position);
	}
}
