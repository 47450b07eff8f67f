/*
 * Creates one NativeAdView for each Flutter platform view request. Creation arguments are decoded
 * with StandardMessageCodec, and each view receives the Activity and messenger captured when the
 * factory was built.
 */
package app.nativead;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * 信息流广告视图构造工厂
 */
public class NativeAdViewFactory extends PlatformViewFactory {
	private final Activity activity;
	private final BinaryMessenger messenger;

	public NativeAdViewFactory(Activity activity, BinaryMessenger messenger) {
		super(StandardMessageCodec.INSTANCE);
		this.activity = activity;
		this.messenger = messenger;
	}

	@Override
	public PlatformView create(Context context, int currentId, Object args) {
		// The creation arguments must be a map; any other type makes this cast throw
		// ClassCastException.
		@SuppressWarnings("unchecked")
		Map<String, Object> params = (Map<String, Object>) args;
		return new NativeAdView(activity, messenger, currentId, params);
	}
}
