/*
 * setAdapter does all the wiring in order: adapter, start page, hint points, then the page
 * listener and the timer. pause only stops the timer.
 */
package com.callevex.nativead.common.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

/**
 * A ViewPager that fills this view, with the point hint at its bottom centre, turning to the next
 * page at a fixed interval.
 */
public class SimpleLooperViewPager extends RelativeLayout {

	private ViewPager viewPager;
	/**
	 * Bound to the main looper, so every page turn runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable nextPage;

	public SimpleLooperViewPager(Context context) {
		super(context);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the first item, then, with more than one, the next page every intervalMs ms. Page
	 * changes, not the first page, are handed to the adapter and the hint.
	 */
	public void setAdapter(final SimpleLoopPagerAdapter<?> adapter, final int intervalMs,
			final ColorPointHintView colorPointHintView) {
		viewPager.setAdapter(adapter);
		// Called before the listener exists, which is why the start page is not handed on;
		// setCount puts the hint on item 0 instead.
		viewPager.setCurrentItem(adapter.getStartPosition());
		colorPointHintView.setCount(adapter.getRealCount());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(CENTER_HORIZONTAL);
		addView(colorPointHintView, layoutParams);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Same mapping as the adapter; for example, page 49999 of 3 items is item 1.
				int positionSource = position % adapter.getRealCount();
				colorPointHintView.setCurrent(positionSource);
				adapter.pageSelected(positionSource);
			}
		});
		if (adapter.getRealCount() > 1) {
			nextPage = new Runnable() {

				@Override
				public void run() {
					// Moves one page on with a smooth scroll; from the middle start about 50000
					// turns remain, which is over 41 hours at 3 s each.
					viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
					// Reposts itself, so the turning goes on until pause removes it.
					handler.postDelayed(this, intervalMs);
				}
			};
			handler.postDelayed(nextPage, intervalMs);
		}
	}

	public void pause() {
		handler.removeCallbacks(nextPage);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}
}
