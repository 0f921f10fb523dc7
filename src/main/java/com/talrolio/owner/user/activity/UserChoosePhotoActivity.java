/*
 * Lets the user take or pick one document photo, upload it, and hand the resulting image URL back
 * to other screens. A caller builds the intent with a type number. initView reads that number into
 * whichtype and wires both buttons. onClick starts the camera or the gallery under request codes
 * 2001 and 2002. onActivityResult turns the result into a File and passes it to uploadImgae, which
 * sends the image under the same whichtype, posts a RegisterImgEvent and closes the screen once
 * the upload succeeds.
 */
package com.talrolio.owner.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.UploadImgDTO;
import com.talrolio.owner.common.entity.UploadImgResult;
import com.talrolio.owner.common.utils.CameraUtils;
import com.talrolio.owner.common.utils.FileUtils;
import com.talrolio.owner.common.utils.ImageOptions;
import com.talrolio.owner.user.eventbus.RegisterImgEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;

public class UserChoosePhotoActivity extends BaseTitleActivity{
    @Bind(R.id.user_img_show)
    ImageView mImgShow;
    @Bind(R.id.register_takephoto)
    Button mTakephoto;
    @Bind(R.id.reg_choose_photo)
    Button mChoosePhoto;

    /**
     * whichtype holds the photo type for the whole screen; the upload callback reads it again when
     * it posts the event.
     */
    Bundle bundle = new Bundle();
    private int whichtype = 0;

    /**
     * This intent carries no type number, so initView reads the default of -1, which matches none
     * of the known types.
     */
    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, UserChoosePhotoActivity.class);
    }

    @Override
    public void initView() {
        // Types 2, 4, 5 and 6 each pick a title and a sample picture; any other value leaves both
        // unset, but the buttons are still wired.
        whichtype = getIntent().getIntExtra("whichTypeNum", -1);
        if (String.valueOf(whichtype) != null) {
            /*身份证正面照*/
            if (whichtype == 2) {
                setTitleText("身份证正面照");
                mImgShow.setBackgroundResource(R.drawable.pic_idcard);
            }
            /*驾驶证正面照*/
            if (whichtype == 4) {
                setTitleText("驾驶证正面照");
                mImgShow.setBackgroundResource(R.drawable.pic_drivinglicense);

            }
            /*行驶证正面照*/
            if (whichtype == 5) {
                setTitleText("行驶证正面照");
                mImgShow.setBackgroundResource(R.drawable.pic_vehiclelicense);
            }

            /*车辆45度照*/
            if (whichtype == 6) {
                setTitleText("车辆45度照");
                mImgShow.setBackgroundResource(R.drawable.pic_car45);

            }
            mTakephoto.setOnClickListener(this);
            mChoosePhoto.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * The type number travels under the key "whichTypeNum", which initView reads back.
     */
    public static Intent createIntent(Context mContext, int whichTypeNum) {
        Intent chooseIntent = new Intent(mContext, UserChoosePhotoActivity.class);
        chooseIntent.putExtra("whichTypeNum", whichTypeNum);
        return chooseIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The camera result is read from CameraUtils.mCurrentFile and not from the returned
            // intent.
            if (requestCode == 2001) {
                uploadImgae(whichtype, CameraUtils.mCurrentFile);
            }
            if (requestCode == 2002) {
                if (data.getData() != null) {
                    // A gallery pick returns a content Uri, which FileUtils resolves to a file
                    // path before upload.
                    String path = FileUtils.getPath(UserChoosePhotoActivity.this, data.getData());
                    File file = new File(path);
                    uploadImgae(whichtype, file);
                }
            }

        }
    }

    /**
     * Wraps the given intent under key str, returns it with RESULT_OK and closes the screen.
     */
    private void IntentPutExtra(String str, Intent data) {
        Intent intent = new Intent();
        intent.putExtra(str, data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_camera_activity;
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only the two photo buttons are handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.register_takephoto:
                startActivityForResult(CameraUtils.takePicture(this), 2001);
                break;
            case R.id.reg_choose_photo:
                startActivityForResult(CameraUtils.selectPicture(this), 2002);
                break;
        }
    }

    /**
     * Shows a loading dialog, then sends the image encoded as a string together with its type
     * number; both callbacks hide the dialog.
     */
    private void uploadImgae(final int imgTye, File file) {
        showDialogLoading();
        UploadImgDTO dto = new UploadImgDTO();
        dto.setImageType(imgTye);
        String bitmapString = "";
        // If encoding throws, the empty string is kept and the upload still goes ahead.
        try {
            bitmapString = CameraUtils.bitmapToString(file.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dto.setImage(bitmapString);
        CommonApiClient.uploadImage(this, dto, new CallBack<UploadImgResult>() {
            @Override
            public void onSuccess(UploadImgResult result) {
                hideDialogLoading();
                // Only status 0 counts as success; with any other status the dialog closes and the
                // screen stays open so the user can try again.
                if (result.getStatus() == 0) {
                    ImageLoader.getInstance().displayImage(result.getResultData().getImageUrl(), mImgShow, ImageOptions.getDefaultOptions());
                    // Listeners receive the uploaded URL paired with whichtype, so they can tell
                    // which document the URL is for.
                    EventBus.getDefault().post(new RegisterImgEvent(result.getResultData().getImageUrl(), whichtype));
                    finish();

                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
