/*
 * Builds a white vertical banner for a list of native ads, with a top row holding the current ad's
 * description and a close button, a looping image pager, and a bottom row holding the title. Each
 * image is fetched by submitting a task to a single-thread executor and blocking on its result,
 * and the first image's aspect ratio fixes the pager's height. When a page is selected the two
 * texts are swapped and an exposure is reported. Clicks on a page or on the root are reported to
 * the matching ad and then to the listener. shutDownExecutor pauses the pager and ends the
 * executor.
 */
package com.callevex.nativead.tencent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.utils.CloseImageView;
import com.callevex.nativead.common.utils.ImageCallable;
import com.callevex.nativead.common.utils.ScreenUtils;
import com.callevex.nativead.common.viewpager.ColorPointHintView;
import com.callevex.nativead.common.viewpager.SimpleLoopPagerAdapter;
import com.callevex.nativead.common.viewpager.SimpleLooperViewPager;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class TXContainerBannerUI extends ContainerUI {

	private List<NativeADDataRef> list_bean;
	private LinearLayout rootView;
	private TextView tv_desc;
	private TextView tv_title;
	private SimpleLooperViewPager simpleLooperViewPager;
	private SimpleLoopPagerAdapter<NativeADDataRef> simpleLoopPagerAdapter;
	/**
	 * Single worker shared by the constructor and every getView call, so image fetches run one
	 * after another; shutDownExecutor sets it to null.
	 */
	private ExecutorService fixedThreadPool;
	private UIListener uiListener;

	/**
	 * The list must hold at least one ad, because the constructor reads index 0 for the first
	 * text, image and exposure.
	 */
	public TXContainerBannerUI(final Context context, List<NativeADDataRef> list, UIListener uiListener) {
		this.list_bean = list;
		this.uiListener = uiListener;
		fixedThreadPool = Executors.newFixedThreadPool(1);
		final int widthScreen = ScreenUtils.getScreenWidth(context);
		rootView = new LinearLayout(context);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(ScreenUtils.dp2px(context, 10), ScreenUtils.dp2px(context, 10),
				ScreenUtils.dp2px(context, 10), ScreenUtils.dp2px(context, 10));

		LinearLayout linearLayout_top = new LinearLayout(context);
		linearLayout_top.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_top.setPadding(0, 0, 0, ScreenUtils.dp2px(context, 10));
		linearLayout_top.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout_top.setLayoutParams(layoutParams);

		tv_desc = new TextView(context);
		tv_desc.setTextColor(0xff454545);
		tv_desc.setTextSize(16);
		tv_desc.setMaxLines(1);
		// Shows the first ad's description until onViewPageSelected replaces it.
		tv_desc.setText(list_bean.get(0).getDesc());
		LinearLayout.LayoutParams lp_tv_desc = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
				1);
		lp_tv_desc.gravity = Gravity.CENTER_VERTICAL;
		tv_desc.setLayoutParams(lp_tv_desc);
		linearLayout_top.addView(tv_desc);

		// Color.WHITE is 0xFFFFFFFF, so subtracting 0x111111 gives 0xFFEEEEEE, a light grey.
		final CloseImageView closeImageView = new CloseImageView(context, Color.WHITE - 0x111111, 6);
		closeImageView.setPadding(ScreenUtils.dp2px(context, 10), ScreenUtils.dp2px(context, 10), 0,
				ScreenUtils.dp2px(context, 10));
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(context, 26),
				ScreenUtils.dp2px(context, 36));
		closeImageView.setLayoutParams(lParams);
		closeImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				uiListener.onClosed();
			}
		});
		linearLayout_top.addView(closeImageView);
		rootView.addView(linearLayout_top);

		// The image spans the screen minus the root's side padding, e.g. a 1080 px screen with 30
		// px padding on each side gives 1020 px.
		int width_iv = (widthScreen - rootView.getPaddingLeft() - rootView.getPaddingRight());

		// Load the first image synchronously so the pager can be sized by its aspect ratio
		Bitmap bitmap_iv = null;
		ImageCallable imageCallable_iv = new ImageCallable(list_bean.get(0).getImgUrl(), 800, 800);
		FutureTask<Bitmap> futureTask_iv = new FutureTask<Bitmap>(imageCallable_iv);
		// execute() calls the Thread's run() on the pool worker, which runs the FutureTask; the
		// Thread object itself is never started, and get() blocks the constructor until the bitmap
		// arrives or the load fails.
		fixedThreadPool.execute(new Thread(futureTask_iv));
		// On interruption or a loading exception the trace is printed and bitmap_iv stays null.
		try {
			bitmap_iv = futureTask_iv.get();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (ExecutionException e1) {
			e1.printStackTrace();
		}
		simpleLooperViewPager = new SimpleLooperViewPager(context);
		// Height is width times height over width, e.g. an 800x450 bitmap at 1020 px wide gives
		// 450/800*1020 = 573.75, cut to 573; a null bitmap gives a height of 0.
		simpleLooperViewPager.setLayoutParams(new LinearLayout.LayoutParams(width_iv, bitmap_iv == null ? 0
				: (int) (1f * bitmap_iv.getHeight() / bitmap_iv.getWidth() * width_iv)));
		simpleLoopPagerAdapter = new SimpleLoopPagerAdapter<NativeADDataRef>(simpleLooperViewPager, list_bean) {

			@Override
			public void onViewPageSelected(int positionSource, NativeADDataRef adDataRef) {
				// Runs each time a page is selected, so the texts follow the shown ad and an
				// exposure is reported against the root view on every selection.
				tv_desc.setText(adDataRef.getDesc());
				tv_title.setText(adDataRef.getTitle());
				adDataRef.onExposured(rootView);
			}

			@Override
			public View getView(int positionSource, NativeADDataRef adDataRef) {
				// Called once per page, and each call blocks on its own image task, queued behind
				// any earlier one on the single worker.
				int width_iv = (widthScreen - rootView.getPaddingLeft() - rootView.getPaddingRight());

				Bitmap bitmap_iv = null;
				ImageCallable imageCallable_iv = new ImageCallable(adDataRef.getImgUrl(), 800, 800);
				FutureTask<Bitmap> futureTask_iv = new FutureTask<Bitmap>(imageCallable_iv);
				fixedThreadPool.execute(new Thread(futureTask_iv));
				try {
					bitmap_iv = futureTask_iv.get();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				} catch (ExecutionException e1) {
					e1.printStackTrace();
				}

				ImageView iv = new ImageView(context);
				// Uses the same aspect-ratio sizing as the pager, with a height of 0 when the
				// bitmap is null; CENTER_CROP fills any leftover space.
				RelativeLayout.LayoutParams lp_iv = new RelativeLayout.LayoutParams(width_iv, bitmap_iv == null ? 0
						: (int) (1f * bitmap_iv.getHeight() / bitmap_iv.getWidth() * width_iv));
				iv.setImageBitmap(bitmap_iv);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				iv.setLayoutParams(lp_iv);
				return iv;
			}

			@Override
			public void onItemClick(int position, View view, NativeADDataRef adDataRef) {
				// The ad object is told first and the listener second, and only when a listener
				// was given.
				adDataRef.onClicked(view);
				if (uiListener != null) {
					uiListener.onClicked(view);
				}
			}
		};

		simpleLooperViewPager.setAdapter(simpleLoopPagerAdapter, 3000,
				new ColorPointHintView(context, Color.YELLOW, 0x66454545, 6, 4, 1f));
		rootView.addView(simpleLooperViewPager);

		LinearLayout linearLayout_bottom = new LinearLayout(context);
		linearLayout_bottom.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_bottom
				.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout_bottom.setPadding(0, ScreenUtils.dp2px(context, 10), 0, 0);
		linearLayout_bottom.setGravity(Gravity.CENTER_VERTICAL);

		// The title row mirrors the description row: it starts from the first ad and is updated on
		// page selection.
		tv_title = new TextView(context);
		tv_title.setTextColor(0xff454545);
		tv_title.setTextSize(14);
		tv_title.setMaxLines(1);
		tv_title.setText(list_bean.get(0).getTitle());
		LinearLayout.LayoutParams lp_tv_title = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT,
				1);
		tv_title.setLayoutParams(lp_tv_title);
		linearLayout_bottom.addView(tv_title);
		rootView.addView(linearLayout_bottom);

		// The first ad's exposure is reported here directly, against the root view, once the whole
		// layout is built.
		list_bean.get(0).onExposured(rootView);
		// The pager's item index is taken modulo the adapter's real count to choose the ad, so
		// item 7 with three ads picks index 1.
		rootView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Report the click on the ad currently shown in the pager
				list_bean.get(simpleLooperViewPager.getViewPager().getCurrentItem()
						% simpleLoopPagerAdapter.getRealCount()).onClicked(rootView);
				if (uiListener != null) {
					uiListener.onClicked(v);
				}
			}
		});
	}

	@Override
	public void shutDownExecutor() {
		// The pager is paused before the worker is shut down; shutdown() lets a running task
		// finish but takes no new ones, and nulling the field makes a later call skip this block.
		simpleLooperViewPager.pause();
		if (fixedThreadPool != null) {
			fixedThreadPool.shutdown();
			fixedThreadPool = null;
		}
	}

	@Override
	public View getView() {
		// Returns the same root every time; the whole view tree is built in the constructor.
		return rootView;
	}
}
