// Stand-in for the ad SDK: no network and no ad choice. A missing app id or code id fails; any
// other request gets a placeholder ad (one colour, "AD" and the code id) that shows, takes a click
// and closes as the SDK's ads do.
package com.tb.mob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.mob.bean.FeedPosition;
import com.tb.mob.bean.RewardPosition;
import com.tb.mob.config.TbFeedConfig;
import com.tb.mob.config.TbInitConfig;
import com.tb.mob.config.TbInteractionConfig;
import com.tb.mob.config.TbRewardVideoConfig;
import com.tb.mob.config.TbSplashConfig;

import java.util.function.Consumer;

public class TbManager {
    private static final long SPLASH_COUNTDOWN_MS = 5000;
    /** The feed ad's height when the config leaves it to the ad (viewHigh 0). */
    private static final int FEED_HEIGHT = 300;

    public enum Orientation {
        VIDEO_VERTICAL
    }

    public interface IsInitListener {
        void onFail(String message);

        void onSuccess();
    }

    public interface InteractionLoadListener {
        void onClicked();

        void onDismiss();

        void onExposure();

        void onVideoReady();

        void onVideoComplete();

        void onFail(String message);
    }

    public interface RewardVideoLoadListener {
        void onExposure(String msg);

        void onClick();

        void onRewardVerify();

        void onClose();

        void onFail(String message);

        void onRewardVideoCached(RewardPosition rewardPosition);
    }

    public interface SplashLoadListener {
        void onExposure();

        void onClicked();

        void onDismiss();

        void onFail(String message);
    }

    public interface FeedLoadListener {
        void onClicked();

        void onDismiss();

        void onExposure();

        void onFail(String message);

        void onLoad(FeedPosition feedPosition);

        void onVideoReady();

        void onVideoComplete();
    }

    public static void init(Context context, TbInitConfig config, IsInitListener listener) {
        if (missing(config.getAppId(), "appId", listener::onFail)) {
            return;
        }
        listener.onSuccess();
    }

    public static void loadInteraction(TbInteractionConfig config, Activity activity, InteractionLoadListener listener) {
        if (missing(config.getCodeId(), "codeId", listener::onFail)) {
            return;
        }
        showDialog(placeholder(activity, config.getCodeId(), Color.rgb(21, 101, 192), listener::onClicked),
                listener::onDismiss);
        listener.onExposure();
    }

    public static void loadRewardVideo(TbRewardVideoConfig config, Activity activity, RewardVideoLoadListener listener) {
        if (missing(config.getCodeId(), "codeId", listener::onFail)) {
            return;
        }
        listener.onRewardVideoCached(new CachedReward(config.getCodeId(), listener));
    }

    public static void playRewardVideo(Activity activity, RewardPosition rewardPosition) {
        CachedReward reward = (CachedReward) rewardPosition;
        RewardVideoLoadListener listener = reward.listener;
        // Closing the dialog stands for a video watched to its end.
        showDialog(placeholder(activity, reward.codeId, Color.rgb(46, 125, 50), listener::onClick), () -> {
            listener.onRewardVerify();
            listener.onClose();
        });
        listener.onExposure("reward video " + reward.codeId + " shown");
    }

    public static void loadSplash(TbSplashConfig config, Activity activity, SplashLoadListener listener) {
        if (missing(config.getCodeId(), "codeId", listener::onFail)) {
            return;
        }
        config.getContainer().addView(placeholder(activity, config.getCodeId(), Color.rgb(106, 27, 154),
                listener::onClicked), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onExposure();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onDismiss, SPLASH_COUNTDOWN_MS);
    }

    public static void loadFeed(TbFeedConfig config, Activity activity, FeedLoadListener listener) {
        if (missing(config.getCodeId(), "codeId", listener::onFail)) {
            return;
        }
        listener.onLoad((showActivity, container) -> {
            View ad = placeholder(showActivity, config.getCodeId(), Color.rgb(191, 54, 12), listener::onClicked);
            // A long click stands for the ad's close button.
            ad.setOnLongClickListener(v -> {
                listener.onDismiss();
                return true;
            });
            int height = config.getViewHigh() > 0 ? config.getViewHigh() : FEED_HEIGHT;
            container.addView(ad, new ViewGroup.LayoutParams(config.getViewWidth(), height));
            // Posted, so that the ad has been laid out when it is reported shown.
            ad.post(listener::onExposure);
        });
    }

    private static boolean missing(String id, String name, Consumer<String> onFail) {
        if (TextUtils.isEmpty(id)) {
            onFail.accept(name + " is empty");
            return true;
        }
        return false;
    }

    private static View placeholder(Context context, String codeId, int color, Runnable onClick) {
        TextView ad = new TextView(context);
        ad.setBackgroundColor(color);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setText("AD\n" + codeId);
        ad.setOnClickListener(v -> onClick.run());
        return ad;
    }

    private static void showDialog(View ad, Runnable onDismiss) {
        Dialog dialog = new Dialog(ad.getContext());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }

    private static final class CachedReward implements RewardPosition {
        final String codeId;
        final RewardVideoLoadListener listener;

        CachedReward(String codeId, RewardVideoLoadListener listener) {
            this.codeId = codeId;
            this.listener = listener;
        }
    }
}
