/*
 * Each test drives one feature through the Engine and compares the full list of messages sent to
 * Dart with the expected order. An empty id makes a request fail, while any other id yields an ad
 * that shows, takes a click and closes.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.example.Engine;

@RunWith(RobolectricTestRunner.class)
public class AdvertPluginTest {
	private static final String METHODS = "cn.xg.advert";
	private static final String EVENTS = "cn.xg.advert/event ";
	private static final String SPLASH = "cn.xg.advert/SplashAdView";
	private static final String NATIVE = "cn.xg.advert/NativeAdView";

	/**
	 * JUnit makes a new instance for each test, so every test starts with a freshly attached
	 * plugin and empty messages.
	 */
	private final Engine engine = new Engine(false);

	@Test
	public void registersChannelsAndViews() {
		// Factories are kept in a LinkedHashMap, so the order checked here is the order of
		// registration.
		assertEquals(List.of(SPLASH, NATIVE), List.copyOf(engine.registry.getFactories().keySet()));
		// Any method the switch does not know answers notImplemented.
		assertEquals("notImplemented", engine.call(METHODS, "loadBanner", Map.of()));
	}

	@Test
	public void init() {
		assertEquals("success null", engine.call(METHODS, "init", Map.of("appId", "app")));
		engine.call(METHODS, "init", Map.of("appId", ""));
		// The first call gives onSuccess and the empty app id gives onError; the success(null)
		// answers do not appear, since only messages sent to Dart are recorded.
		assertEquals(List.of(EVENTS + "{init=onSuccess}", EVENTS + "{init=onError}"), engine.messages);
	}

	@Test
	public void interstitial() {
		assertEquals("success null", engine.call(METHODS, "showInterstitial", Map.of("adId", "ad")));
		// Clicks the dialog's ad and dismisses it, giving onClick then onClose after onShow.
		engine.clickAndCloseDialogs();
		engine.call(METHODS, "showInterstitial", Map.of("adId", ""));
		assertEquals(List.of(EVENTS + "{interstitial=onShow}", EVENTS + "{interstitial=onClick}",
				EVENTS + "{interstitial=onClose}", EVENTS + "{interstitial=onError}"), engine.messages);
	}

	@Test
	public void rewardVideo() {
		assertEquals("success null", engine.call(METHODS, "showRewardVideo", Map.of("adId", "ad")));
		engine.clickAndCloseDialogs();
		engine.call(METHODS, "showRewardVideo", Map.of("adId", ""));
		// Dismissing the reward dialog reports onRewardVerify:true before onClose.
		assertEquals(List.of(EVENTS + "{rewardVideo=onShow}", EVENTS + "{rewardVideo=onClick}",
				EVENTS + "{rewardVideo=onRewardVerify:true}", EVENTS + "{rewardVideo=onClose}",
				EVENTS + "{rewardVideo=onError}"), engine.messages);
	}

	@Test
	public void splashView() {
		ViewGroup splash = engine.createView(SPLASH, 1, Map.of("adId", "ad"));
		splash.getChildAt(0).performClick();
		// Five seconds of looper time let the splash close fire, after which the view is expected
		// to hold no ad.
		engine.idle(Duration.ofSeconds(5));
		assertEquals(0, splash.getChildCount());
		ViewGroup failed = engine.createView(SPLASH, 2, Map.of("adId", ""));
		assertEquals(0, failed.getChildCount());
		// Splash events come over the view's own channel, named by type and view id, such as
		// SPLASH + "_1", with null arguments.
		assertEquals(List.of(SPLASH + "_1 onShow null", SPLASH + "_1 onClick null", SPLASH + "_1 onClose null",
				SPLASH + "_2 onError null"), engine.messages);
	}

	@Test
	public void nativeView() {
		ViewGroup feed = engine.createView(NATIVE, 1, Map.of("width", 360, "height", 0, "adId", "ad"));
		View ad = feed.getChildAt(0);
		// Height 0 in the args lets the ad take its own height, so a laid-out ad has a positive
		// height.
		assertTrue(ad.getHeight() > 0);
		ad.performClick();
		// The long click acts as the close, after which the feed holds no ad.
		ad.performLongClick();
		assertEquals(0, feed.getChildCount());
		ViewGroup failed = engine.createView(NATIVE, 2, Map.of("width", 360, "height", 0, "adId", ""));
		assertEquals(0, failed.getChildCount());
		// onShow carries the ad's height, read after layout; the other events carry null.
		assertEquals(List.of(NATIVE + "_1 onShow " + ad.getHeight(), NATIVE + "_1 onClick null",
				NATIVE + "_1 onClose null", NATIVE + "_2 onError null"), engine.messages);
	}
}
