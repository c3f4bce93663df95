/*
 * Loads the banner at 0.1 of the screen height, scale 1, with the test as listener.
 */
package com.callevex.nativead.tencent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.callevex.nativead.common.utils.CloseImageView;
import com.qq.e.ads.nativ.NativeAD;

import org.junit.Test;

import java.util.Arrays;

public class TXNativeCustomBannerContainerTest extends AdTest {

	private TXNativeCustomBannerContainer container = new TXNativeCustomBannerContainer();

	private void load() {
		container.loadNativeAD(activity, 0.1f, 1, this);
		idleFor(0);
	}

	private String title() {
		// Index 1 because each banner page shows its description before its title.
		return find(content, TextView.class).get(1).getText().toString();
	}

	@Test
	public void noAdFailsAndAMissingPermissionKeepsTheBannerShown() {
		// Nothing is served yet, so this load fails with 404no ad.
		load();
		serve("natid", "ad");
		load();
		// With READ_PHONE_STATE denied, the next load only requests permissions: nothing is told
		// and the first banner stays.
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		serve("natid", "other");
		load();
		// The request holds both permissions, even though only one is denied, and uses request
		// code 0.
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(Arrays.asList("fail 404no ad", "success"), told);
		assertEquals(1, content.getChildCount());
		assertEquals("ad 1", title());
	}

	@Test
	public void unreadablePictureShowsTheBannerWithoutIt() {
		// A picture URL that cannot be read.
		NativeAD.ADS.put("natid", Arrays.asList(ad("ad 1", "file:/none")));
		load();
		// Success still comes, so the banner shows without its picture.
		assertEquals(Arrays.asList("success"), told);
	}

	@Test
	public void pagerTurnsEveryThreeSecondsAndAClickReportsTheAdShown() {
		serve("natid", "ad");
		load();
		// The interval is 3 s, so one turn brings ad 2.
		idleFor(3);
		assertEquals("ad 2", title());
		idleFor(3);
		content.getChildAt(0).performClick();
		// One exposure per item shown, first and then after each turn; the click on the root
		// reports the item shown then, ad 1 after two turns.
		assertEquals(Arrays.asList("exposure ad 1", "exposure ad 2", "exposure ad 1", "click ad 1"), reports());
	}

	@Test
	public void closeCrossTakesTheBannerOffAndStopsThePager() {
		serve("natid", "ad");
		load();
		find(content, CloseImageView.class).get(0).performClick();
		// Six seconds pass with no new exposure, so closing also stopped the pager.
		idleFor(6);
		assertEquals(0, content.getChildCount());
		assertEquals(Arrays.asList("exposure ad 1"), reports());
		container.destroy();
	}
}
