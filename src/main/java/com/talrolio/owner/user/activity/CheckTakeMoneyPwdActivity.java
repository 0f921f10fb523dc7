/*
 * Asks for the withdrawal password and submits a pending withdrawal. The TakeMoneyDTO arrives as
 * the "takeMoneyDTO" extra; on tapping confirm, the typed text is MD5-hashed into it and sent with
 * takeMoneyApply. A status-0 reply opens TakeMoneyOkActivity with this screen's extras and
 * finishes. The loading dialog is hidden on every reply.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.talrolio.owner.user.utils.MD5;

/**
 * 描述： 验证提现密码界面
 */
public class CheckTakeMoneyPwdActivity extends BaseTitleActivity {
    @Bind(R.id.user_set_take_money_input)
    EditText mPassd;
    @Bind(R.id.user_set_take_money_save)
    Button mCheck;

    @Override
    public void initView() {
        setTitleText("验证提现密码");

        // The activity is the click listener, so taps are routed through onClick by view id.
        mCheck.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_set_take_money_save:
                Intent intent = getIntent();
                if (intent != null) {
                    TakeMoneyDTO takeMoneyDTO = (TakeMoneyDTO) intent.getSerializableExtra("takeMoneyDTO");
                    // The text is hashed as typed, without trimming, unlike
                    // SetTakeMoneyPwdActivity, which trims before hashing.
                    takeMoneyDTO.setPassword(MD5.getMd5(mPassd.getText().toString()));
                    moneyTakeCard(takeMoneyDTO);
                }
                break;
        }
    }

    private void moneyTakeCard(TakeMoneyDTO takeMoneyDTO) {
        showDialogLoading();

        UserApiClient.takeMoneyApply(this, takeMoneyDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                // A non-zero status closes the dialog and keeps the user on this screen with no
                // message.
                if (result.getStatus() != 0) {
                    return;
                }

                setOk();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
                showMsg(msg);
            }
        });
    }

    protected void setOk() {
        Intent intent = getIntent();
        if (intent != null) {
            // The whole extras bundle, DTO included, is forwarded, so the result screen sees the
            // same request data.
            startActivity(TakeMoneyOkActivity.createIntent(this, intent.getExtras()));
            finish();
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_by_card_checkpwd;
    }

    /**
     * The bundle must hold the serialized TakeMoneyDTO under "takeMoneyDTO", since onClick reads
     * it by that key.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CheckTakeMoneyPwdActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
}
