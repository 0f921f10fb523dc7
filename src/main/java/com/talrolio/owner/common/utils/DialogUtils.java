/*
 * Shows a two-button confirmation dialog at once. Only the confirm button runs the caller's
 * listener; the cancel button has no listener and simply closes the dialog.
 */
package com.talrolio.owner.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * 确认对话框：确定时调用 listener
     */
    public static void confirm(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
