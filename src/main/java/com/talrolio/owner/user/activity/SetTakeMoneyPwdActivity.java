/*
 * Sets a new withdrawal password and, when opened with a pending withdrawal, submits that
 * withdrawal right after. On save, the two fields are checked and the hashed password is sent with
 * getChangePayPwd. On status 0, setAction either applies the "takeMoneyDTO" extra through
 * takeMoneyApply and opens TakeMoneyOkActivity, or just finishes. The loading dialog opened in
 * getSave stays up across both requests and is hidden by the last reply.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.user.dto.PayPwdDTO;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.utils.MD5;

/**
 * 描述：兑现密码
 */
public class SetTakeMoneyPwdActivity extends BaseTitleActivity {

    @Bind(R.id.user_set_take_money_save)
    Button saveTakeMoneyPwd;
    @Bind(R.id.user_set_take_money_input)
    EditText inputFirst;
    @Bind(R.id.user_set_take_money_input_agin)
    EditText inputFirstAgin;

    /**
     * Built in isValidateForm and sent by getSave, so validation must run before each save.
     */
    private PayPwdDTO mPayPwdDto;

    /**
     * Opens the screen for setting the password only; with no DTO extra, setAction finishes after
     * the save.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SetTakeMoneyPwdActivity.class);
    }

    /**
     * With a TakeMoneyDTO under "takeMoneyDTO", a successful save goes straight on to the
     * withdrawal.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SetTakeMoneyPwdActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void initView() {
        setTitleText("设置提现密码");
        saveTakeMoneyPwd.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_set_take_money_pwd;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_set_take_money_save:
                if (isValidateForm()) {
                    getSave();
                }
                break;
        }
    }

    /**
     * The request is filled before the checks run, and it is rebuilt on every tap. Empty fields
     * are rejected first; then the trimmed values must match. For example, "1234" and "1234 " pass
     * as equal.
     */
    private boolean isValidateForm() {
        boolean valid = false;

        mPayPwdDto = new PayPwdDTO();
        mPayPwdDto.setType(1);
        mPayPwdDto.setNewPwd(MD5.getMd5(inputFirst.getText().toString().trim()));

        if (TextUtils.isEmpty(inputFirst.getText()) || TextUtils.isEmpty(inputFirstAgin.getText())) {
            showMsg("密码不能为空");
        } else if (!TextUtils.equals(inputFirst.getText().toString().trim(), inputFirstAgin.getText().toString().trim())) {
            showMsg("两次密码输入不一致");
        } else {
            valid = true;
        }

        return valid;
    }

    private void getSave() {
        showDialogLoading();
        UserApiClient.getChangePayPwd(this, mPayPwdDto, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // On failure the dialog is hidden here. On success it stays open, because
                // setAction may send a second request.
                if (result.getStatus() != 0) {
                    hideDialogLoading();
                    showMsg(result.getMsg());
                    return;
                }

                setAction();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
                showMsg(msg);
            }
        });
    }

    protected void setAction() {
        TakeMoneyDTO takeMoneyDTO = (TakeMoneyDTO) getIntent().getSerializableExtra("takeMoneyDTO");
        //需要提现
        if (takeMoneyDTO!=null){
            // The same trimmed input is hashed again, so the withdrawal uses exactly the password
            // just saved.
            takeMoneyDTO.setPassword(MD5.getMd5(inputFirst.getText().toString().trim()));
            moneyTakeCard(takeMoneyDTO);
        }else{
            // 提现密码是设置 密码
            finish();
        }
    }


    /**
     * No dialog is shown here; the one from getSave is still up and is closed by either reply
     * below.
     */
    private void moneyTakeCard(TakeMoneyDTO takeMoneyDTO) {

        UserApiClient.takeMoneyApply(this, takeMoneyDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                if (result.getStatus() != 0) {
                    showMsg(result.getMsg());
                    return;
                }

                setOk();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(msg);
            }
        });
    }

    protected void setOk() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extras, including the DTO, are forwarded so the result screen gets the
            // withdrawal data.
            startActivity(TakeMoneyOkActivity.createIntent(this, intent.getExtras()));
            finish();
        }
    }
}
