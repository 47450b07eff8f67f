/*
 * Loads and shows one reward video ad through the SDK's RewardVideoAD, and turns SDK callbacks
 * into calls on the caller's listener and uploaded reports. load checks the slot ID, then the
 * request and show limits, resets the per-load flags, and then either hands off to
 * FallbackRewardVideo or builds the ad with an AdListener and starts loading. AdListener is an
 * inner class, so its callbacks read and set the outer instance's flags and phase array, and they
 * call scheduleDelayedReport and reportEvent on that same state. playRewardVideo, or
 * ShowAdRunnable in cache mode, shows whichever ad the latest load created.
 */
package app.ads.interaction.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import app.network.AdCore;
import app.network.ApiService;
import app.ads.interaction.model.AdConfig;
import app.ads.interaction.model.AdRequest;
import app.ads.interaction.policy.AdFrequencyPolicy;
import app.ads.interaction.util.ActivityUtil;
import app.ads.interaction.util.AdStatReporter;
import app.ads.interaction.util.DownloadConfirmHelper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.tb.mob.TbManager;
import com.tb.mob.bean.RewardPosition;
import com.tb.mob.bean.TbTag;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reward video slot for one app ad code. One instance can serve repeated load calls, so the
 * per-load flags are reset in load. phaseReported is never reset, so each phase is reported at
 * most once for the life of the instance.
 */
public class GdtRewardVideo implements RewardPosition {
    //各阶段是否已上报
    boolean[] phaseReported = new boolean[]{false, false, false, false, false, false};
    /**
     * Guards callback.onLoadFail in onError so that it runs at most once per load, since load sets
     * it back to false.
     */
    boolean failCallbackCalled = false;
    boolean clicked = false;
    boolean closed = false;
    /**
     * A fresh map is filled by checkShowLimit in each load and later passed to recordShow in
     * onADExpose, so an exposure is counted against the data of the load that produced it.
     */
    Map<String, Object> adFreqAndTimes = null;
    /**
     * Kept only so that it can be passed to FallbackRewardVideo when load hands the request off.
     */
    int appAdCode;

    /**
     * Replaced on each load that gets past the limit checks; playRewardVideo and ShowAdRunnable
     * read the field when they run, so they act on the latest ad.
     */
    RewardVideoAD mRewardVideoAD = null;

    public GdtRewardVideo(int code) {
        this.appAdCode = code;
    }

