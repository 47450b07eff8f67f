/*
 * Shows a native feed ad inside a Flutter platform view. The constructor builds a transparent
 * LinearLayout, opens a MethodChannel for this view and loads the ad right away. The SDK's onLoad
 * callback renders the ad into that layout, and the other callbacks report back over the channel.
 * On close or failure the layout is emptied, so the view then shows nothing.
 */
package app.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tb.mob.TbManager;
import com.tb.mob.bean.FeedPosition;
import com.tb.mob.config.TbFeedConfig;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

import app.log.Logger;

public class NativeAdView implements PlatformView {
	private final LinearLayout container;
	/**
	 * The channel name ends with the platform view ID, so events from one ad instance never go to
	 * another view's channel.
	 */
	private final MethodChannel channel;
	final Map<String, Object> params;
	final Activity activity;

	/**
	 * params must hold an Integer "width", an Integer "height" and a String "adId". The unboxing
	 * casts here and in loadFeed throw if a key is missing or holds another type.
	 */
	public NativeAdView(Activity activity, BinaryMessenger messenger, int currentId, Map<String, Object> params) {
		this.params = params;
		this.activity = activity;
		Logger.log("nativeframework layout height:" + (int) params.get("height"));
		//linearcontainer表示 整个广告view
		container = new LinearLayout(activity);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				0);
		container.setLayoutParams(layoutParams);
		container.setBackgroundColor(Color.TRANSPARENT);
		container.setGravity(Gravity.TOP);
		channel = new MethodChannel(messenger, "cn.xg.advert/NativeAdView_" + currentId);
		//加载原生广告
		loadFeed();
	}

	public void loadFeed() {
		int width = (int) params.get("width");
		int height = (int) params.get("height");

		String adId = (String) params.get("adId");

		//加载原生广告
		TbManager.loadFeed(new TbFeedConfig.Builder()
				.codeId(adId)
				//设置大小
				.viewWidth(width)
				.viewHigh(0)
				.build(), activity, new TbManager.FeedLoadListener() {
			@Override
			public void onClicked() {
				//发送点击事件
				channel.invokeMethod("onClick", null);
			}

			@Override
			public void onDismiss() {
				channel.invokeMethod("onClose", null);
				container.removeAllViews();
			}

			@Override
			public void onExposure() {
				Logger.log("nativeonExposure回调成功");
				//获取container中的第一个元素的高度
				if(container.getChildCount() > 0){
					// Sends the rendered ad's height in pixels as the onShow argument. If nothing
					// has been added to the container yet, it sends 1 instead.
					View childView = container.getChildAt(0);
					channel.invokeMethod("onShow", childView.getHeight());
				}else{
					channel.invokeMethod("onShow", 1);
				}
			}
			@Override
			public void onFail(String message) {
				Logger.log("nativeonError:" + message);
				channel.invokeMethod("onError", null);
				container.removeAllViews();
			}

			@Override
			public void onLoad(FeedPosition feedPosition) {
				Logger.log("nativeonload回调成功");
				// This is the only place the ad is rendered, and it goes into the same container
				// that getView returns.
				feedPosition.showFeed(activity,container);
			}

			@Override
			public void onVideoReady() {

			}

			@Override
			public void onVideoComplete() {

			}
		});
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
