/*
 * Shows the member profile returned by UserApiClient.getUserInfo and routes edits to other
 * screens. initData fetches the member, and the callback fills name, gender, phone and avatar,
 * then shows or hides sections by the member's valid code. Taps arrive in onClick and open an
 * avatar picker, a name editor, MySexActivity, a password screen or UserOwnerDataActivity. Changes
 * come back either through onActivityResult, as a picked image that uploadAvatar sends, or as
 * MineChangedEvent posts handled in onEventMainThread. The gender field mirrors the shown label so
 * it can be passed to MySexActivity.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.UploadImgDTO;
import com.talrolio.owner.common.entity.UploadImgResult;
import com.talrolio.owner.common.listener.SelectPictureListener;
import com.talrolio.owner.common.listener.TakePictureListener;
import com.talrolio.owner.common.utils.CameraUtils;
import com.talrolio.owner.common.utils.FileUtils;
import com.talrolio.owner.common.utils.ImageOptions;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.entity.Member;
import com.talrolio.owner.user.entity.MemberResult;
import com.talrolio.owner.user.eventbus.MineChangedEvent;
import com.talrolio.owner.user.utils.camera.DialogPhotoChooseView;
import com.talrolio.owner.user.utils.camera.DropDownList;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;

public class MyProfileActivity extends BaseTitleActivity {
    @Bind(R.id.user_imageview_icon)
    ImageView mUserImageViewIcon;
    @Bind(R.id.user_name_relativelayout)
    RelativeLayout mUserNameRelativelayout;
    @Bind(R.id.user_sex_relativelayout)
    RelativeLayout mUserSexRelativelayout;
    @Bind(R.id.user_changepwd_relativelayout)
    RelativeLayout mUserChangepasswdRelativelayout;
    @Bind(R.id.user_show_name)
    TextView mUserShowName;
    @Bind(R.id.user_show_sex)
    TextView mUserShowSex;
    @Bind(R.id.user_show_phonenumber)
    TextView mUserShowPhoneNumber;
    @Bind(R.id.user_update_go)
    TextView mUserUpdateGo;
    @Bind(R.id.user_update_tips)
    TextView mUserUpdateTips;
    @Bind(R.id.user_my_profile_updated_linearlayout)
    LinearLayout mUserMyProfileUpdatedLinearlayout;
    @Bind(R.id.user_my_profile_line)
    View mUserMyProfileLine;
    @Bind(R.id.user_my_profile_update_relativelayout)
    //修改个人资料
    RelativeLayout mUserMyProfileUpadateRelativelayout;
    @Bind(R.id.user_show_cartype)
    TextView mUserShowCarType;
    @Bind(R.id.user_show_cartype_number)
    TextView mUserShowCarTypeNumber;
    @Bind(R.id.user_imageview_id_card)
    ImageView mUserImageViewIDCard;
    @Bind(R.id.user_imageview_drive_card)
    ImageView mUserImageViewDriveCard;
    @Bind(R.id.user_imageview_driving_license)
    ImageView mUserImageViewDrivingLicense;
    @Bind(R.id.user_imageview_my_car45)
    ImageView mUserImageViewMyCar45;
    /**
     * Holds the last known gender code: 2 shows the female label and any other value shows the
     * male one. It is passed to MySexActivity so that screen can preselect the current choice.
     */
    private int gender;


    /**
     * Receives taps from the five views registered in initView and tells them apart by id.
     * super.onClick runs first so any handling in BaseTitleActivity is kept.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_imageview_icon:
                // The chooser's two listeners get this activity. Their picks are matched in
                // onActivityResult by each listener's REQUEST_CODE.
                DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this)
                        .setCameraListener(new TakePictureListener(this))
                        .setAlbumListener(new SelectPictureListener(this));
                DropDownList.showDialog(this, mChooseView);
                break;
            case R.id.user_name_relativelayout:
                // The currently shown name is passed as the starting text. The edited name comes
                // back through MineChangedEvent, not as an activity result.
                startActivity(SingleLineEditActivity.createIntent(this, 1, "修改姓名", mUserShowName.getText().toString()));
                break;
            case R.id.user_sex_relativelayout:
                // With gender 0, MySexActivity preselects nothing and requires a tap before
                // saving.
                startActivity(MySexActivity.createIntent(this, gender));
                break;
            case R.id.user_changepwd_relativelayout:
                startActivity(MangePasswdActivity.createIntent(this));
                break;
            case R.id.user_update_go:
                startActivity(UserOwnerDataActivity.createIntent(this, UserOwnerDataActivity.COMPLETED));
                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyProfileActivity.class);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery pick leaves the avatar
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera branch reads the photo from the static CameraUtils.mCurrentFile. That
            // field must still point at the file the camera wrote when this result arrives.
            if (requestCode == TakePictureListener.REQUEST_CODE) {
                //选择相机照片
                uploadAvatar(CameraUtils.mCurrentFile);
            } else if (requestCode == SelectPictureListener.REQUEST_CODE) {
                //选择本地图片
                String res = FileUtils.getPath(this, data.getData());
                File file = new File(res);
                uploadAvatar(file);
            }
        }
    }

    /**
     * Only these five views get this activity as click listener. The other bound views are
     * display-only.
     */
    @Override
    public void initView() {
        setTitleText(R.string.user_my_profile);

        mUserImageViewIcon.setOnClickListener(this);
        mUserNameRelativelayout.setOnClickListener(this);
        mUserSexRelativelayout.setOnClickListener(this);
        mUserChangepasswdRelativelayout.setOnClickListener(this);
        mUserUpdateGo.setOnClickListener(this);

    }

    /**
     * The profile is loaded once here. Later reloads come only from onEventMainThread when an
     * event reports a completion change.
     */
    @Override
    public void initData() {
        getUserInfos();
    }

    /**
     * Both initData and the completion-changed event call this. Each call refills the header
     * fields and reapplies the view changes for the valid code currently on the server.
     */
    private void getUserInfos() {
        UserApiClient.getUserInfo(this, new CallBack<MemberResult>() {
            @Override
            public void onSuccess(MemberResult result) {
                // A non-zero status changes no views.
                if (result.getStatus() == 0) {
                    setUserInfo(result.getResultData());
                    // Code 3 shows the detail section and its separator, hides the update prompt
                    // row, fills the car model, plate and four document images, and saves the
                    // avatar URL to PrefUtils.
                    if (result.getResultData().getValid() == 3) {
                        mUserMyProfileUpdatedLinearlayout.setVisibility(View.VISIBLE);
                        mUserMyProfileLine.setVisibility(View.VISIBLE);
                        mUserMyProfileUpadateRelativelayout.setVisibility(View.GONE);
                        mUserShowCarType.setText(result.getResultData().getCarModels());
                        mUserShowCarTypeNumber.setText(result.getResultData().getPlateNumber());
                        ImageLoader.getInstance().displayImage(result.getResultData().getIdCardFrontPictureUrl(), mUserImageViewIDCard, ImageOptions.getDefaultOptions());
                        ImageLoader.getInstance().displayImage(result.getResultData().getDrivingLicenceFrontPictureUrl(), mUserImageViewDriveCard, ImageOptions.getDefaultOptions());
                        ImageLoader.getInstance().displayImage(result.getResultData().getLicenceFrontPictureUrl(), mUserImageViewDrivingLicense, ImageOptions.getDefaultOptions());
                        ImageLoader.getInstance().displayImage(result.getResultData().getCarSidePictureUrl(), mUserImageViewMyCar45, ImageOptions.getDefaultOptions());
                        PrefUtils.getInstance(MyProfileActivity.this).setUserAvatar(result.getResultData().getAvatarUrl());
                    }
                    // Code 2 hides the detail section, the separator and the prompt button, and
                    // shows a fixed tip text.
                    if (result.getResultData().getValid() == 2) {
                        mUserUpdateTips.setText("您的资料正在审核中，请稍等！");
                        mUserMyProfileUpdatedLinearlayout.setVisibility(View.GONE);
                        mUserUpdateGo.setVisibility(View.GONE);
                        mUserMyProfileLine.setVisibility(View.GONE);
                    }
                    // Code 4 hides the details, shows the prompt row, and replaces both the tip
                    // and the button text. The button still opens UserOwnerDataActivity through
                    // onClick.
                    if (result.getResultData().getValid() == 4) {
                        mUserMyProfileUpdatedLinearlayout.setVisibility(View.GONE);
                        mUserMyProfileLine.setVisibility(View.GONE);
                        mUserMyProfileUpadateRelativelayout.setVisibility(View.VISIBLE);
                        mUserUpdateTips.setText("很抱歉，您的资料未通过审核，请");
                        mUserUpdateGo.setText("重新提交");
                    }
                    // Code 1 takes both texts from string resources. Any code other than 1 to 4
                    // changes only the header fields filled by setUserInfo.
                    if (result.getResultData().getValid() == 1) {
                        mUserUpdateTips.setText(R.string.user_update_tips);
                        mUserUpdateGo.setText(R.string.user_update_go);
                    }


                }
            }

            // Errors are left to CallBack's own handling, and the screen keeps what it already
            // showed.
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * Also copies the name into PrefUtils, which is the value onEventMainThread later reads when a
     * name change is reported.
     */
    private void setUserInfo(Member member) {
        ImageLoader.getInstance().displayImage(member.getAvatarUrl(), mUserImageViewIcon, ImageOptions.getAvatarOptions());
        mUserShowName.setText(member.getUserName());
        PrefUtils.getInstance(this).setUserName(member.getUserName());
        // For example, gender 2 shows the female label, while 1, 0 or any other value shows the
        // male label.
        gender = member.getGender();
        if (gender == 2) {
            mUserShowSex.setText("女");
        } else {
            mUserShowSex.setText("男");
        }
        mUserShowPhoneNumber.setText(member.getMobile());
    }


    @Override
    protected int getContentResId() {
        return R.layout.user_my_profile;
    }

    /**
     * EventBus calls this on the main thread for each MineChangedEvent posted while this activity
     * is registered. The three flags are checked independently, so one event can update the name,
     * update the gender and trigger a reload.
     */
    public void onEventMainThread(MineChangedEvent event) {
        PrefUtils pf = PrefUtils.getInstance(MyProfileActivity.this);
        if (event.isNameChanged()) {
            // The new name is read from PrefUtils, not from the event. Whoever posts a name change
            // must save the name there before posting.
            mUserShowName.setText(pf.getUserName());
        }
        if (event.isGenderChanged()) {
            // The gender comes from the event itself, e.g. the code MySexActivity just saved, so
            // the field stays ready for the next MySexActivity launch.
            gender = event.getGender();
            if (gender == 2) {
                mUserShowSex.setText("女");
            } else {
                mUserShowSex.setText("男");
            }
        }
        if (event.isCompletedChanged()) {
            // A completion change reloads the whole profile from the server instead of updating
            // single views.
            getUserInfos();
        }
    }


    /**
     * 上传头像
     *
     * @param file
     */
    private void uploadAvatar(File file) {
        // The loading dialog shown here is hidden in both onSuccess and onError. Each path must
        // keep its hideDialogLoading call, or the dialog stays on screen.
        showDialogLoading();
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        uploadImgDTO.setImageType(1);
        String content = "";
        // Encoding errors are caught and printed, so the upload request is still sent with content
        // unchanged.
        try {
            content = CameraUtils.bitmapToString(file.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadImgDTO.setImage(content);
        CommonApiClient.uploadImage(this, uploadImgDTO, new CallBack<UploadImgResult>() {
            @Override
            public void onSuccess(UploadImgResult result) {
                if (result.getStatus() == 0) {
                    // On status 0, both the shown avatar and the PrefUtils copy take the URL the
                    // server returned, and a MineChangedEvent is posted for subscribers. Any other
                    // status only hides the dialog.
                    ImageLoader.getInstance().displayImage(
                            result.getResultData().getImageUrl(), mUserImageViewIcon, ImageOptions.getAvatarOptions());
                    PrefUtils.getInstance(MyProfileActivity.this).setUserAvatar(result.getResultData().getImageUrl());
                    EventBus.getDefault().post(new MineChangedEvent(true));
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
