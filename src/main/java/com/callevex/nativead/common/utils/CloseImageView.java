/*
 * Whatever image the ImageView draws comes first, and the cross is drawn over it between the
 * corners of the padded box.
 */
package com.callevex.nativead.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

/** Draws a close cross in the given colour inside its padding. */
public class CloseImageView extends ImageView {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CloseImageView(Context context, int color, int lineWidth) {
		super(context);
		paint.setColor(color);
		// lineWidth is given in dp, so 2 dp gives a 6 px stroke at density 3.
		paint.setStrokeWidth(ScreenUtils.dp2px(context, lineWidth));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float left = getPaddingLeft();
		float top = getPaddingTop();
		// Padding sets the size of the cross: a 30 px view with 8 px padding all round gets lines
		// running from 8 to 22.
		float right = getWidth() - getPaddingRight();
		float bottom = getHeight() - getPaddingBottom();
		canvas.drawLine(left, top, right, bottom, paint);
		canvas.drawLine(left, bottom, right, top, paint);
	}
}
