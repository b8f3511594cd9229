// Stand-in for GreenDroid's greendroid.widget.QuickActionWidget: a popup of quick actions shown at an anchor view.
package greendroid.widget;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * show(anchor) pops the actions up below the anchor; a click on one dismisses the popup and calls
 * the listener with the action's position (order of addQuickAction).
 */
public abstract class QuickActionWidget extends PopupWindow {

	public interface OnQuickActionClickListener {
		void onQuickActionClicked(QuickActionWidget widget, int position);
	}

	protected final Context mContext;
	protected final ArrayList<QuickAction> mQuickActions = new ArrayList<QuickAction>();
	private OnQuickActionClickListener mListener;

	public QuickActionWidget(Context context) {
		super(context);
		mContext = context;
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xFFEEEEEE));
	}

	public void addQuickAction(QuickAction action) {
		mQuickActions.add(action);
	}

	public void setOnQuickActionClickListener(OnQuickActionClickListener listener) {
		mListener = listener;
	}

	public void show(View anchor) {
		setContentView(createContentView());
		showAsDropDown(anchor);
	}

	/** The popup's content, one clickable view per action, each calling onQuickActionClicked. */
	protected abstract View createContentView();

	protected void onQuickActionClicked(int position) {
		dismiss();
		if (mListener != null) {
			mListener.onQuickActionClicked(this, position);
		}
	}
}
