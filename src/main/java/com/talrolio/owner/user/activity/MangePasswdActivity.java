/*
 * Shows the password management menu and opens the matching change or forgotten-password screen
 * for each row tapped. During setup it asks UserApiClient for the money package info and hides the
 * two withdrawal-password rows unless the reply says a withdrawal password is set. A loading
 * dialog stays up while that request runs.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.entity.MoneyPackageResult;

/**
 * 密码管理
 */

public class MangePasswdActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.user_managepwd_change_login_pwd)
    LinearLayout change_login_pwd;
    @Bind(R.id.user_managepwd_change_takemoeny_pwd)
    LinearLayout change_takemoeny_pwd;
    @Bind(R.id.user_managepwd_froget_takemoeny_pwd)
    LinearLayout froget_takemoeny_pwd;

    public static Intent createIntent(Context context) {
        return new Intent(context, MangePasswdActivity.class);
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_managepasswd);
        change_login_pwd.setOnClickListener(this);
        change_takemoeny_pwd.setOnClickListener(this);
        froget_takemoeny_pwd.setOnClickListener(this);
        // Started from initView, so the rows are visible at first and may disappear once the reply
        // arrives.
        isSetPayPwd();//判断是否可以显示提现密码相关

    }

    @Override
    public void initData() {

    }

    /**
     * 是否设置了提现密码
     */
    private void isSetPayPwd() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult data) {
                if (data.getStatus() == 0) {
                    // Only a hasPwd of exactly 1 keeps the rows. A non-zero status skips this
                    // check and leaves them visible.
                    if (data.getResultData().getHasPwd() != 1) {
                        setInitView();
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed request hides the rows, the same as when no withdrawal password is set.
                setInitView();
                hideDialogLoading();
            }
        });
    }

    private void setInitView() {
        // GONE takes the rows out of the layout, so the remaining rows close up.
        change_takemoeny_pwd.setVisibility(View.GONE);
        froget_takemoeny_pwd.setVisibility(View.GONE);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_my_profile_pwdmanage;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each case opens the screen for the row with that id. An id with no case does nothing.
        switch (view.getId()) {
            case R.id.user_managepwd_change_login_pwd:
                startActivity(ChangePasswdActivity.createIntent(this));
                break;
            case R.id.user_managepwd_forget_login_pwd:
                startActivity(ForgetPasswordActivity.createIntent(this));
                break;
            case R.id.user_managepwd_change_takemoeny_pwd:
                startActivity(ChangeTakeMoneyPwdActivity.createIntent(this));
                break;
            case R.id.user_managepwd_froget_takemoeny_pwd:
                startActivity(ForgetTakeMoneyPwdActivity.createIntent(this));
                break;
            default:
                break;
        }
    }
}
