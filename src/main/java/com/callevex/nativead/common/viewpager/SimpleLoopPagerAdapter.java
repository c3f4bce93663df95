/*
 * A subclass builds one view per item. instantiateItem maps page positions to list indexes and
 * wires up clicks, and SimpleLooperViewPager starts at getStartPosition and passes page changes in
 * through pageSelected.
 */
package com.callevex.nativead.common.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * With more than one item it loops both ways: many pages, the first a multiple of the real count in
 * their middle, so that position % getRealCount() is the item shown.
 */
public abstract class SimpleLoopPagerAdapter<T> extends PagerAdapter {

	/** Kept small enough that page offsets in pixels stay within an int. */
	private static final int LOOP_COUNT = 100000;

	/**
	 * Its size decides whether the pages loop.
	 */
	private List<T> list;

	/** The pager wires itself to the adapter in SimpleLooperViewPager.setAdapter. */
	public SimpleLoopPagerAdapter(SimpleLooperViewPager simpleLooperViewPager, List<T> list) {
		this.list = list;
	}

	/** Positions here are indexes in the list. */
	public abstract View getView(int positionSource, T t);

	/** On a page change, not for the first page. */
	public abstract void onViewPageSelected(int positionSource, T t);

	public abstract void onItemClick(int position, View view, T t);

	public int getRealCount() {
		return list.size();
	}

	/**
	 * Example: 3 items give 100000 / 2 / 3 * 3 = 49998, which is item 0 with about 50000 pages on
	 * either side; 1 item gives 0. The list must not be empty, or this divides by zero.
	 */
	int getStartPosition() {
		return getCount() / 2 / getRealCount() * getRealCount();
	}

	void pageSelected(int positionSource) {
		onViewPageSelected(positionSource, list.get(positionSource));
	}

	@Override
	public int getCount() {
		// A single item is one page with nothing to swipe to.
		return getRealCount() > 1 ? LOOP_COUNT : getRealCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Example: page 49999 with 3 items shows item 1.
		final int positionSource = position % getRealCount();
		final T t = list.get(positionSource);
		View view = getView(positionSource, t);
		// The index and the item are fixed per page, so a click reports the item of the page that
		// was clicked.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onItemClick(positionSource, v, t);
			}
		});
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
