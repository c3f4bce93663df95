/*
 * Each ad test starts with nothing served, both permissions granted, the GDT ids registered and a
 * plain activity shown. The test itself is the listener, and reports reads back what was logged
 * under the GDT tag.
 */
package com.callevex.nativead.tencent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.sdk.IdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** An activity with both permissions, the GDT ids registered, no ads served; the test is the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AdTest implements ADLoadListener {

	/**
	 * The qualifiers give 360x640 dp at xxhdpi, which is density 3, so the screen is 1080x1920 px
	 * and the test's pixel values are exact.
	 */
	protected Activity activity;
	protected ViewGroup content;
	/**
	 * Listener calls in order: "success", or "fail " followed by the message.
	 */
	protected List<String> told = new ArrayList<String>();

	@Before
	public void start() {
		// ADS is static, so it is cleared to keep ads served in one test out of the next.
		NativeAD.ADS.clear();
		// Both permissions start granted, so a test denies one to take the permission path.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE);
		MySDK.setIdModel(PChannel.TAG_GDT, new IdModel("appid", "natid", "natid_pic_1280x720"));
		// A plain activity, unless a test calls show again with its own.
		show(Activity.class);
	}

	protected void show(Class<? extends Activity> type) {
		// setup takes the activity through create, start, resume and visible.
		activity = Robolectric.buildActivity(type).setup().get();
		content = activity.findViewById(android.R.id.content);
		// Runs what was posted during setup, such as the SDK's delivery of ads.
		idleFor(0);
	}

	protected static void idleFor(int seconds) {
		// Advances the main looper's clock by the given seconds and runs every task due by then,
		// so idleFor(3) runs a page turn posted for 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Serves two ads, name 1 and name 2, for the position. */
	protected static void serve(String posId, String name) {
		// The pictures are read by URL from test resources, the same way ImageCallable and the
		// template view read them.
		NativeAD.ADS.put(posId, Arrays.asList(ad(name + " 1", AdTest.class.getResource("/pic1.png").toString()),
				ad(name + " 2", AdTest.class.getResource("/pic2.png").toString())));
	}

	protected static NativeADDataRef ad(String title, String imgUrl) {
		return new NativeADDataRef(title, title + " desc", imgUrl);
	}

	/**
	 * Pre-order: the view itself, then each child's tree in child order, so list indexes follow
	 * the hierarchy.
	 */
	protected static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found.addAll(find(((ViewGroup) view).getChildAt(i), type));
		}
		return found;
	}

	/** What the GDT stand-in was told: exposure <title> and click <title>. */
	protected static List<String> reports() {
		// Messages logged under the GDT tag, in the order they were logged.
		return ShadowLog.getLogsForTag("GDT").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Override
	public void onADLoadSuccess() {
		told.add("success");
	}

	@Override
	public void onADLoadFail(String msg) {
		told.add("fail " + msg);
	}
}
