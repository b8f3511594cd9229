// Stand-in for GreenDroid's greendroid.widget.PageIndicator: a row of dots, one per page, the active one highlighted.
package greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

	private static final int DOT_COLOR = 0xFF888888;
	private static final int ACTIVE_DOT_COLOR = 0xFF33B5E5;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mDotSize;
	private int mDotCount;
	private int mActiveDot;

	public PageIndicator(Context context) {
		this(context, null);
	}

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDotSize = (int) (8 * getResources().getDisplayMetrics().density);
	}

	public void setDotCount(int dotCount) {
		mDotCount = dotCount;
		requestLayout();
		invalidate();
	}

	public void setActiveDot(int activeDot) {
		mActiveDot = activeDot;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// each dot takes twice its size: the dot and the gap after it
		setMeasuredDimension(resolveSize(mDotCount * mDotSize * 2, widthMeasureSpec),
				resolveSize(mDotSize * 2, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = mDotSize / 2f;
		float x = (getWidth() - mDotCount * mDotSize * 2) / 2f + mDotSize;
		float y = getHeight() / 2f;
		for (int i = 0; i < mDotCount; i++) {
			// Fixed gray and blue circles in this stub; GreenDroid's PageIndicator draws a themed
			// dot drawable, normal or selected.
			mPaint.setColor(i == mActiveDot ? ACTIVE_DOT_COLOR : DOT_COLOR);
			canvas.drawCircle(x, y, radius, mPaint);
			x += mDotSize * 2;
		}
	}
}
