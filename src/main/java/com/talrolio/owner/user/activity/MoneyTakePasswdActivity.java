/*
 * Sets a withdrawal password and, when a withdrawal is pending, submits it right away with the new
 * password. initData takes the MoneyPackage from the extras, or loads it through
 * UserApiClient.getMoneyPackageInfo if it is absent. A save click runs isValidateForm, which
 * builds the PayPwdDTO, and then setTakeMoneyPasswd sends it. On success, setAction reads the
 * TakeMoneyDTO from the extras, fills in the same password and calls takeMoneyApply. The loading
 * dialog opened in setTakeMoneyPasswd stays up across both requests.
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
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.dto.PayPwdDTO;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.eventbus.CardFinishEvent;
import com.talrolio.owner.user.utils.MD5;

import de.greenrobot.event.EventBus;

/**
 * 设置提现密码
 */
public class MoneyTakePasswdActivity extends BaseTitleActivity {
    @Bind(R.id.user_set_take_money_save)
    Button saveTakeMoneyPwd;
    @Bind(R.id.user_set_take_money_input)
    EditText inputFirst;
    @Bind(R.id.user_set_take_money_input_agin)
    EditText inputFirstAgin;
    /**
     * Built anew by each isValidateForm call and read by setTakeMoneyPasswd, so it always carries
     * the latest input.
     */
    private PayPwdDTO mPayPwdDto;//接口需要参数
    private TakeMoneyDTO takeMoneyDTO;
    private MoneyPackage moneyPackage;

    public static Intent createIntent(Context context, MoneyPackage moneyPackage, TakeMoneyDTO takeMoneyDTO) {
        Intent intent = new Intent(context, MoneyTakePasswdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        bundle.putSerializable("takeMoneyDTO", takeMoneyDTO);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Forwards a caller-built bundle. Without a takeMoneyDTO extra, setAction closes the screen
     * after the password is saved instead of submitting a withdrawal.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MoneyTakePasswdActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_set_take_money_pwd;
    }

    @Override
    public void initView() {
        setTitleText("设置提现密码");
        saveTakeMoneyPwd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Only the package is needed at this point; the takeMoneyDTO extra is looked up later, in
        // setAction.
        if(extras != null && extras.getSerializable("moneyPackage") != null) {
            moneyPackage = (MoneyPackage)extras.getSerializable("moneyPackage");
        } else {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_set_take_money_save:
                if (isValidateForm()) {
                    setTakeMoneyPasswd();
                }
                break;

            default:
                break;
        }
    }

    /**
     * On status 0 the fetched package replaces the field. On any other status the field stays
     * null, and setTakeMoneyPasswd then skips updating and posting it.
     */
    private void getData() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    moneyPackage = result.getResultData();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(R.string.msg_http_busy);
            }
        });
    }

    /**
     * Type 1 and the MD5.getMd5 result of the trimmed first input are set before the checks run,
     * so the DTO is ready as soon as this returns true.
     */
    private boolean isValidateForm() {
        mPayPwdDto = new PayPwdDTO();
        mPayPwdDto.setType(1);
        mPayPwdDto.setNewPwd(MD5.getMd5(inputFirst.getText().toString().trim()));
        // Emptiness is tested on the raw text, but equality compares trimmed text. For example, "
        // 123" and "123 " count as equal, and the stored value comes from the trimmed "123".
        if (TextUtils.isEmpty(inputFirst.getText()) || TextUtils.isEmpty(inputFirstAgin.getText())) {
            showMsg("密码不能为空");
            return false;
        } else if (!TextUtils.equals(inputFirst.getText().toString().trim(), inputFirstAgin.getText().toString().trim())) {
            showMsg("两次密码输入不一致");
            return false;
        }
        return true;
    }

    /**
     * The dialog shown here is hidden only on failure; on success it stays visible while setAction
     * starts the withdrawal request.
     */
    private void setTakeMoneyPasswd() {
        showDialogLoading();
        UserApiClient.getChangePayPwd(this, mPayPwdDto, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    // Records locally that a withdrawal password now exists. Setting hasPwd to 1
                    // on the posted package means later flows that check it treat the password as
                    // set.
                    PrefUtils.getInstance(MoneyTakePasswdActivity.this).setIsTakePasswd(true);
                    if (moneyPackage != null) {
                        moneyPackage.setHasPwd(1);
                        EventBus.getDefault().post(moneyPackage);
                    }
                    setAction();
                } else {
                    hideDialogLoading();
                    showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
                showMsg(msg);
            }
        });
    }

    /**
     * Applies MD5.getMd5 to the trimmed first input, the same value just saved as the password, so
     * the withdrawal is sent with that password.
     */
    protected void setAction() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if(extras != null && extras.getSerializable("takeMoneyDTO") != null) {
            takeMoneyDTO = (TakeMoneyDTO)extras.getSerializable("takeMoneyDTO");
        } else {
            // With no pending withdrawal, the screen simply closes once the password is saved.
            finish();
            return;
        }
        takeMoneyDTO.setPassword(MD5.getMd5(inputFirst.getText().toString().trim()));
        takeMoneyApply(takeMoneyDTO);
    }

    /**
     * Works like the submit in MoneyTakeCheckPasswdActivity but opens no dialog of its own; it
     * relies on the one still showing from setTakeMoneyPasswd.
     */
    private void takeMoneyApply(final TakeMoneyDTO takeMoneyDTO) {
        UserApiClient.takeMoneyApply(this, takeMoneyDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                // On status 0 the frozen total grows by the amount, and the package is posted and
                // handed to the success screen. This uses the moneyPackage set by initData or
                // getData.
                if(result.getStatus() == 0) {
                    EventBus.getDefault().post(new CardFinishEvent(0));
                    moneyPackage.setFreeze(moneyPackage.getFreeze() + takeMoneyDTO.getAmount());
                    EventBus.getDefault().post(moneyPackage);
                    startActivity(MoneyTakeSuccessActivity.createIntent(MoneyTakePasswdActivity.this, moneyPackage, takeMoneyDTO));
                    finish();
                } else {
                    showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(msg);
            }
        });
    }
}
