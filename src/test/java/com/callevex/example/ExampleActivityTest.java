/*
 * Runs ExampleActivity on a 1080x1920 px screen with both positions served, then checks each ad's
 * placement, its content and what was reported.
 */
package com.callevex.example;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevex.nativead.tencent.AdTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class ExampleActivityTest extends AdTest {

	@Test
	public void showsTheBannerAndTheTempletAdOfTheirOwnPositions() {
		serve("natid", "banner");
		serve("natid_pic_1280x720", "templet");
		show(ExampleActivity.class);

		View banner = content.getChildAt(0);
		// 0.05 × 1920 = 96.
		assertEquals(96, ((FrameLayout.LayoutParams) banner.getLayoutParams()).topMargin);
		assertEquals(0.9f, banner.getScaleX(), 0);
		// Half of the 1080 px width.
		assertEquals(540f, banner.getPivotX(), 0);
		// Text views come in child order: the description first, then the title.
		assertEquals("banner 1 desc", find(banner, TextView.class).get(0).getText().toString());
		assertEquals("banner 1", find(banner, TextView.class).get(1).getText().toString());
		View templet = content.getChildAt(1);
		assertEquals(1152, ((FrameLayout.LayoutParams) templet.getLayoutParams()).topMargin);
		assertEquals(1080, templet.getWidth());
		find(templet, ImageView.class).get(0).performClick();
		// The banner's first exposure and the click on the template picture; the template ad
		// reports no exposure.
		assertEquals(Arrays.asList("exposure banner 1", "click templet 1"), reports());
		// One success from each container.
		assertEquals(2, ShadowLog.getLogsForTag("example").stream().filter(item -> item.msg.equals("loaded")).count());
	}
}
