/*
 * Drives the plugin through the calls Dart would make, one of each method and each view type, then
 * clicks whatever ads appeared, with Engine printing every call's answer and every message to
 * Dart; system properties fill in the ids and the feed size.
 */
package app.example;

import android.view.ViewGroup;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the plugin as the Flutter engine would and prints what reaches Dart:
 * mvn -B -ntp test -Dtest=PluginExample -DappId=... -DadId=... [-Dwidth=360 -Dheight=0]
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

	@Test
	public void run() {
		// An unset property gives an empty id.
		String appId = System.getProperty("appId", "");
		String adId = System.getProperty("adId", "");
		Engine engine = new Engine(true);
		System.out.println("view types: " + engine.registry.getFactories().keySet());

		engine.call("cn.xg.advert", "init", Map.of("appId", appId));
		engine.call("cn.xg.advert", "showInterstitial", Map.of("adId", adId));
		engine.call("cn.xg.advert", "showRewardVideo", Map.of("adId", adId));
		ViewGroup splash = engine.createView("cn.xg.advert/SplashAdView", 1, Map.of("adId", adId));
		ViewGroup feed = engine.createView("cn.xg.advert/NativeAdView", 2, Map.of("adId", adId,
				"width", Integer.getInteger("width", 360), "height", Integer.getInteger("height", 0)));

		engine.clickAndCloseDialogs();
		// Children are present only if the ad loaded; a failed request leaves the view empty.
		if (splash.getChildCount() > 0) {
			splash.getChildAt(0).performClick();
		}
		// Advances the main looper by five seconds so timed work, such as the splash close, runs
		// before the feed clicks.
		engine.idle(Duration.ofSeconds(5));
		if (feed.getChildCount() > 0) {
			feed.getChildAt(0).performClick();
			feed.getChildAt(0).performLongClick();
		}
	}
}
