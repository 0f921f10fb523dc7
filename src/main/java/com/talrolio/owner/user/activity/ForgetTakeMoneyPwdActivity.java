/*
 * Lets a user reset the withdrawal password. initView sets the title and calls getData, which
 * loads the user's name and mobile from the server into the two inputs, or closes the screen if
 * the request fails. Every change to mobileInput runs onTextChanged, which copies the number into
 * mmParamsDTO. Tapping the code button sends that number for an SMS code and starts
 * mTimeCountDown. Tapping next completes the DTO in isValidateForm and, if the checks pass,
 * findTakeMoneyPwd submits it and closes the screen on status 0.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.TimeCountDown;
import com.talrolio.owner.common.utils.ValidateUtils;
import com.talrolio.owner.user.dto.PayPwdDTO;
import com.talrolio.owner.user.entity.MemberResult;
import com.talrolio.owner.user.utils.MD5;

/**
 * 忘记提现密码
 */
public class ForgetTakeMoneyPwdActivity extends BaseTitleActivity implements TextWatcher{


    @Bind(R.id.user_forget_takemoney_name_input)
    EditText nameInput;
    @Bind(R.id.user_forget_takemoney_mobile_input)
    EditText mobileInput;
    @Bind(R.id.user_forget_takemoney_pwd_vcode)
    EditText vCodeInput;
    @Bind(R.id.user_forget_takemoney_password_getVcode)
    TextView getVCode;
    @Bind(R.id.user_forget_takemoey_new_password)
    EditText takeMoneyNewPwd;
    @Bind(R.id.user_forget_take_money_save)
    Button next;
    private TimeCountDown mTimeCountDown;
    /**
     * Request body: type 3 is set once in initData, the phone number on each mobile edit, and the
     * hashed new password and SMS code in isValidateForm.
     */
    private PayPwdDTO mmParamsDTO;

    public static Intent createIntent(Context context){
        return new Intent(context, ForgetTakeMoneyPwdActivity.class);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_forget_takemoey_pwd_activity;
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_forget_take_money_title);
        getData();
    }

    @Override
    public void initData() {
        mmParamsDTO = new PayPwdDTO();
        mmParamsDTO.setType(3);
        mTimeCountDown = new TimeCountDown(getVCode);
        mobileInput.addTextChangedListener(this);
        // nameInput, mobileInput and vCodeInput have no case in onClick, so their clicks only
        // reach super.onClick.
        nameInput.setOnClickListener(this);
        mobileInput.setOnClickListener(this);
        vCodeInput.setOnClickListener(this);
        getVCode.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.user_forget_takemoney_password_getVcode:
                if (TextUtils.isEmpty(mmParamsDTO.getPhoneNumber()) || !ValidateUtils.isMobile(mmParamsDTO.getPhoneNumber())) {
                    showMsg("请输入正确的手机号");
                } else {
                    VcodeDTO vcodeDTO = new VcodeDTO();
                    vcodeDTO.setPhoneNumber(mmParamsDTO.getPhoneNumber());
                    // The reply is ignored; the countdown starts right after the request is sent,
                    // without waiting for the server.
                    UserApiClient.getVcode(this, vcodeDTO, new CallBack<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                        }
                    });
                    mTimeCountDown.start();
                }
                break;
            case R.id.user_forget_take_money_save:
                if (isValidateForm()) {
                    findTakeMoneyPwd();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 找回提现密码
     */
    private void findTakeMoneyPwd() {
        showDialogLoading();
        // The loading dialog is hidden in both callbacks; a non-zero status leaves the screen
        // open.
        UserApiClient.findTradePwdByMobile(this, mmParamsDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    finish();
                    showMsg("修改提现密码成功");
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

    /**
     * 从服务器获取用户信息
     */
    private void getData() {
        showDialogLoading();
        UserApiClient.getUserInfo(this, new CallBack<MemberResult>() {
            @Override
            public void onSuccess(MemberResult result) {
                // The inputs are filled only on status 0; with any other status they stay as they
                // were.
                hideDialogLoading();
                if (result.getStatus() == 0){
                    nameInput.setText(result.getResultData().getUserName());
                    mobileInput.setText(result.getResultData().getMobile());
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                // Any request error hides the dialog, runs CallBack's own handling, closes the
                // screen and shows msg.
                hideDialogLoading();
                super.onError(errorCode, msg);
                finish();
                showMsg(msg);
            }
        });
    }

    /**
     * 表单验证
     */
    private boolean isValidateForm() {
        // Fills the DTO, then runs the checks in order so only the first failing message is shown.
        // The name field is neither checked nor put into the DTO here.
        mmParamsDTO.setNewPwd(MD5.getMd5(takeMoneyNewPwd.getText().toString()));
        mmParamsDTO.setSms_validate(vCodeInput.getText().toString());
        if (TextUtils.isEmpty(mmParamsDTO.getPhoneNumber())) {
            showMsg("手机号不能为空");
        } else if (!ValidateUtils.isMobile(mmParamsDTO.getPhoneNumber())) {
            showMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(mmParamsDTO.getSms_validate())) {
            showMsg("验证码不能为空");
        } else if (TextUtils.isEmpty(mmParamsDTO.getNewPwd())) {
            showMsg("新密码不能为空");
        } else {
            return true;
        }
        return false;
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies the field on every edit, including text set by getData, so the DTO holds the
        // number that the code request and the checks read.
        mmParamsDTO.setPhoneNumber(mobileInput.getText().toString());
        // The button is re-enabled only after the countdown has finished. Either way, whether the
        // number is valid is passed to mTimeCountDown through setIsMobile.
        if (mTimeCountDown.isFinish() && !TextUtils.isEmpty(mmParamsDTO.getPhoneNumber()) && ValidateUtils.isMobile(mmParamsDTO.getPhoneNumber())) {
            //如果获取验证码倒计时结束，但是手机号入框不为空且符合规则，那么应该让获取验证码按钮可用
            getVCode.setEnabled(true);
            mTimeCountDown.setIsMobile(true);
        } else {
            mTimeCountDown.setIsMobile(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
