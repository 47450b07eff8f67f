/*
 * Loads and shows one interstitial ad for the given ad ID. The SDK's click, close, exposure and
 * failure callbacks are forwarded as "interstitial" events, and video readiness and completion are
 * ignored.
 */
package app.interstitial;

import android.app.Activity;

import com.tb.mob.TbManager;
import com.tb.mob.config.TbInteractionConfig;

import app.EventDispatcher;
import app.log.Logger;

public class InterstitialAd {

	public static void showInterstitial(Activity activity, String adId) {
		TbManager.loadInteraction(new TbInteractionConfig.Builder()
				.codeId(adId)
				.build(), activity, new TbManager.InteractionLoadListener() {
			@Override
			public void onClicked() {
				EventDispatcher.send("interstitial", "onClick");

			}

			@Override
			public void onDismiss() {
				Logger.debug("interstitialAd onClose");
				EventDispatcher.send("interstitial", "onClose");

			}

			@Override
			public void onExposure() {
				Logger.debug("interstitialAd onShow");
				EventDispatcher.send("interstitial", "onShow");
			}

			// Video progress is not reported upward.
			@Override
			public void onVideoReady() {

			}

			@Override
			public void onVideoComplete() {

			}

			// The SDK message is written to the log, but only the bare "onError" name is sent as
			// the event.
			@Override
			public void onFail(String message) {
				Logger.log("interstitialAd onError:" + message);
				EventDispatcher.send("interstitial", "onError");

			}
		});

	}
}
