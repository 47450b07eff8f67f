/*
 * Builds one SplashAdView for each Flutter request of this view type. StandardMessageCodec decodes
 * the creation arguments, and each view reuses the Activity and messenger captured when the
 * factory was built.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * 开屏广告视图构造工厂
 */
public class SplashAdViewFactory extends PlatformViewFactory {
    private final  Activity activity;
    private final BinaryMessenger messenger;

    public SplashAdViewFactory(Activity activity, BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.activity = activity;
        this.messenger = messenger;
    }

    @Override//创建view.
    public PlatformView create(Context context, int currentId, Object args) {
        // The decoded arguments must be a map carrying "adId"; any other type makes this cast
        // throw.
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) args;
        return new SplashAdView(activity, messenger, currentId, params);
    }
}
