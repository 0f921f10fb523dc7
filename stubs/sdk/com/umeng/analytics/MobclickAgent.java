// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics): only the online
// settings the app reads. They live in memory, start empty and are set by a test.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final Map<String, String> configParams = new HashMap<String, String>();

    /** No settings server here: what a test set is what the app reads. */
    public static void updateOnlineConfig(Context context) {
    }

    /** Nothing is logged here. */
    public static void setDebugMode(boolean debug) {
    }

    /** The online setting for key, or "" when none is set. */
    public static String getConfigParams(Context context, String key) {
        synchronized (configParams) {
            String value = configParams.get(key);
            return value == null ? "" : value;
        }
    }

    /** The test's hook: sets one online setting (null removes it). */
    public static void setConfigParams(String key, String value) {
        synchronized (configParams) {
            if (value == null) {
                configParams.remove(key);
            } else {
                configParams.put(key, value);
            }
        }
    }
}
