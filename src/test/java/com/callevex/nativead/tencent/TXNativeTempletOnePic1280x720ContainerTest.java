/*
 * Loads the template ad at half the screen height with the test as listener.
 */
package com.callevex.nativead.tencent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeAD;

import org.junit.Test;

import java.util.Arrays;

public class TXNativeTempletOnePic1280x720ContainerTest extends AdTest {

	private TXNativeTempletOnePic1280x720Container container = new TXNativeTempletOnePic1280x720Container();

	private void load() {
		container.loadNativeADTemplet1280x720(activity, 0.5f, this);
		idleFor(0);
	}

	@Test
	public void missingStoragePermissionIsRequestedAndNothingLoads() {
		serve("natid_pic_1280x720", "ad");
		// Only the storage permission is denied, and only that permission is requested.
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		load();
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertEquals(0, content.getChildCount());
		// Nothing is told at all, neither success nor fail.
		assertEquals(Arrays.asList(), told);
	}

	@Test
	public void aRenderFailureOrNoAdFails() {
		// An unreadable picture makes the render fail.
		NativeAD.ADS.put("natid_pic_1280x720", Arrays.asList(ad("broken", "file:/missing.png")));
		load();
		assertEquals(0, content.getChildCount());
		NativeAD.ADS.clear();
		load();
		// A render failure gives "fail " with an empty message; no ad gives the error code and its
		// text.
		assertEquals(Arrays.asList("fail ", "fail 404no ad"), told);
	}

	@Test
	public void successComesOnceAndTheAdsCloseTakesItOff() {
		serve("natid_pic_1280x720", "ad");
		load();
		// Forces another layout with a positive height; success must still come only once.
		content.getChildAt(0).requestLayout();
		idleFor(0);
		assertEquals(Arrays.asList("success"), told);
		// The first TextView is the template view's Close control.
		find(content, TextView.class).get(0).performClick();
		assertEquals(0, content.getChildCount());
		container.destroy();
	}
}
