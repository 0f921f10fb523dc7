/*
 * Keeps at most one bottom-anchored dialog in the static sDialog. showDialog closes any dialog
 * that is open before showing the new one, and dismiss() closes the current one for package code
 * such as DialogPhotoChooseView.
 */
package com.talrolio.owner.user.utils.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 在屏幕底部的对话框里显示一个视图
 */
public class DropDownList {

    private static Dialog sDialog;

    public static void showDialog(Activity activity, View view) {
        // Closing the previous dialog first keeps sDialog pointing to a single showing dialog.
        dismiss();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The identity check stops a late dismiss callback from an older dialog from
                // clearing the reference to the newer dialog that replaced it.
                if (sDialog == dialog) {
                    sDialog = null;
                }
            }
        });
        sDialog = dialog;
        dialog.show();
    }

    /**
     * 关闭正在显示的对话框（DialogPhotoChooseView 选择后调用）
     */
    static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
        }
    }
}
