/*
 * Registers the splash and native ad view factories under fixed view type names, which the Flutter
 * side must use to embed them. Both factories share one Activity and the binding's messenger.
 */
package app.register;

import app.nativead.NativeAdViewFactory;
import app.splash.SplashAdViewFactory;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * 广告视图注册
 */
public class AdViewRegistrar {

	public static void registerViews(FlutterPlugin.FlutterPluginBinding binding, Activity activity) {
		// 注册开屏广告
		binding.getPlatformViewRegistry().registerViewFactory("cn.xg.advert/SplashAdView",
				new SplashAdViewFactory(activity, binding.getBinaryMessenger()));
		// 注册信息流广告
		binding.getPlatformViewRegistry().registerViewFactory("cn.xg.advert/NativeAdView",
				new NativeAdViewFactory(activity, binding.getBinaryMessenger()));
	}
}
