/*
 * Lets a user reset the login password with a phone number, an SMS code and a new password.
 * initData creates the shared state and wires every listener. After that, onTextChanged copies the
 * phone field into mParamsDTO on each edit, so the DTO always holds the number that both the code
 * request and the form check read. Tapping the code button asks the server for a type 4 code and
 * starts mTimeCountDown only when the reply status is 0. Tapping save fills the rest of the DTO in
 * isValidateForm and, if the checks pass, findPassword sends it and closes the screen on status 0.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.TimeCountDown;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.common.utils.ValidateUtils;
import com.talrolio.owner.user.dto.FindPasswdDTO;
import com.talrolio.owner.user.utils.MD5;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseTitleActivity implements TextWatcher {

    @Bind(R.id.user_forget_password_mobile)
    EditText mMobile;
    @Bind(R.id.user_forget_password_mobile_delete)
    ImageView mMobileDelete;
    @Bind(R.id.user_forget_password_vcode)
    EditText mVcode;
    @Bind(R.id.user_forget_password_get_vcode)
    TextView mGetVcode;
    @Bind(R.id.user_forget_password_new_password)
    EditText mNewPassword;
    @Bind(R.id.user_forget_password_save)
    Button mSave;
    /**
     * Created in initData before the text listener is added, so onTextChanged always finds it set.
     */
    private TimeCountDown mTimeCountDown;
    /**
     * Request body shared across calls: the phone number comes from onTextChanged, and the hashed
     * password, SMS code and type come from isValidateForm.
     */
    private FindPasswdDTO mParamsDTO;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_forget_password_activity;
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_forget_password_title);
    }

    @Override
    public void initData() {
        mParamsDTO = new FindPasswdDTO();
        mTimeCountDown = new TimeCountDown(mGetVcode);
        mMobile.addTextChangedListener(this);
        mGetVcode.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mMobileDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_forget_password_mobile_delete:
                mMobile.setText("");
                break;
            case R.id.user_forget_password_get_vcode:
                // Reads the number kept in the DTO rather than the field; the two match because
                // every edit copies the text over.
                if (TextUtils.isEmpty(mParamsDTO.getPhoneNumber()) || !ValidateUtils.isMobile(mParamsDTO.getPhoneNumber())) {
                    showMsg("请输入正确的手机号");
                } else {
                    VcodeDTO mVcodeDTO = new VcodeDTO();
                    mVcodeDTO.setType(4);
                    mVcodeDTO.setPhoneNumber(mParamsDTO.getPhoneNumber());
                    //获取找回密码的验证码
                    UserApiClient.getVcode(this, mVcodeDTO, new CallBack<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            // Status 221 only shows the not-registered toast and status 0 starts
                            // the countdown; any other status leaves the button as it is.
                            if (result.getStatus() == 221) {
                                ToastUtils.showLong(ForgetPasswordActivity.this, "该手机号未注册，请先注册");
                            } else if (result.getStatus() == 0) {
                                mTimeCountDown.start();
                            }
                        }
                    });
                }
                break;
            case R.id.user_forget_password_save:
                if (isValidateForm()) {
                    findPassword();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听edittext的变化
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including the clear done by the delete icon, so the DTO, the
        // icon's visibility and the button state all follow the current text.
        mParamsDTO.setPhoneNumber(mMobile.getText().toString());
        if (TextUtils.isEmpty(mParamsDTO.getPhoneNumber())) {
            mMobileDelete.setVisibility(View.INVISIBLE);
        } else {
            mMobileDelete.setVisibility(View.VISIBLE);
        }
        // The button is re-enabled only after the countdown has finished. Either way, whether the
        // number is valid is passed to mTimeCountDown through setIsMobile.
        if (mTimeCountDown.isFinish() && !TextUtils.isEmpty(mParamsDTO.getPhoneNumber()) && ValidateUtils.isMobile(mParamsDTO.getPhoneNumber())) {
            //如果获取验证码倒计时结束，但是手机号入框不为空且符合规则，那么应该让获取验证码按钮可用
            mGetVcode.setEnabled(true);
            mTimeCountDown.setIsMobile(true);
        } else {
            mTimeCountDown.setIsMobile(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 表单验证
     */
    private boolean isValidateForm() {
        // Fills the DTO first, then runs the checks in order so only the first failure is shown.
        // For example, an empty phone reports only that message even if the code is empty too.
        mParamsDTO.setPassword(MD5.getMd5(mNewPassword.getText().toString()));
        mParamsDTO.setSmsCode(mVcode.getText().toString());
        // Uses the same type 4 as the code request in onClick.
        mParamsDTO.setType(4);
        if (TextUtils.isEmpty(mParamsDTO.getPhoneNumber())) {
            showMsg("手机号不能为空");
        } else if (!ValidateUtils.isMobile(mParamsDTO.getPhoneNumber())) {
            showMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(mParamsDTO.getSmsCode())) {
            showMsg("验证码不能为空");
        } else if (TextUtils.isEmpty(mParamsDTO.getPassword())) {
            showMsg("新密码不能为空");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        // The loading dialog is hidden in both callbacks. A non-zero status keeps the screen open
        // with the inputs intact for another try.
        showDialogLoading();
        UserApiClient.findPasswdByMobile(this, mParamsDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    finish();
                    showMsg("密码重置成功");
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Keeps CallBack's own error handling, then hides the dialog.
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
