// Stand-in for GreenDroid's greendroid.graphics.drawable.ActionBarDrawable: the icon of an action bar item.
package greendroid.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class ActionBarDrawable extends LayerDrawable {

	public ActionBarDrawable(Context context, int drawableRes) {
		super(new Drawable[] { context.getResources().getDrawable(drawableRes) });
	}
}
