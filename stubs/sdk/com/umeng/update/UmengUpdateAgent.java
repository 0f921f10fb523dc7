// Stand-in for the Umeng update SDK's UmengUpdateAgent (com.umeng.update). An update check
// compares the online setting "appVersionCode" (MobclickAgent) with the app's versionCode and
// answers the listener on the main looper: 0 with the settings "appVersionName" and "updateLog",
// else 1. There is no package to fetch here, so nothing is downloaded or installed.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;

    /** Without downloads, delta packages, the Wi-Fi rule and Umeng's own dialog have no effect. */
    public static void setDeltaUpdate(boolean deltaUpdate) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void update(Context context) {
        check(context);
    }

    /**
     * Same check as update here; Umeng's forceUpdate, unlike update, disregards the Wi-Fi-only
     * setting and versions the user chose to ignore.
     */
    public static void forceUpdate(Context context) {
        check(context);
    }

    /** No package is ever downloaded. */
    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }

    public static void startInstall(Context context, File file) {
    }

    /** Answers whichever listener is set when the main looper runs the answer. */
    private static void check(Context context) {
        final UpdateResponse response = newerVersion(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    // Only 0 or 1 here; Umeng also answers 2 when not on Wi-Fi and 3 on a timeout.
                    updateListener.onUpdateReturned(response != null ? 0 : 1, response);
                }
            }
        });
    }

    private static UpdateResponse newerVersion(Context context) {
        String value = MobclickAgent.getConfigParams(context, "appVersionCode");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (Integer.parseInt(value.trim()) <= current) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return new UpdateResponse(MobclickAgent.getConfigParams(context, "appVersionName"),
                MobclickAgent.getConfigParams(context, "updateLog"));
    }
}
