// Stand-in for the ad SDK's loaded feed ad.
package com.tb.mob.bean;

import android.app.Activity;
import android.view.ViewGroup;

public interface FeedPosition {
    void showFeed(Activity activity, ViewGroup container);
}
