/*
 * Shows a splash ad inside a Flutter platform view. The constructor creates a transparent
 * FrameLayout, opens a channel keyed by the view ID and loads the ad straight into that layout
 * through the SDK config. Show, click, close and error events go back over the channel, and close
 * and error also empty the layout.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tb.mob.TbManager;
import com.tb.mob.config.TbSplashConfig;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

import app.EventDispatcher;
import app.log.Logger;

public class SplashAdView implements PlatformView {

	private final FrameLayout container;
	private final MethodChannel channel;
	final Map<String, Object> params;
	final Activity activity;

	public SplashAdView(Activity activity, BinaryMessenger messenger, int currentId, Map<String, Object> params) {
		this.params = params;
		this.activity = activity;

		container = new FrameLayout(activity);
		container.setBackgroundColor(Color.TRANSPARENT);
		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The "_" plus view ID suffix keeps each splash instance's events on its own channel.
		channel = new MethodChannel(messenger, "cn.xg.advert/SplashAdView_" + currentId);

		loadSplash();
	}

	public void loadSplash() {
		try {
			// Clearing the container first means a repeat call does not stack a new ad on top of
			// an old one.
			container.removeAllViews();
			// Unlike the native view, only "adId" is read here. If the key is missing, a null ID
			// is passed to the SDK.
			String adId = (String) params.get("adId");

			TbManager.loadSplash(new TbSplashConfig.Builder()
					.codeId(adId)
					.container(container)
					.build(), activity, new TbManager.SplashLoadListener() {
				@Override
				public void onExposure() {
					channel.invokeMethod("onShow", null);
				}

				@Override
				public void onClicked() {
					channel.invokeMethod("onClick", null);

				}

				@Override
				public void onDismiss() {
					channel.invokeMethod("onClose", null);
					container.removeAllViews();

				}

				@Override
				public void onFail(String message) {
					channel.invokeMethod("onError", null);
					container.removeAllViews();
				}
			});
		} catch (Exception e) {
			Logger.log("splashonError:" + e.toString());
			EventDispatcher.send("onError", null);
			container.removeAllViews();
		}
	}

	@Override
	public View getView() {
		return container;
	}

	@Override
	public void dispose() {
		// empty method
	}
}
