/*
 * Given the current activity and a URL, returns a boolean choosing whether to override it.
 */
package app.task.api;

import android.app.Activity;

public interface UrlInterceptor {
    boolean shouldOverride(Activity activity, String url);
}
