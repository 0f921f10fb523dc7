/*
 * Vertical white menu of three text rows, meant as the content for DropDownList.showDialog. A
 * click on any row first closes the DropDownList dialog and then runs that row's action. The
 * camera and album rows forward to the listeners given to the chained setters. Those setters can
 * be called after construction, because the rows read the fields at click time. The cancel row
 * only closes the dialog.
 */
package com.talrolio.owner.user.utils.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择图片来源：“拍照”“从相册选择”“取消”；点任一项后关闭 DropDownList 的对话框
 */
public class DialogPhotoChooseView extends LinearLayout {

    private View.OnClickListener mCameraListener;
    private View.OnClickListener mAlbumListener;

    public DialogPhotoChooseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraListener != null) {
                    mCameraListener.onClick(v);
                }
            }
        });
        addItem("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlbumListener != null) {
                    mAlbumListener.onClick(v);
                }
            }
        });
        addItem("取消", null);
    }

    public DialogPhotoChooseView setCameraListener(View.OnClickListener listener) {
        mCameraListener = listener;
        return this;
    }

    public DialogPhotoChooseView setAlbumListener(View.OnClickListener listener) {
        mAlbumListener = listener;
        return this;
    }

    private void addItem(String text, final View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // This converts 14 dp to pixels; at density 3.0 it gives 42 px.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed even if the listener opens
                // another screen or throws.
                DropDownList.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
