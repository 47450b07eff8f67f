/*
 * Registers a method handler on "cn.xg.advert" and a stream handler on "cn.xg.advert/event" when
 * attached to the engine, and the ad view factories when attached to an activity. The binding kept
 * from the engine attach is read by the activity attach and by init, so the engine attach must
 * come first.
 */
package app;

import android.app.Activity;
import android.app.Application;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.init.SdkInitializer;
import app.interstitial.InterstitialAd;
import app.register.AdViewRegistrar;
import app.rewardvideo.RewardVideoAd;

/**
 * The plugin's start, attached by the Flutter engine. Each call is answered at once; the ads'
 * results reach Dart as events through EventDispatcher.
 */
public class AdvertPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
	private FlutterPluginBinding binding;
	private MethodChannel channel;
	private EventChannel eventChannel;
	/**
	 * Null until an activity is attached and again after detach; the show calls pass it as it is.
	 */
	private Activity activity;

	@Override
	public void onAttachedToEngine(FlutterPluginBinding binding) {
		this.binding = binding;
		channel = new MethodChannel(binding.getBinaryMessenger(), "cn.xg.advert");
		channel.setMethodCallHandler(this);
		eventChannel = new EventChannel(binding.getBinaryMessenger(), "cn.xg.advert/event");
		eventChannel.setStreamHandler(new EventDispatcher());
	}

	@Override
	public void onDetachedFromEngine(FlutterPluginBinding binding) {
		channel.setMethodCallHandler(null);
		eventChannel.setStreamHandler(null);
		this.binding = null;
	}

	@Override
	public void onAttachedToActivity(ActivityPluginBinding activityBinding) {
		activity = activityBinding.getActivity();
		AdViewRegistrar.registerViews(binding, activity);
	}

	@Override
	public void onDetachedFromActivity() {
		activity = null;
	}

	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		// Arguments are read by key from the call's map; a missing key passes null to the SDK
		// call.
		switch (call.method) {
			case "init":
				// The application context is cast to Application; a binding built with any other
				// Context throws here.
				SdkInitializer.init((Application) binding.getApplicationContext(), call.argument("appId"));
				break;
			case "showInterstitial":
				InterstitialAd.showInterstitial(activity, call.argument("adId"));
				break;
			case "showRewardVideo":
				RewardVideoAd.showRewardVideo(activity, call.argument("adId"));
				break;
			default:
				// Returns early so that success is not sent as well.
				result.notImplemented();
				return;
		}
		result.success(null);
	}
}
