/*
 * Thin wrapper over the private preferences file share_data; every instance reads and writes that
 * same file.
 */
package com.talrolio.owner.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 另一个参数文件（广告版本和广告数据）
 */
public class SharePreferencesUtil {

    private static final String SP_NAME = "share_data";

    private final SharedPreferences sp;

    private SharePreferencesUtil(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 每次按传入的 context 取，不缓存 context
     */
    public static SharePreferencesUtil getInstance(Context context) {
        return new SharePreferencesUtil(context);
    }

    public int getIntData(String key) {
        // A missing key reads as 0 here, and as an empty string in getStringData.
        return sp.getInt(key, 0);
    }

    public String getStringData(String key) {
        return sp.getString(key, "");
    }

    public void setDataIn(String key, int value) {
        // commit() writes to disk synchronously and blocks the calling thread until it finishes.
        sp.edit().putInt(key, value).commit();
    }

    public void setDataIn(String key, String value) {
        sp.edit().putString(key, value).commit();
    }
}
