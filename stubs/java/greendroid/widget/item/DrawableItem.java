// Stand-in for GreenDroid's greendroid.widget.item.DrawableItem: a row showing an image and a text.
package greendroid.widget.item;

import android.view.View;

import com.sybevo.android.greendroid.R;

public class DrawableItem extends TextItem {

	public int drawableId;

	public DrawableItem(String text, int drawableId) {
		super(text);
		this.drawableId = drawableId;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gd_drawable_item_view;
	}

	@Override
	public void bindView(View row) {
		super.bindView(row);
		setImage(row, R.id.gd_drawable, drawableId);
	}
}
