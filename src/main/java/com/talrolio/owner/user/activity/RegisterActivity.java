/*
 * Registers a new account from a phone number, SMS or voice verification code, password and
 * optional invite code. initData wires the listeners and starts a one-shot location lookup that
 * fills latitude and longitude. Phone edits are copied into the shared request object mParamsDTO,
 * and the code buttons read it from there. The ensure button validates the form, hashes the
 * password into the same object and sends it. On success the session data is stored in preferences
 * and the owner-data screen opens. Two countdowns throttle the SMS and voice code buttons.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.activity.BrowserActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.TimeCountDown;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.common.utils.ValidateUtils;
import com.talrolio.owner.user.dto.LoginResult;
import com.talrolio.owner.user.dto.RegisterDTO;
import com.talrolio.owner.user.utils.MD5;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * @Desc 注册页面
 */
public class RegisterActivity extends BaseTitleActivity implements TextWatcher, TencentLocationListener {
    @Bind(R.id.register_passwd)
    EditText mRegisterPasswd; // 密码

    @Bind(R.id.register_mobile)
    EditText mRegisterMobile; // 手机

    @Bind(R.id.register_vcode)
    EditText mRegisterVcode; // 验证码

    @Bind(R.id.register_get_vcode)
    TextView mRegisterGetVcode; // 获取验证码按钮

    @Bind(R.id.register_service_agreement)
    TextView mRegisterServiceAgreement; // 服务协议

    @Bind(R.id.base_titlebar_ensure)
    TextView mRegisterNext; // 下一步

    @Bind(R.id.bt_regist_get_sound_vcode)
    Button getSoundVcode;   //获取语音验证码

    @Bind(R.id.ll_get_soundVcode)
    LinearLayout ll_get_soundVcode;  //语音验证码的layout

    /**
     * Wraps the SMS code button. onTextChanged asks it whether a countdown is still running before
     * it re-enables the button.
     */
    private TimeCountDown mTimeCountDown;

    /**
     * Single request object shared by the text watcher, both code-button handlers, isValidateForm
     * and register. It must exist before the phone watcher is attached.
     */
    private RegisterDTO mParamsDTO;

    private boolean isAgreement; // 是否同意协议

    private final int SPLASH_DISPLAY_LENGHT = 3000;

    /**
     * Sixty-second throttle for the voice-code button. It is started only after the server accepts
     * a voice-code request.
     */
    private SoundVcodeTimeCount soundVcodeTimeCount;

