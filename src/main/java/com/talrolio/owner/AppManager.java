/*
 * Keeps one process-wide registry of open activities so the app can close them all at once.
 * BaseActivity adds each activity in onCreate and removes it in onDestroy. AppExit finishes every
 * entry, empties the registry and may then end the process.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.Stack;

/**
 * 界面栈管理：退出程序时关闭所有界面
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Holds each activity at most once and is only walked in order, never popped.
     */
    private Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有界面；isBackground 为 false 时结束进程
     */
    public void AppExit(Context context, boolean isBackground) {
        // finish only schedules destruction, so the removals from onDestroy come later, after
        // clear, and do not disturb this loop.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
        if (!isBackground) {
            // Ends the app's own process; with isBackground true the process stays alive with no
            // screens.
            Process.killProcess(Process.myPid());
        }
    }
}
