/*
 * Fluent builder around AlertDialog.Builder. Each setter forwards its value and returns the same
 * Builder, so calls can be chained.
 */
package com.talrolio.owner.common.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 标题、内容和确定/取消两个按钮的提示框
 */
public class CustomDialog {

    public static class Builder {

        private final AlertDialog.Builder mBuilder;

        public Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Builds the dialog without showing it, so the caller must call show() on the returned
         * Dialog. A button given a null listener still closes the dialog when clicked.
         */
        public Dialog create() {
            return mBuilder.create();
        }
    }
}