    @Override
    public void load(final String loadTag, final String orderNo, final String positionId, final Activity activity, final AdRequest request, final AdConfig config, AdCore.AdLoadCallback callback, final List<Integer> callbackMarks) {
        // getSdkPosId must not be null here. This path calls only the callback, not the listener's
        // onFail, and uploads no report.
        if (request.getSdkPosId().isEmpty()) {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_该类型代码位ID没有申请，请联系管理员");
            // Every path and SDK callback adds an entry to callbackMarks, so the caller can see
            // that something happened.
            callbackMarks.add(1);
            if (callback != null) {
                callback.onLoadFail();
            }
            return;
        }
        // This start time is shared by every report for this load, so each reported duration is
        // measured from here.
        final Date beginRequestDate = new Date();
        //频率次数限制
        int intervalSeconds = AdFrequencyPolicy.checkRequestLimit(activity, request, beginRequestDate);
        // The limit checks return -1 when the request may go ahead; any other value is the wait in
        // seconds and ends the load. The listener's onFail is used only when there is no callback.
        if (-1 != intervalSeconds) {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_超过请求次数，请" + intervalSeconds + "秒后再试");
            callbackMarks.add(1);
            if (callback != null) {
                callback.onLoadFail();
            } else {
                config.getListener().onFail("超过请求次数，请" + intervalSeconds + "秒后再试");
            }
            reportEvent(beginRequestDate, activity, positionId, request.getAdType(), "7", "超过请求次数，请" + intervalSeconds + "秒后再试", orderNo, config.getUserId(), request.getSdkPosId());
            return;
        }

        adFreqAndTimes = new HashMap<>();
        intervalSeconds = AdFrequencyPolicy.checkShowLimit(activity, request, beginRequestDate, adFreqAndTimes);
        if (-1 != intervalSeconds) {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_超过展现次数，请" + intervalSeconds + "秒后再试");
            callbackMarks.add(1);
            if (callback != null) {
                callback.onLoadFail();
            } else {
                config.getListener().onFail("超过展现次数，请" + intervalSeconds + "秒后再试");
            }
            reportEvent(beginRequestDate, activity, positionId, request.getAdType(), "7", "超过展现次数，请" + intervalSeconds + "秒后再试", orderNo, config.getUserId(), request.getSdkPosId());
            return;
        }

        // The per-load flags are reset only after both limit checks pass, so a rejected load
        // leaves the flags from the previous load unchanged.
        config.getListener().getSDKID(request.getAdType(), orderNo);
        clicked = false;
        closed = false;
        failCallbackCalled = false;
        if (request.getSourceType() == 63) {//该来源类型交由 FallbackRewardVideo 加载
            new FallbackRewardVideo(appAdCode).load(loadTag, orderNo, positionId, activity, request, config, callback, callbackMarks);
            return;
        }
        final String extraInfo = ApiService.encryptReward2(activity, positionId, request.getSdkPosId(), config.getUserId(), orderNo, config.getExtra());
        //服务端验证参数设置
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        // In reward mode 2 the encrypted extraInfo goes to the SDK as custom data; in every other
        // mode onReward calls ApiService.reward itself instead.
        builder.setCustomData(config.getRewardMode() == 2 ? extraInfo : "");//透传参数
        builder.setUserId(config.getUserId());
        ServerSideVerificationOptions options = builder.build();
        mRewardVideoAD = new RewardVideoAD(activity, request.getSdkPosId(), new AdListener(this, callbackMarks, request, config, beginRequestDate, activity, positionId, orderNo, callback), true);
        mRewardVideoAD.loadAD();
        // The verification options are set right after loadAD, on the same ad object.
        mRewardVideoAD.setServerSideVerificationOptions(options);
    }

