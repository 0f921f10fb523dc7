/*
 * Lets a driver fill in a profile and submit it: name, gender, province and plate number, car
 * model, four document photos and an avatar. initView wires every click to onClick and prefetches
 * the car model list, and initData reads the launch type and prefills the photo URLs from the
 * server. The avatar URL comes from onActivityResult through uploadAvatar. The other four URLs
 * arrive as RegisterImgEvent in onEventMainThread. SaveData checks the fields in a fixed order,
 * sends a DriverInfoDTO, and on success posts MineChangedEvent, then leaves the screen.
 */
package com.talrolio.owner.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.Config;
import com.talrolio.owner.R;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.DriverInfoDTO;
import com.talrolio.owner.common.dto.UploadImgDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.entity.UploadImgResult;
import com.talrolio.owner.common.listener.SelectPictureListener;
import com.talrolio.owner.common.listener.TakePictureListener;
import com.talrolio.owner.common.utils.CameraUtils;
import com.talrolio.owner.common.utils.FileUtils;
import com.talrolio.owner.common.utils.ImageOptions;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.entity.CarModel;
import com.talrolio.owner.user.entity.CarModelListResult;
import com.talrolio.owner.user.entity.MemberResult;
import com.talrolio.owner.user.eventbus.MineChangedEvent;
import com.talrolio.owner.user.eventbus.RegisterImgEvent;
import com.talrolio.owner.user.utils.camera.DialogPhotoChooseView;
import com.talrolio.owner.user.utils.camera.DropDownList;
import com.talrolio.owner.user.widget.CarModelWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class UserOwnerDataActivity extends BaseTitleActivity implements CarModelWindow.OnItemClickListener {
    @Bind(R.id.user_img_avatar)
    ImageView mAvatar;
    @Bind(R.id.register_username)
    EditText mRegistName;
    @Bind(R.id.user_gender_man)
    TextView mUserGenderMan;
    @Bind(R.id.user_gender_woman)
    TextView mUserGenderWoMan;
    @Bind(R.id.user_gender_layout)
    LinearLayout mUserGenderLayout;
    @Bind(R.id.user_car)
    LinearLayout mUserCarModels;
    @Bind(R.id.user_choosecar_layout)
    RelativeLayout mChooseCarModel;
    @Bind(R.id.user_car_model)
    TextView mCarModel;
    @Bind(R.id.user_province)
    TextView mProvince;
    @Bind(R.id.user_choose_province)
    ImageView mChoosProvince;
    @Bind(R.id.licesenumber_input)
    EditText mLiceseNumber;
    @Bind(R.id.user_identity_correct)
    ImageView mIdcardFront;
    @Bind(R.id.user_license)
    ImageView mLicense;
    @Bind(R.id.user_travelCar)
    ImageView mTravelCar;
    @Bind(R.id.user_car_photo)
    ImageView mCarPhoto;
    @Bind(R.id.user_register_finish)
    Button mRegisterFinish;
    /**
     * Values for the "type" extra. REGISTER keeps the ensure button as a skip action and opens
     * HomeActivity after a successful save. COMPLETED hides that button and only finishes.
     */
    public static final int REGISTER = 1;
    public static final int COMPLETED = 2;
    private int type;
    /**
     * 1 is sent for the man button and 2 for the woman button. The default is 1, so an untouched
     * form submits 1.
     */
    private int gender = 1;
    /**
     * Parallel arrays filled by getCarModelList: carId[i] is the id of the model named
     * carModelAtr[i]. Both stay null until the first response with status 0.
     */
    private int[] carId;
    private String[] carModelAtr;
    /**
     * -1 means no model chosen yet. SaveData refuses to submit while it is -1, and
     * onClickOKUnitPop ignores -1.
     */
    private int CarModelID = -1;
    /**
     * Uploaded image URLs, either prefilled by getUserInfos or set after new uploads. SaveData
     * requires the last four but not iconUrl, so the DTO's icon may be null.
     */
    private String iconUrl, IdUrl, DriverUrl, DriverLienseUrl, CarUrl;
    /**
     * Rebuilt on every save that passes validation; it holds the last submitted values.
     */
    public DriverInfoDTO paramsType;

    @Override
    protected int getContentResId() {
        return R.layout.user_owner_data;
    }

    /**
     * The type is stored under the "type" key, which initData reads back.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, UserOwnerDataActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_owner_data_text);
        setEnsureText(R.string.user_pass);
        mAvatar.setOnClickListener(this);
        mUserGenderMan.setOnClickListener(this);
        mUserGenderWoMan.setOnClickListener(this);
        mCarModel.setOnClickListener(this);
        mLicense.setOnClickListener(this);
        mTravelCar.setOnClickListener(this);
        mCarPhoto.setOnClickListener(this);
        mChooseCarModel.setOnClickListener(this);
        mChoosProvince.setOnClickListener(this);
        mIdcardFront.setOnClickListener(this);
        mRegisterFinish.setOnClickListener(this);
        mProvince.setOnClickListener(this);
        mLicense.setOnClickListener(this);
        mTravelCar.setOnClickListener(this);
        // Starting the fetch here lets the model picker have its options before the user opens it.
        getCarModelList();
    }


    @Override
    public void initData() {
        // A missing extra falls back to REGISTER.
        type = getIntent().getIntExtra("type", REGISTER);
        // With COMPLETED the ensure button is hidden. Otherwise it is relabelled, and tapping it
        // runs baseGoEnsure, which leaves without saving.
        if (type == COMPLETED) {
            mBaseEnsure.setVisibility(View.GONE);
        } else {
            setEnsureText("跳过");
        }
        getUserInfos();
    }


    /**
     * Only a status of 0 with non-null data prefills anything, and only the five image URLs are
     * copied; the text fields are not filled. Copying the four document URLs lets an unchanged
     * photo pass SaveData's checks.
     */
    private void getUserInfos() {
        UserApiClient.getUserInfo(this, new CallBack<MemberResult>() {
            @Override
            public void onSuccess(MemberResult result) {
                if (result.getStatus() == 0) {
                    if (result.getResultData() != null) {
                        iconUrl = result.getResultData().getAvatarUrl();
                        ImageLoader.getInstance().displayImage(result.getResultData().getAvatarUrl(), mAvatar, ImageOptions.getAvatarOptions());
                        IdUrl = result.getResultData().getIdCardFrontPictureUrl();
                        ImageLoader.getInstance().displayImage(result.getResultData().getIdCardFrontPictureUrl(), mIdcardFront, ImageOptions.getDefaultOptions());
                        DriverUrl = result.getResultData().getDrivingLicenceFrontPictureUrl();
                        ImageLoader.getInstance().displayImage(result.getResultData().getDrivingLicenceFrontPictureUrl(), mLicense, ImageOptions.getDefaultOptions());
                        DriverLienseUrl = result.getResultData().getLicenceFrontPictureUrl();
                        ImageLoader.getInstance().displayImage(result.getResultData().getLicenceFrontPictureUrl(), mTravelCar, ImageOptions.getDefaultOptions());
                        CarUrl = result.getResultData().getCarSidePictureUrl();
                        ImageLoader.getInstance().displayImage(result.getResultData().getCarSidePictureUrl(), mCarPhoto, ImageOptions.getDefaultOptions());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    protected void baseGoEnsure() {
        // Skipping goes to HomeActivity, passing it the clear-top flag, and closes this screen
        // without submitting anything.
        startActivity(HomeActivity.createIntent(this, Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void baseGoBack() {
        finish();
    }

    /**
     * The checks run in order: name, province, car model, plate, ID card, driving licence, vehicle
     * licence, car side photo. The first empty item produces its own message, and nothing is sent.
     * All four photo checks treat null and an empty string alike.
     */
    private void SaveData() {
        if (mRegistName.getText().toString() == null || "".equals(mRegistName.getText().toString()) || mRegistName.getText().toString().length() == 0) {
            showMsg("请输入姓名");
        } else if (mProvince.getText().toString() == null || "".equals(mProvince.getText().toString()) || mProvince.getText().toString().length() == 0) {
            showMsg("请选择省份");
        } else if (CarModelID == -1) {
            showMsg("请选择车型");
        } else if (mLiceseNumber.getText().toString() == null || "".equals(mLiceseNumber.getText().toString()) || mLiceseNumber.getText().toString().length() == 0) {
            showMsg("请填写车牌号");
        } else if (IdUrl == null || IdUrl.length() == 0) {
            showMsg("请完善身份证照片");
        } else if (DriverUrl == null || DriverUrl.length() == 0) {
            showMsg("请完善驾驶证照片");
        } else if (DriverLienseUrl == null || DriverLienseUrl.length() == 0) {
            showMsg("请完善行驶证照片");
        } else if (CarUrl == null || CarUrl.length() == 0) {
            showMsg("请完善车辆侧面照片");
        } else {
            paramsType = new DriverInfoDTO();
            paramsType.setIcon(iconUrl);
            paramsType.setUserName(mRegistName.getText().toString());
            paramsType.setCarModel(CarModelID);
            // The card code joins the province label and the typed plate. For example, a province
            // label P and plate input A12345 are sent as "PA12345".
            paramsType.setCardCode(mProvince.getText().toString() + mLiceseNumber.getText().toString());
            paramsType.setGender(gender);
            paramsType.setIdcardFrontUrl(IdUrl);
            paramsType.setLicenseUrl(DriverUrl);
            paramsType.setTravelCarUrl(DriverLienseUrl);
            paramsType.setCarSideUrl(CarUrl);

            UserApiClient.updateDriverInfo(this, paramsType, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                    // A status other than 0 leaves the form open, and this callback shows no
                    // message.
                    if (result.getStatus() == 0) {
                        showMsg("提交成功，等待审核");
                        MineChangedEvent event = new MineChangedEvent();
                        // The flag on the event tells EventBus subscribers that the completion
                        // data changed.
                        event.setIsCompletedChanged(true);
                        EventBus.getDefault().post(event);
                        // A COMPLETED caller just gets this screen finished.
                        if (type == REGISTER) {
                            startActivity(HomeActivity.createIntent(UserOwnerDataActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        // The screen closes in both modes. Only REGISTER also opens HomeActivity
                        // first.
                        finish();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    super.onError(errorCode, msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and both request codes upload the picture as the
        // avatar. The camera path reads the static CameraUtils.mCurrentFile. The gallery path
        // resolves the returned Uri to a file path with FileUtils.getPath.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TakePictureListener.REQUEST_CODE) {
                uploadAvatar(CameraUtils.mCurrentFile);
            } else if (requestCode == SelectPictureListener.REQUEST_CODE) {
                if (data.getData() != null) {
                    String res = FileUtils.getPath(this, data.getData());
                    File file = new File(res);
                    uploadAvatar(file);
                }
            }
        }
    }

    /**
     * Routes an uploaded photo by its type code: 2 sets IdUrl and mIdcardFront, 4 sets DriverUrl
     * and mLicense, 5 sets DriverLienseUrl and mTravelCar, and 6 sets CarUrl and mCarPhoto. Any
     * other code changes nothing. These are the same codes onClick passes to
     * UserChoosePhotoActivity.createIntent.
     */
    public void onEventMainThread(RegisterImgEvent event) {
        if (event.getImgType() == 2) {
            IdUrl = event.getImgUrl();
            ImageLoader.getInstance().displayImage(event.getImgUrl(), mIdcardFront, ImageOptions.getDefaultOptions());
        }
        if (event.getImgType() == 4) {
            DriverUrl = event.getImgUrl();
            ImageLoader.getInstance().displayImage(event.getImgUrl(), mLicense, ImageOptions.getDefaultOptions());
        }
        if (event.getImgType() == 5) {
            DriverLienseUrl = event.getImgUrl();
            ImageLoader.getInstance().displayImage(event.getImgUrl(), mTravelCar, ImageOptions.getDefaultOptions());
        }
        if (event.getImgType() == 6) {
            CarUrl = event.getImgUrl();
            ImageLoader.getInstance().displayImage(event.getImgUrl(), mCarPhoto, ImageOptions.getDefaultOptions());
        }
    }

    private void getCarModelList() {
        UserApiClient.getCarModelList(this, new CallBack<CarModelListResult>() {
            @Override
            public void onSuccess(CarModelListResult result) {
                if (result.getStatus() == 0) {
                    // Each status-0 response replaces both arrays with fresh ones of the list's
                    // size. An empty list gives zero-length arrays, so the picker shows no rows.
                    ArrayList<CarModel> carlist = (ArrayList<CarModel>) result.getResultData();
                    carId = new int[carlist.size()];
                    carModelAtr = new String[carlist.size()];
                    for(int i = 0 ; i < carlist.size(); i++){
                        carId[i] = carlist.get(i).getId();
                        carModelAtr[i] = carlist.get(i).getName();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Gender taps store the code and swap the layout's background, so the highlighted option
        // reflects the value that will be sent.
        switch (v.getId()) {
            case R.id.user_img_avatar:
                //选择头像图片
                DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this).setCameraListener(new TakePictureListener(this)).setAlbumListener(new SelectPictureListener(this));
                DropDownList.showDialog(this, mChooseView);
                break;
            case R.id.user_gender_man:
                gender = 1;
                mUserGenderLayout.setBackgroundResource(R.drawable.btn_men);
                break;
            case R.id.user_gender_woman:
                gender = 2;
                mUserGenderLayout.setBackgroundResource(R.drawable.btn_women);
                break;
            case R.id.user_choosecar_layout:
                // The dialog marks row 0, but CarModelID changes only when a row is tapped.
                // Tapping row i stores carId[i] and shows carModelAtr[i].
                new AlertDialog.Builder(this).setTitle("请选择")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(carModelAtr, 0,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        CarModelID = carId[which];
                                        mCarModel.setText(carModelAtr[which]);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", null).show();
                // The list is fetched again right after the dialog opens. A changed server list
                // shows up the next time the picker is opened.
                getCarModelList();
                break;
            case R.id.user_car_model:
                // Tapping the model text only refreshes the list; it opens no picker.
                getCarModelList();
                break;
            case R.id.user_province:
                // The province text and the arrow next to it open the same picker. It writes the
                // chosen Config.province entry into mProvince, which SaveData later requires and
                // prefixes to the plate.
                new AlertDialog.Builder(this).setTitle("请选择")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(Config.province, 0,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        mProvince.setText(Config.province[which]);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", null).show();
                break;
            case R.id.user_choose_province:
                new AlertDialog.Builder(this).setTitle("请选择")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(Config.province, 0,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        mProvince.setText(Config.province[which]);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", null).show();
                break;
            case R.id.user_license:
                // Each document photo opens UserChoosePhotoActivity with a type code.
                // onEventMainThread uses the same code to route the returned URL back to the right
                // field and view.
                startActivity(UserChoosePhotoActivity.createIntent(this, 4));
                break;
            case R.id.user_car_photo:
                startActivity(UserChoosePhotoActivity.createIntent(this, 6));
                break;
            case R.id.user_identity_correct:
                startActivity(UserChoosePhotoActivity.createIntent(this, 2));
                break;
            case R.id.user_travelCar:
                startActivity(UserChoosePhotoActivity.createIntent(this, 5));
                break;
            case R.id.user_register_finish:
                SaveData();
                break;
        }
    }

    //获取保存头像
    private void uploadAvatar(File file) {
        // The loading dialog is shown before encoding and hidden in both callbacks. The file is
        // encoded to a string through CameraUtils.bitmapToString. If that throws, the stack trace
        // is printed and the upload is still sent.
        showDialogLoading();
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        uploadImgDTO.setImageType(1);
        String content = "";
        try {
            content = CameraUtils.bitmapToString(file.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadImgDTO.setImage(content);
        CommonApiClient.uploadImage(this, uploadImgDTO, new CallBack<UploadImgResult>() {
            @Override
            public void onSuccess(UploadImgResult result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    // A successful upload updates the avatar immediately: it is stored for
                    // SaveData, displayed, written to PrefUtils and announced with
                    // MineChangedEvent(true). None of this waits for the form to be submitted.
                    iconUrl = result.getResultData().getImageUrl();
                    ImageLoader.getInstance().displayImage(result.getResultData().getImageUrl(), mAvatar, ImageOptions.getAvatarOptions());
                    PrefUtils.getInstance(UserOwnerDataActivity.this).setUserAvatar(iconUrl);
                    EventBus.getDefault().post(new MineChangedEvent(true));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    /**
     * Callback from CarModelWindow. A null name or an id of -1 leaves the current model choice and
     * its text unchanged.
     */
    @Override
    public void onClickOKUnitPop(String name, int id) {
        if(name!=null && id!=-1){
            mCarModel.setText(name);
            CarModelID = id;
        }
    }
}
