// Stand-in for GreenDroid's greendroid.widget.ItemAdapter: a list adapter showing each Item as its own row view.
package greendroid.widget;

import greendroid.widget.item.Item;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Rows are made by Item.newView and filled by Item.bindView; a row is reused only for the same item class. */
public class ItemAdapter extends BaseAdapter {

	private final Context mContext;
	private final ArrayList<Item> mItems = new ArrayList<Item>();

	public ItemAdapter(Context context) {
		mContext = context;
	}

	public void add(Item item) {
		mItems.add(item);
		notifyDataSetChanged();
	}

	public void remove(Item item) {
		mItems.remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		mItems.clear();
		notifyDataSetChanged();
	}

	public int getCount() {
		return mItems.size();
	}

	public Item getItem(int position) {
		return mItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = mItems.get(position);
		View row = convertView;
		if (row == null || row.getTag() != item.getClass()) {
			row = item.newView(mContext, parent);
			row.setTag(item.getClass());
		}
		item.bindView(row);
		return row;
	}
}
