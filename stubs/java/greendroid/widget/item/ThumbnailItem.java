// Stand-in for GreenDroid's greendroid.widget.item.ThumbnailItem: a row showing an image, a text and a subtitle.
package greendroid.widget.item;

import android.view.View;

import com.sybevo.android.greendroid.R;

public class ThumbnailItem extends TextItem {

	public String subtitle;
	public int drawableId;

	public ThumbnailItem(String text, String subtitle, int drawableId) {
		super(text);
		this.subtitle = subtitle;
		this.drawableId = drawableId;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gd_thumbnail_item_view;
	}

	@Override
	public void bindView(View row) {
		super.bindView(row);
		setText(row, R.id.gd_subtitle, subtitle);
		setImage(row, R.id.gd_thumbnail, drawableId);
	}
}
