/*
 * Wraps android.util.Log at debug and info levels under one tag. The build-time flag
 * BuildConfig.LOG_DEBUG decides whether anything is written at all.
 */
package com.talrolio.owner.common.utils;

import android.util.Log;

import com.talrolio.owner.BuildConfig;

/**
 * 日志：只在 LOG_DEBUG 打开时输出
 */
public class LogUtils {

    private static final String TAG = "owner";

    public static void d(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
