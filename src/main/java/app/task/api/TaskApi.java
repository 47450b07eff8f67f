/*
 * Contract for the task SDK: setup calls, title and title-bar colour setters that return a TaskApi
 * for chaining, and two ways to show tasks, as an activity page or as a fragment.
 */
package app.task.api;

import android.content.Context;

import com.duoyou.task.sdk.WebViewFragment;

public interface TaskApi {

	void initialize(Context context,String appId,String appKey);

	void configure(Context context, String appId, int type);

	TaskApi openTask(Context context, String appId, String appKey, String userId);


	TaskApi setTitle(String title);

	void launchTaskCenter(Context context, String userId);

	TaskApi setTitleBarColor(int color);

	WebViewFragment createTaskFragment(String userId, int taskType);
}
