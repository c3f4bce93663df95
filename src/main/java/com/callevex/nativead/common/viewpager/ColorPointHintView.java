/*
 * The pager adds this view and calls setCount once with the number of items, then calls setCurrent
 * with the item index on each page change.
 */
package com.callevex.nativead.common.viewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.callevex.nativead.common.utils.ScreenUtils;

/** A row of round points, one per item, the current one in the focus colour. */
public class ColorPointHintView extends LinearLayout {

	private int focusColor;
	private int normalColor;
	private int pointSize;
	private int pointMargin;

	public ColorPointHintView(Context context, int focusColor, int normalColor, int pointSizeDp, int pointMarginDp,
			float alpha) {
		super(context);
		this.focusColor = focusColor;
		this.normalColor = normalColor;
		// Sizes are given in dp and stored in px; 6 dp is 18 px at density 3.
		pointSize = ScreenUtils.dp2px(context, pointSizeDp);
		pointMargin = ScreenUtils.dp2px(context, pointMarginDp);
		setAlpha(alpha);
	}

	void setCount(int count) {
		for (int i = 0; i < count; i++) {
			LayoutParams layoutParams = new LayoutParams(pointSize, pointSize);
			layoutParams.setMargins(pointMargin, pointMargin, pointMargin, pointMargin);
			addView(new View(getContext()), layoutParams);
		}
		// Point 0 is focused first because the pager starts on a page whose item is 0.
		setCurrent(0);
	}

	/**
	 * Each call gives every child a new oval; an index outside 0 to count-1 leaves every point in
	 * the normal colour.
	 */
	void setCurrent(int current) {
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable point = new GradientDrawable();
			point.setShape(GradientDrawable.OVAL);
			point.setColor(i == current ? focusColor : normalColor);
			getChildAt(i).setBackground(point);
		}
	}
}