    @Override
    public void playRewardVideo(Activity activity) {
        try {
            // Shows the ad only if it has not been shown and at least one second is left before
            // its expiry timestamp; otherwise nothing happens. If no ad was ever created, the null
            // access lands in the catch below.
            if (!mRewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < mRewardVideoAD.getExpireTimestamp() - 1000L) {
                mRewardVideoAD.showAD(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // No toast is shown if the activity is already finishing.
            if (activity.isFinishing()) return;
            Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param delayMills       延迟多久发生曝光等轮询信息
     */
    final void scheduleDelayedReport(final AdRequest request, final Activity activity, long delayMills, final int repeat) {
        // A click sets clicked and a close sets closed. Either one stops any further
        // scheduling.
        if (clicked || closed) return;
        // Stops once repeat passes 6; the only call in this class starts at repeat 1 from
        // onADExpose.
        if (repeat > 6) return;
        //控制在500 - 8500
        delayMills = (long) (Math.random() * delayMills);
        if (repeat != 1) {
            delayMills = delayMills / 2;
        }
        delayMills = delayMills + 500;
        // The shared main-thread handler is created lazily, so the report runnable always runs on
        // the main looper.
        if (TbManager.handlerMain == null) {
            TbManager.handlerMain = new Handler(Looper.getMainLooper());
        }
        TbManager.handlerMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again when the runnable fires, because a click or close may arrive
                // during the delay.
                if (clicked || closed) return;
                // The request's four price values are divided by 100.0 before being reported, for
                // example 250 becomes 2.5.
                AdStatReporter.report(request.getAdId(),request.getPriceA() /100.0, request.getPriceB() /100.0, request.getPriceC() /100.0, request.getPriceD() /100.0, activity);
            }
        }, delayMills);
    }

    final void reportEvent(Date beginRequestDate, Activity activity, String positionId, int adType, String bizType, String remark, String orderNo, String mediaUserId, String extraRemark) {
        // The duration is in milliseconds since the load began. For example, bizType "7" after
        // 1234 ms gives "7_1234", which is sent together with the plain bizType.
        long duration = new Date().getTime() - beginRequestDate.getTime();
        String bizTypeWithDuration = bizType + "_" + duration;
        ApiService.uploadDataActions(activity,
                positionId, adType, bizType, remark, orderNo, bizTypeWithDuration, mediaUserId,
                extraRemark);
    }

    /**
     * Holds the per-load values so that each SDK callback can report with the order, position and
     * start time of the load that created it. Because it is an inner class, it sets the outer
     * clicked, closed and failCallbackCalled flags directly.
     */
    class AdListener implements RewardVideoADListener {
        final GdtRewardVideo gdtRewardVideo;
        final List<Integer> callbackMarks;
        final Date beginRequestDate;
        final Activity mActivity;
        final String positionId;
        final AdCore.AdLoadCallback callback;
        final AdRequest request;
        final String orderNo;
        final AdConfig config;

        public AdListener(GdtRewardVideo gdtRewardVideo, List<Integer> callbackMarks, AdRequest request, AdConfig config, Date beginRequestDate, Activity mActivity, String positionId, String orderNo,
                          AdCore.AdLoadCallback callback) {
            this.gdtRewardVideo = gdtRewardVideo;
            this.callbackMarks = callbackMarks;
            this.request = request;
            this.config = config;
            this.beginRequestDate = beginRequestDate;
            this.mActivity = mActivity;
            this.positionId = positionId;
            this.callback = callback;
            this.orderNo = orderNo;
        }

        @Override
        public void onVideoCached() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onVideoCached");
            callbackMarks.add(1);
            // In cache mode onADLoad shows the ad itself, so the listener is told the video is
            // cached only when cache mode is off.
            if (!config.isCacheMode()) {
                config.getListener().onRewardVideoCached(gdtRewardVideo);
            }
        }

        @Override
        public void onADShow() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADShow");
            callbackMarks.add(1);
        }

