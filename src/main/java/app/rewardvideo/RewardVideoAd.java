/*
 * Loads a rewarded video for the given ad ID and plays it as soon as the SDK reports it cached.
 * Exposure, click, reward, close and failure are forwarded as "rewardVideo" events.
 */
package app.rewardvideo;

import android.app.Activity;

import com.tb.mob.TbManager;
import com.tb.mob.bean.RewardPosition;
import com.tb.mob.config.TbRewardVideoConfig;

import java.util.UUID;

import app.EventDispatcher;
import app.log.Logger;

public class RewardVideoAd {
	public static void showRewardVideo(Activity activity, String adId) {
		TbManager.loadRewardVideo(new TbRewardVideoConfig.Builder()
				.codeId(adId)
				.userId(UUID.randomUUID().toString().replace("-",""))
				.orientation(TbManager.Orientation.VIDEO_VERTICAL).build(),
				activity,new TbManager.RewardVideoLoadListener() {
					@Override
					public void onExposure(String msg) {
						Logger.log("激励视频广告加载成功，调用show展示");
						EventDispatcher.send("rewardVideo", "onShow");

					}

					@Override
					public void onClick() {
						EventDispatcher.send("rewardVideo", "onClick");

					}

					@Override
					public void onRewardVerify() {
						Logger.debug("rewardVideo onRewardVerify");
						// The verification result is encoded in the event name itself rather than
						// sent as a separate value.
						EventDispatcher.send("rewardVideo", "onRewardVerify:true");

					}

					@Override
					public void onClose() {
						Logger.debug("rewardVideo onClose");
						EventDispatcher.send("rewardVideo", "onClose");
					}

					@Override
					public void onFail(String message) {
						Logger.log("激励视频广告失败");
						Logger.log(message);
						EventDispatcher.send("rewardVideo", "onError");
					}

					@Override
					public void onRewardVideoCached(RewardPosition rewardPosition) {
						Logger.log("videoCached，调用show展示");
						TbManager.playRewardVideo(activity, rewardPosition);
						Logger.log("videoCached调用show完成");
					}
				});

	}

}
