/*
 * Changes the withdrawal password using the same validation chain as the login-password screen.
 * After validation it sends MD5 hashes of the trimmed old and new values with type 2. On a zero
 * status it closes only this screen; there is no logout or event. Errors hide the dialog, run the
 * default handling and also show the server's message.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.user.dto.PayPwdDTO;
import com.talrolio.owner.user.utils.MD5;

/**
 * 修改提现密码：Activity
 */
public class ChangeTakeMoneyPwdActivity extends BaseTitleActivity {
    @Bind(R.id.user_change_pay_oldpasswd)
    EditText mPayOldpasswd;
    @Bind(R.id.user_change_pay_newpasswd)
    EditText mPayNewpasswd;
    @Bind(R.id.user_change_pay_newpasswd_agin)
    EditText mPayNewpasswdAgin;
    @Bind(R.id.user_save_new_paypwd)
    Button mSaveNewPaypwd;

    @Override
    public void onClick(View v) {
        // The base class receives the click before validation.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_save_new_paypwd:
                // The first failing check decides the single toast. For example, old 123456, new
                // 654321 and repeat 654320 pass every check up to the last one, then show the
                // mismatch message without sending a request.
                if (mPayOldpasswd.getText().toString() != null && mPayOldpasswd.getText().length() != 0) {
                    if (mPayOldpasswd.getText().toString().equals(mPayNewpasswd.getText().toString())) {
                        ToastUtils.showShort(this, "不能输入原密码");
                    } else if (mPayNewpasswd.getText().toString() != null && mPayNewpasswd.getText().length() != 0) {

                        if (mPayNewpasswdAgin.getText().toString() != null
                                && mPayNewpasswdAgin.getText().length() != 0) {
                            if (mPayNewpasswd.getText().toString().equals(mPayNewpasswdAgin.getText().toString())) {
                                getSave();
                            } else {
                                ToastUtils.showShort(this, "密码前后输入不一致");
                            }
                        } else {
                            ToastUtils.showShort(this, "请再次输入新密码");
                        }
                    } else {
                        ToastUtils.showShort(this, "请输入新密码");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入原密码");
                }
                break;
            default:
                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangeTakeMoneyPwdActivity.class);
    }

    /**
     * 更改提现密码
     */
    private void getSave() {
        showDialogLoading();
        PayPwdDTO params = new PayPwdDTO();
        params.setOldPwd(MD5.getMd5(mPayOldpasswd.getText().toString().trim()));
        params.setNewPwd(MD5.getMd5(mPayNewpasswd.getText().toString().trim()));
        // The type field is always 2 for requests from this screen.
        params.setType(2);
        UserApiClient.getChangePayPwd(this, params, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                // A non-zero status hides the dialog but keeps the screen open so the user can try
                // again.
                if (result.getStatus() == 0) {
                    showMsg("修改成功");
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
                // After the default error handling, msg is also shown through showMsg.
                showMsg(msg);
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_my_profile_change_pay_pwd;
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_change_take_money_pwd);

        // Only the save button is given this listener, so onClick's switch acts on that id alone.
        mSaveNewPaypwd.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }
}
