/*
 * Click handler that opens the gallery picker from the stored activity. The chosen image comes
 * back through that activity's onActivityResult under REQUEST_CODE, so the activity must match on
 * this constant to receive it.
 */
package com.talrolio.owner.common.listener;

import android.app.Activity;
import android.view.View;

import com.talrolio.owner.common.utils.CameraUtils;

/**
 * 点击后打开相册，所选图片的 Uri 以请求码 2002 回到 activity
 */
public class SelectPictureListener implements View.OnClickListener {

    public static final int REQUEST_CODE = 2002;

    private final Activity mActivity;

    public SelectPictureListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivityForResult(CameraUtils.selectPicture(mActivity), REQUEST_CODE);
    }
}