    @Bind(R.id.register_invite_code)
    EditText mInviteCode;   //邀请人

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }


    @Override
    public void initView() {
        setTitleText(R.string.register_title_text);
        setEnsureText("完成");
        // The form starts as already agreed. The ensure handler rejects the submission only while
        // this flag is false.
        isAgreement = true;

    }

    @Override
    public void initData() {
        // Created before the watcher is added on the next line, because onTextChanged writes the
        // phone number into this object.
        mParamsDTO = new RegisterDTO();
        mRegisterMobile.addTextChangedListener(this);
        mRegisterGetVcode.setOnClickListener(this);
        mRegisterNext.setOnClickListener(this);
        mRegisterServiceAgreement.setOnClickListener(this);

        mTimeCountDown = new TimeCountDown(mRegisterGetVcode);


        getSoundVcode.setOnClickListener(this);
        // 1000 * 60 = 60000 ms total with a tick every 1000 ms, so the voice button counts down
        // from about 59 seconds.
        soundVcodeTimeCount = new SoundVcodeTimeCount(1000 * 60, 1000);


        // Location is requested as soon as the form is ready, so coordinates are usually known by
        // the time the user submits.
        startLocation();
    }

    /**
     * Both stay empty strings until a successful fix arrives, and register sends whatever value
     * they hold at that moment.
     */
    private String latitude = "";
    private String longitude = "";

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit copies the current text into the request, so the code buttons and validation
        // always see the latest number.
        mParamsDTO.setPhoneNumber(mRegisterMobile.getText().toString());
        // The code button is re-enabled only when no countdown is running and the number passes
        // ValidateUtils.isMobile. While a countdown runs, or for an empty or invalid number, only
        // isMobile(false) is reported to the timer.
        if (mTimeCountDown.isFinish()) {
            if (!TextUtils.isEmpty(mParamsDTO.
                    getPhoneNumber())
                    && ValidateUtils.isMobile(mParamsDTO.
                    getPhoneNumber())) {
                mRegisterGetVcode.setEnabled(true);
                mTimeCountDown.setIsMobile(true);
            } else {
                mTimeCountDown.setIsMobile(false);
            }
        } else {
            mTimeCountDown.setIsMobile(false);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_register_activity;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the switch below only reacts to this
        // screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_titlebar_ensure: // 下一步
                // Checks are ordered: an empty raw password, then a missing agreement, then the
                // other fields in isValidateForm. Each failure shows one message and stops the
                // submission.
                if (!TextUtils.isEmpty(mRegisterPasswd.getText().toString())) {
                    if (isAgreement) {
                        if (isValidateForm()) {
                            register();
                        }
                    } else {
                        showMsg("请同意《乡间货的服务协议》");
                    }
                } else {
                    showMsg("密码不能为空");
                }

                break;
            case R.id.register_get_vcode: // 获取验证码
                if (!TextUtils.isEmpty(mParamsDTO.getPhoneNumber()) && ValidateUtils
                        .isMobile(mParamsDTO.getPhoneNumber())) {
                    VcodeDTO mVcodeDTO = new VcodeDTO();
                    // Type 1 is the same value isValidateForm puts on the register request.
                    mVcodeDTO.setType(1);
                    mVcodeDTO.setPhoneNumber(mParamsDTO.getPhoneNumber());
                    CommonApiClient.sendSMSCode(this, mVcodeDTO, new CallBack<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            // Status 0 reveals the voice-code row and starts the SMS countdown.
                            // Status 209 means the number already has an account, so only a toast
                            // is shown. Any other status is ignored.
                            if (result.getStatus() == 0) {
                                ll_get_soundVcode.setVisibility(View.VISIBLE);
                                mTimeCountDown.start();
                            } else if (result.getStatus() == 209) {
                                ToastUtils.showShort(getBaseContext(), "您已注册，请去登录");
                            }
                        }
                    });
                } else {
                    showMsg("请输入正确的手机号");
                }

                break;
            case R.id.bt_regist_get_sound_vcode:

                LogUtils.i("点击");
                // Unlike the SMS button, an invalid number here is ignored silently with no
                // message.
                if (!TextUtils.isEmpty(mParamsDTO.getPhoneNumber()) && ValidateUtils
                        .isMobile(mParamsDTO.getPhoneNumber())) {
                    VcodeDTO mVcode = new VcodeDTO();
                    mVcode.setType(1);
                    mVcode.setPhoneNumber(mParamsDTO.getPhoneNumber());
                    CommonApiClient.sendVoiceCode(this, mVcode, new CallBack<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            if (result.getStatus() == 0) {
                                // The toast takes the phone number the call comes from out of
                                // preferences, and the 60-second voice throttle starts only after
                                // status 0.
                                ToastUtils.showLong(RegisterActivity.this, "您将收到" + PrefUtils.getInstance(RegisterActivity.this).getVoiceCodeNumber() + "的免费电话，\n请根据电话内容，输入语音验证码");
                                soundVcodeTimeCount.start();
                            }
                        }
                    });
                }


                break;
            case R.id.register_service_agreement: // 服务协议
                startActivity(BrowserActivity.createIntent(this, "乡间货的服务协议", "http://www.freight.example/api/agreement/userDeal.html"));
                break;
        }
    }

    /**
     * 验证输入信息是否合法
     *
     * @return true 符合
     */
    private boolean isValidateForm() {
        // The password is stored as its MD5 hash before any check runs. The raw text was already
        // checked for emptiness by the ensure handler.
        mParamsDTO.setPassword(MD5.getMd5(mRegisterPasswd.getText().toString()));
        mParamsDTO.setSmsCode(mRegisterVcode.getText().toString());
        mParamsDTO.setType(1);
        // The first failing rule wins, checked in this order: phone, SMS code, password, invite
        // code. Each failure shows its message and returns false.
        if (TextUtils.isEmpty(mParamsDTO.getPhoneNumber()) || !ValidateUtils.isMobile(mParamsDTO.getPhoneNumber())) {
            showMsg(R.string.register_phonenumber_erroy);
            return false;
        }
        if (TextUtils.isEmpty(mParamsDTO.getSmsCode())) {
            showMsg(R.string.register_vcodeidnull);
            return false;
        }
        if (TextUtils.isEmpty(mParamsDTO.getPassword())) {
            showMsg(R.string.register_passwordisnull);
            return false;
        }

        // The invite code is optional. It is validated with ValidateUtils.isCharacter only when
        // non-blank after trimming, and the same trimmed value is sent in register.
        if (!TextUtils.isEmpty(mInviteCode.getText().toString().trim())) {
            if (!ValidateUtils.isCharacter(mInviteCode.getText().toString().trim())) {
                showMsg(R.string.regiter_selfInviteCodeIsNotChar);
                return false;
            }
        }

        return true;
    }


    private void register() {
        // Runs only after isValidateForm returned true, so phone, SMS code, hashed password and
        // type are already in mParamsDTO.
        showDialogLoading();
        mParamsDTO.setLat(latitude);
        mParamsDTO.setLng(longitude);
        mParamsDTO.setInviteCode(mInviteCode.getText().toString().trim());
        UserApiClient.register(this, mParamsDTO, new CallBack<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                hideDialogLoading();
                // On status 0 the returned session values are saved and the user is marked logged
                // in. The next screen then opens in REGISTER mode and the inputs are cleared. Any
                // other status shows the server's message and keeps the form.
                if (result.getStatus() == 0) {
                    PrefUtils.getInstance(RegisterActivity.this).setAlias(result.getData().getAlias());
                    PrefUtils.getInstance(RegisterActivity.this).setTag(result.getData().getTag());
                    PrefUtils.getInstance(RegisterActivity.this).setToken(result.getData().getToken());
                    PrefUtils.getInstance(RegisterActivity.this).setPhone(result.getData().getPhoneNumber());
                    PrefUtils.getInstance(RegisterActivity.this).setUserName(result.getData().getUserName());
                    PrefUtils.getInstance(RegisterActivity.this).setIsLogin(true);
                    PrefUtils.getInstance(RegisterActivity.this).setSelfInviteCode(result.getData().getSelfInviteCode());
                    startActivity(UserOwnerDataActivity.createIntent(RegisterActivity.this, UserOwnerDataActivity.REGISTER));
                    clear();
                } else {
                    showMsg(result.getMsg());
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The base callback handles the error first, then the loading dialog is closed so
                // the form is usable again.
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });


    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a successful fix updates the coordinates, converted to strings.
        if (error == TencentLocation.ERROR_OK) {

            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());

        }

        // Updates stop after the first callback whether or not it succeeded, so there is one
        // attempt, and a failure leaves both coordinates empty.
        stopLocation();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    //清空所有输入框
    private void clear() {
        // The invite code field is not cleared here.
        mRegisterMobile.setText("");
        mRegisterVcode.setText("");
        mRegisterPasswd.setText("");
    }

    private TencentLocationManager mLocationManager;


    //描述：获取当前的经纬度
    public void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // A 3000 ms interval with the cache disabled asks for fresh fixes. In practice only the
        // first callback is used, because onLocationChanged stops updates.
        request.setRequestLevel(3);
        // 设置定位周期（位置监听器回调周期）为3s
        request.setInterval(3000);
        request.setAllowCache(false);
        // 开始定位
        if (mLocationManager != null) {
            mLocationManager.requestLocationUpdates(request, this);

        } else {
            mLocationManager = TencentLocationManager.getInstance(this);
            mLocationManager.requestLocationUpdates(request, this);

        }

    }

    //描述：停止获取当前的经纬度
    public void stopLocation() {
        // Relies on startLocation having set mLocationManager; initData calls it before this can
        // run.
        mLocationManager.removeUpdates(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping updates and cancelling the voice timer before destruction keeps their callbacks
        // from touching this activity's views afterwards.
        stopLocation();
        soundVcodeTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * Drives the voice-code button directly: it is unclickable with the remaining seconds shown
     * while ticking, and it is restored when finished.
     */
    class SoundVcodeTimeCount extends CountDownTimer {
        public SoundVcodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getSoundVcode.setText("点击此处获取免费语音验证码");
            getSoundVcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            getSoundVcode.setClickable(false);
            // Integer division shows whole seconds, e.g. 59500 ms remaining is shown as 59.
            getSoundVcode.setText(millisUntilFinished / 1000 + "秒重新获取语音验证码");
        }
    }
}
