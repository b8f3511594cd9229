// Stand-in for GreenDroid's greendroid.widget.item.TextItem: a row showing one text.
package greendroid.widget.item;

import android.view.View;

import com.sybevo.android.greendroid.R;

public class TextItem extends Item {

	public String text;

	public TextItem(String text) {
		this.text = text;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gd_text_item_view;
	}

	@Override
	public void bindView(View row) {
		setText(row, R.id.gd_text, text);
	}
}
