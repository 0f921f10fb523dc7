/*
 * Verifies an existing withdrawal password and submits the withdrawal. initData reads the
 * MoneyPackage and TakeMoneyDTO from the intent extras. On a confirm click, isValidateForm writes
 * the entered password into the DTO, and only after that does takeMoneyApply send it through
 * UserApiClient. A successful reply notifies other screens over the event bus, adds the amount to
 * the package's frozen balance, and moves on to the success screen.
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
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.eventbus.CardFinishEvent;
import com.talrolio.owner.user.utils.MD5;

import de.greenrobot.event.EventBus;

/**
 * 提现密码确认页面
 */
public class MoneyTakeCheckPasswdActivity extends BaseTitleActivity {
    @Bind(R.id.take_money_check_passwd)
    EditText mPasswd;
    @Bind(R.id.take_money_check_passwd_confirm)
    Button mConfirm;
    private MoneyPackage moneyPackage;
    private TakeMoneyDTO takeMoneyDTO;

    public static Intent createIntent(Context context, MoneyPackage moneyPackage, TakeMoneyDTO takeMoneyDTO) {
        Intent intent = new Intent(context, MoneyTakeCheckPasswdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        bundle.putSerializable("takeMoneyDTO", takeMoneyDTO);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_check_passwd;
    }

    @Override
    public void initView() {
        setTitleText("验证提现密码");

        mConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if(extras != null && extras.getSerializable("moneyPackage") != null && extras.getSerializable("takeMoneyDTO") != null) {
            moneyPackage = (MoneyPackage)extras.getSerializable("moneyPackage");
            takeMoneyDTO = (TakeMoneyDTO)extras.getSerializable("takeMoneyDTO");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.take_money_check_passwd_confirm:
                if(isValidateForm()) {
                    takeMoneyApply(takeMoneyDTO);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns false with a message when the field is empty. Otherwise it stores the MD5.getMd5
     * result of the untrimmed text into the shared takeMoneyDTO, so the submit that follows
     * depends on this check having run.
     */
    public boolean isValidateForm() {
        if(TextUtils.isEmpty(mPasswd.getText().toString())) {
            showMsg("密码不能为空");
            return false;
        } else {
            takeMoneyDTO.setPassword(MD5.getMd5(mPasswd.getText().toString()));
        }
        return true;
    }

    private void takeMoneyApply(final TakeMoneyDTO takeMoneyDTO) {
        showDialogLoading();
        UserApiClient.takeMoneyApply(this, takeMoneyDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                // Status 0 is the only success case; any other status keeps the user on this
                // screen and shows the server message.
                if(result.getStatus() == 0) {
                    // Flag 0 tells listening screens, such as the confirmation screen, to finish.
                    EventBus.getDefault().post(new CardFinishEvent(0));
                    // The amount is added to the frozen total locally, and the updated package is
                    // posted for subscribers; for example, a freeze of 100 plus an amount of 50
                    // becomes 150.
                    moneyPackage.setFreeze(moneyPackage.getFreeze() + takeMoneyDTO.getAmount());
                    EventBus.getDefault().post(moneyPackage);
                    // The success screen gets the updated package rather than the one first
                    // received. This screen then finishes so it cannot be returned to.
                    startActivity(MoneyTakeSuccessActivity.createIntent(MoneyTakeCheckPasswdActivity.this, moneyPackage, takeMoneyDTO));
                    finish();
                } else {
                    showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The loading dialog is hidden before the base error handling runs and the message
                // is shown.
                hideDialogLoading();
                super.onError(errorCode, msg);
                showMsg(msg);
            }
        });
    }
}
