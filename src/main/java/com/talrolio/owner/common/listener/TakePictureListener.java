/*
 * Click handler that launches the camera. CameraUtils.takePicture first records the output file in
 * its static fields. The activity then gets the result under REQUEST_CODE and reads the photo from
 * those fields.
 */
package com.talrolio.owner.common.listener;

import android.app.Activity;
import android.view.View;

import com.talrolio.owner.common.utils.CameraUtils;

/**
 * 点击后打开相机，结果以请求码 2001 回到 activity，照片在 CameraUtils.mCurrentFile
 */
public class TakePictureListener implements View.OnClickListener {

    public static final int REQUEST_CODE = 2001;

    private final Activity mActivity;

    public TakePictureListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivityForResult(CameraUtils.takePicture(mActivity), REQUEST_CODE);
    }
}
