// Stand-in for GreenDroid's greendroid.widget.item.Item: an entry of an ItemAdapter, which makes and fills its own row.
package greendroid.widget.item;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class Item {

	private final SparseArray<Object> mTags = new SparseArray<Object>();

	public void setTag(int key, Object value) {
		mTags.put(key, value);
	}

	/** The value set under key, null when none. */
	public Object getTag(int key) {
		return mTags.get(key);
	}

	/** Inflates the row layout of getLayoutId(); bindView then fills it. */
	public View newView(Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
	}

	protected abstract int getLayoutId();

	/** Shows this item in a row made by newView (possibly one that showed another item of this class). */
	public abstract void bindView(View row);

	/** Puts text into the row's TextView id, hiding that view when text is null or empty. */
	protected static void setText(View row, int id, CharSequence text) {
		TextView view = (TextView) row.findViewById(id);
		view.setText(text);
		view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}

	/** Puts a drawable resource into the row's ImageView id, hiding that view when drawableRes is 0. */
	protected static void setImage(View row, int id, int drawableRes) {
		ImageView view = (ImageView) row.findViewById(id);
		if (drawableRes == 0) {
			view.setImageDrawable(null);
			view.setVisibility(View.GONE);
		} else {
			view.setImageResource(drawableRes);
			view.setVisibility(View.VISIBLE);
		}
	}
}
