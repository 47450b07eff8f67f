/*
 * Singleton facade that forwards each TaskApi call to the TaskManager singleton. Setters write the
 * value into a TaskManager field and also into preferences under a fixed key. They then return the
 * TaskManager rather than this, so chained calls act on the manager directly. launchTaskCenter
 * checks the user id before entering and starting WebViewActivity. createTaskFragment stores the
 * id and type and packs them into a new fragment's arguments.
 */
package app.task.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.sdk.task.internal.manager.TaskManager;
import app.sdk.task.internal.util.PrefsUtils;
import com.duoyou.task.sdk.WebViewActivity;
import com.duoyou.task.sdk.WebViewFragment;

public final class TaskSdk implements TaskApi {
    private TaskSdk() {
    }

    /**
     * Created lazily on the first getInstance call; every later call returns the same object.
     */
    private static TaskApi instance;

    public static TaskApi getInstance() {
        if (instance == null) {
            instance = new TaskSdk();
        }
        return instance;
    }

    /**
     * 配置任务页面
     *
     * @param context 上下文
     * @param appId   开发者id
     * @param type    页面打开方式
     */
    @Override
    public void configure(Context context, String appId, int type) {
        TaskManager.getInstance().configure(context, appId, type);
    }

    /**
     * 初始化任务
     *
     * @param context 上下文
     * @param appId   开发者id
     * @param appKey  开发者appKey
     */
    @Override
    public void initialize(Context context, String appId, String appKey) {
        TaskManager.getInstance().initialize(context, appId, appKey);
    }

    /**
     * 打开任务
     *
     * @param context  上下文
     * @param appId    开发者id
     * @param appKey   开发者appKey
     * @param userId   用户id
     * @return 任务接口
     */

    @Override
    public TaskApi openTask(Context context, String appId, String appKey, String userId) {
        TaskManager taskManager = TaskManager.getInstance();
        // The final argument is true here, while launchTaskCenter calls enter with false.
        taskManager.open(context, appId, appKey, userId, true);

        // Returning the manager means a following setTitle or setTitleBarColor call runs on
        // TaskManager, not on this facade.
        return taskManager;
    }

    /**
     * 设置活动标题
     *
     * @param title 标题
     */
    @Override
    public TaskApi setTitle(String title) {
        TaskManager taskManager = TaskManager.getInstance();
        // The field updates the running manager; the preference keeps "title" stored through
        // appContext as well.
        taskManager.title = title;
        PrefsUtils.putString(taskManager.appContext, "title", title);
        return taskManager;
    }

    @Override
    public void launchTaskCenter(Context context, String userId) {
        TaskManager taskManager = TaskManager.getInstance();
        // isEmpty covers both null and "". Only the exact spellings "null" and "NULL" are rejected
        // next, so a value such as "Null" passes and is used as the id.
        if (TextUtils.isEmpty(userId)) {
            PrefsUtils.showToast(context, "缺少用户ID");
            return;
        } else if ("null".equals(userId) || "NULL".equals(userId)) {
            PrefsUtils.showToast(context, "用户ID不能为null或者NULL");
            return;
        }
        // Order: keep and persist the id, enter, set flag "en" to 1, then start the page with the
        // stored "participates" value.
        taskManager.userId = userId;
        PrefsUtils.putString(context, "user_id", userId);
        // Entering happens after the id is stored, so it runs with the new userId already set on
        // the manager.
        taskManager.enter(context, false);
        PrefsUtils.saveInt(context, "en", 1);
        WebViewActivity.start(context, PrefsUtils.getValue("participates"));
    }

    /**
     * 设置标题栏颜色
     *
     * @param color 颜色
     */
    @Override
    public TaskApi setTitleBarColor(int color) {
        TaskManager taskManager = TaskManager.getInstance();
        // Same pattern as setTitle, with the colour stored under "title_bar_color".
        taskManager.titleBarColor = color;
        PrefsUtils.putInt(taskManager.appContext, "title_bar_color", color);
        return taskManager;
    }

    @Override
    public WebViewFragment createTaskFragment(String userId, int type) {
        TaskManager taskManager = TaskManager.getInstance();
        // No empty or "null" check is done on this path; the id is stored and passed to the
        // fragment exactly as given.
        taskManager.userId = userId;
        taskManager.taskType = type;
        PrefsUtils.putString(taskManager.appContext, "user_id", userId);
        PrefsUtils.putInt(taskManager.appContext, "task_type", type);
        // The argument keys "userId" and "taskType" differ from the preference keys "user_id" and
        // "task_type"; the fragment reads the former.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("taskType", type);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