        @Override
        public void onADExpose() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADExpose");
            callbackMarks.add(1);
            // The exposure is passed to the listener only if the request has click tracking and
            // the policy allows the expose channel.
            if (request.isClickTracked() && AdFrequencyPolicy.shouldNotify(config.getExposeChannel())) {
                config.getListener().onExposure(orderNo);
            }
            if (!phaseReported[1]) {
                phaseReported[1] = true;
                reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "3", "", orderNo, config.getUserId(), request.getSdkPosId());
            }
            ActivityUtil.setScreenLocked(mActivity, false);
            // Records the show against the data that checkShowLimit filled during load, then
            // starts the delayed report chain.
            AdFrequencyPolicy.recordShow(adFreqAndTimes, mActivity, request);
            scheduleDelayedReport(request, mActivity, 8000, 1);
        }

        @Override
        public void onADClick() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADClick");
            callbackMarks.add(1);
            // The listener's onClick uses the same gate as exposure, except that it checks the ad
            // channel.
            if (request.isClickTracked() && AdFrequencyPolicy.shouldNotify(config.getAdChannel())) {
                config.getListener().onClick();
            }
            if (!phaseReported[2]) {
                phaseReported[2] = true;
                reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "5", "", orderNo, config.getUserId(), request.getSdkPosId());
            }
            // Setting this stops any pending or future delayed report from scheduleDelayedReport.
            clicked = true;
        }

        @Override
        public void onADClose() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADClose");
            callbackMarks.add(1);
            // onClose reaches the listener on every close, while the close report is uploaded only
            // once per instance.
            config.getListener().onClose();
            ActivityUtil.setScreenLocked(mActivity, false);
            if (!phaseReported[5]) {
                phaseReported[5] = true;
                reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "8", "", orderNo, config.getUserId(), request.getSdkPosId());
            }
            closed = true;
            AdFrequencyPolicy.recordClose(config.getCacheKey(), mActivity);
        }

        @Override
        public void onReward(Map<String, Object> map) {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onReward");
            callbackMarks.add(1);
            // onRewardVerify reaches the listener on every reward callback, but the report and the
            // ApiService.reward call happen only for the first reward in this instance's life.
            config.getListener().onRewardVerify();
            if (!phaseReported[3]) {
                phaseReported[3] = true;
                reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "6", "", orderNo, config.getUserId(), request.getSdkPosId());
                // In mode 2 the reward data travelled as server-side custom data set in load, so
                // no reward call is made from here.
                if (config.getRewardMode() != 2) {
                    ApiService.reward(mActivity, positionId, config.getUserId(), orderNo, config.getExtra());
                }
            }
        }

        @Override
        public void onADLoad() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADLoad");
            callbackMarks.add(1);
            if (!phaseReported[0]) {
                phaseReported[0] = true;
                reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "1", "", orderNo, config.getUserId(), request.getSdkPosId());
            }
            // The confirm listener is attached only when isDownloadConfirmNeeded returns true. A
            // failure here is logged and does not stop the load.
            if (AdCore.isDownloadConfirmNeeded(mActivity.getApplicationContext())) {
                try {
                    mRewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                } catch (Exception e) {
                    Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADLoad_Exception=" + e.getMessage());
                    e.printStackTrace();
                }
            }
            // In cache mode the ad is shown 200 ms after it loads, through the shared main
            // handler; otherwise showing waits for playRewardVideo.
            if (config.isCacheMode()) {
                if (TbManager.handlerMain == null) {
                    TbManager.handlerMain = new Handler(Looper.getMainLooper());
                }
                TbManager.handlerMain.postDelayed(new ShowAdRunnable(this), 200);
            }
            ActivityUtil.setScreenLocked(mActivity, false);
        }

        @Override
        public void onVideoComplete() {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onVideoComplete");
            callbackMarks.add(1);
        }

        @Override
        public void onError(AdError adError) {
            Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onError=" + adError.getErrorCode() + ":" + adError.getErrorMsg());
            callbackMarks.add(1);
            // With a callback, onLoadFail runs once per load, and then control falls through to
            // the error report, screen unlock and error record below.
            if (callback != null) {
                if (!failCallbackCalled) {
                    failCallbackCalled = true;
                    callback.onLoadFail();
                }
            } else if (!phaseReported[0]) {
                phaseReported[0] = true;
                config.getListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""));
                reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "1,7",
                        adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""), orderNo, config.getUserId(), request.getSdkPosId());
                return;
            }
            reportEvent(beginRequestDate, mActivity, positionId, request.getAdType(), "7",
                    adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""), orderNo, config.getUserId(), request.getSdkPosId());
            ActivityUtil.setScreenLocked(mActivity, false);
            AdFrequencyPolicy.recordError(mActivity, adError.getErrorCode());
        }

        /**
         * Posted with a 200 ms delay from onADLoad in cache mode. It reads the ad through the
         * outer instance when it runs, so a load made during the delay changes which ad gets
         * shown.
         */
        class ShowAdRunnable implements Runnable {
            final AdListener listener;

            public ShowAdRunnable(AdListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // A failed show is only logged; the listener is not told about it.
                try {
                    listener.gdtRewardVideo.mRewardVideoAD.showAD(listener.mActivity);
                } catch (Exception e) {
                    Log.d(TbTag.QbManagerHolder_p, "___" + android.os.Process.myPid() + "___loadRewardVideo_GdtRewardVideo_onADLoad_Exception=" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

    }
}
