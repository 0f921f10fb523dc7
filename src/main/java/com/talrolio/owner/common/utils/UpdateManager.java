/*
 * Wraps the Umeng update SDK. updateApp reads the "appVersionCode" online parameter and compares
 * it with the installed versionCode. When the online value is higher, it sets a listener that
 * shows an update dialog the user cannot dismiss; the update check then runs in every case.
 * Confirming the dialog installs a file that was already downloaded, or starts a download behind a
 * blocking dialog, and backing out of either dialog exits the app. forceUpdateApp runs Umeng's
 * forced check and reports the no-update, non-Wi-Fi and timeout results as toasts.
 */
package com.talrolio.owner.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talrolio.owner.AppManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

/**
 * 标题:UpdateManager 升级管理类
 * 注释:基于友盟升级api的封装
 *
 */
public class UpdateManager {

    public static int getVersionCode(Context context) {
        // -1 marks an unknown version, and updateApp checks for it.
        int version = -1;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Only versionCode is read, so the flags argument 0 asks for no extra package details.
            version = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void updateApp(final Context context) {
        UmengUpdateAgent.setDeltaUpdate(true);
        // Allows delta packages, and allows checks over mobile data as well as Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        String value = MobclickAgent.getConfigParams(context, "appVersionCode");
        LogUtils.i("version_code:" + value);
        // A missing or empty parameter leaves 0, so the comparison below fails for any positive
        // installed versionCode.
        int versionCode = 0;
        if (!TextUtils.isEmpty(value)) {
            // A non-numeric parameter makes Integer.valueOf throw NumberFormatException.
            versionCode = Integer.valueOf(value);
        }
        int currentVersionCode = getVersionCode(context);
        if (currentVersionCode == -1) {
            ToastUtils.showShort(context, "无法获取应用版本");
        } else if (versionCode > currentVersionCode) {
            // Turning off the automatic popup lets the listener's own dialog replace Umeng's.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int updateStatus, final UpdateResponse updateInfo) {
                    switch (updateStatus) {
                        case 0: // 有更新
                            LogUtils.i("yes");
                            // A null file sends the button to startDownload; otherwise the file is
                            // installed straight away.
                            final File file = UmengUpdateAgent.downloadedFile(context, updateInfo);
                            UpdateManager.showFocusNoticeDialog(context, "最新版本:" + updateInfo.version + "\n" + updateInfo.updateLog, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (file == null) {
                                        startDownload(context, updateInfo);
                                    } else {
                                        UmengUpdateAgent.startInstall(context, file);
                                        // The app exits once the installer has been started.
                                        AppManager.getAppManager().AppExit(context, false);
                                    }
                                }

                            });
                            break;
                        case 1: // 无更新
                            LogUtils.i("no");
                            break;
                        case 2: // 非wifi
                            LogUtils.i("nonewifi");
                            ToastUtils.showShort(context, "没有wifi连接,只在wifi下更新");
                            break;
                        case 3: // 超时
                            ToastUtils.showShort(context, "网络不稳,请设置网络");
                            LogUtils.i("timeout");
                            break;
                    }
                }
            });
        }
        // Runs in every branch, including when the version could not be read.
        UmengUpdateAgent.update(context);
    }

    public static void showFocusNoticeDialog(final Context context, String log,
                                             DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新");
        builder.setMessage(log);
        builder.setPositiveButton("立即更新", listener);
        final Dialog noticeDialog = builder.create();
        noticeDialog.setCanceledOnTouchOutside(false);
        // Touches outside the dialog and the cancel action cannot dismiss it. The key listener
        // turns the back key into an app exit, so the only ways out are updating or quitting.
        noticeDialog.setCancelable(false);
        noticeDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean isConsume = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(context, false);
                    isConsume = true;
                }
                // Keys other than back are not consumed and keep their default handling.
                return isConsume;
            }
        });
        noticeDialog.show();
    }

    public static void forceUpdateApp(Context context) {
        UmengUpdateAgent.setDeltaUpdate(true);
        UmengUpdateAgent.forceUpdate(context);
        // This listener has no case for status 0, so it does nothing when an update is found.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
                // Clearing the listener first makes it one-shot, so it does not fire for later
                // update checks.
                UmengUpdateAgent.setUpdateListener(null);
                switch (updateStatus) {
                    case 1: // 无更新
                        LogUtils.i("no");
                        ToastUtils.showShort(context, "您当前已经是最新版本");
                        break;
                    case 2: // 非wifi
                        LogUtils.i("nonewifi");
                        ToastUtils.showShort(context, "没有wifi连接,只在wifi下更新");
                        break;
                    case 3: // 超时
                        ToastUtils.showShort(context, "网络不稳,请设置网络");
                        LogUtils.i("timeout");
                        break;
                }
            }
        });
    }

    private static void startDownload(Context context, UpdateResponse updateResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提醒");
        builder.setMessage("正在下载中，请稍后");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppManager.getAppManager().AppExit(context, false);
            }

        });
        Dialog downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed except through its cancel button, which exits the app;
        // nothing here closes it when the download ends.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // The download starts after the dialog is shown, so the user sees the notice while it
        // runs.
        UmengUpdateAgent.startDownload(context, updateResponse);
    }
}
