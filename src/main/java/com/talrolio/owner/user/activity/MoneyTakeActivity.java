/*
 * Shows a bank-card withdrawal form for a money package and takes the user from entering an
 * amount, through an SMS code check, to the next screen. The package comes either from the
 * launching intent or from a server request in getData. setData then fills the card and phone
 * fields and enables or greys out the controls, depending on whether withdrawal is allowed and the
 * available balance reaches the minimum. Pressing next runs isValidateForm, which builds
 * takeMoneyDTO. checkSmsCode then has the server check the code, and on success setAction opens
 * one of two screens with moneyPackage and takeMoneyDTO. The onEventMainThread methods redraw the
 * form for a new package and close it for a finish event.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.TimeCountDown;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.dto.ValidateVcodeDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.eventbus.CardFinishEvent;

import java.text.DecimalFormat;

public class MoneyTakeActivity extends BaseTitleActivity {
    @Bind(R.id.take_money_card_info)
    LinearLayout mCardInfo;
    @Bind(R.id.take_money_card_code)
    TextView mCardCode;
    @Bind(R.id.take_money_sum)
    EditText mSum;
    @Bind(R.id.take_money_phone)
    EditText mPhone;
    @Bind(R.id.take_money_sms_code)
    EditText mSmsCode;
    @Bind(R.id.take_money_getvcode)
    TextView mGetVcode;
    @Bind(R.id.take_money_next)
    Button mNext;
    @Bind(R.id.take_money_ruler)
    TextView mRuler;
    /**
     * Null until initData, getData or onEventMainThread sets it. setData, isValidateForm,
     * setAction and the card-info click all read it.
     */
    private MoneyPackage moneyPackage;
    /**
     * Rebuilt on every isValidateForm call and handed on by setAction. Its amount is only set when
     * the entered sum passes all the limits.
     */
    private TakeMoneyDTO takeMoneyDTO;
    private TimeCountDown mTimeCountDown;

    /**
     * The package goes in as a Serializable under the key "moneyPackage", the same key initData
     * reads back.
     */
    public static Intent createIntent(Context context, MoneyPackage moneyPackage) {
        Intent intent = new Intent(context, MoneyTakeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_package_take;
    }

    @Override
    public void initView() {
        setTitleText("银行卡提现");
        // The countdown is tied to the get-code view and is started from its click.
        mTimeCountDown = new TimeCountDown(mGetVcode);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // If the extra is missing or null, the package is fetched from the server instead.
        if (bundle != null && bundle.getSerializable("moneyPackage") != null) {
            moneyPackage = (MoneyPackage) bundle.getSerializable("moneyPackage");
            setData();
        } else {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks only arrive from views that setData or openRule registered. Get-code and next are
        // registered only when withdrawal is enabled.
        switch (v.getId()) {
            case R.id.take_money_card_info:
                startActivity(MoneyCardActivity.createIntent(this, moneyPackage));
                break;
            case R.id.take_money_getvcode:
                VcodeDTO vcodeDTO = new VcodeDTO();
                vcodeDTO.setPhoneNumber(mPhone.getText().toString());
                // The reply is ignored, and the countdown starts as soon as the request is sent,
                // not when it succeeds.
                UserApiClient.getVcode(this, vcodeDTO, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                    }
                });
                mTimeCountDown.start();
                break;
            case R.id.take_money_ruler:
                startActivity(MoneyRuleActivity.createIntent(this, "ruler"));
                break;
            case R.id.take_money_next:
                // The server check of the SMS code only runs after every local check passes.
                if (isValidateForm()) {
                    checkSmsCode();
                }
                break;
        }
    }

    private void getData() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult result) {
                // A non-zero status leaves moneyPackage unset and the form empty, but the loading
                // dialog is still hidden below.
                if (result.getStatus() == 0) {
                    moneyPackage = result.getResultData();
                    setData();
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

    protected void setData() {
        mCardCode.setText(moneyPackage.getBankCode());
        mPhone.setText(PrefUtils.getInstance(this).getPhone());
        // Example: hasWithdraw 2, balance 500, freeze 100, minimum 100 gives 400 >= 100, so the
        // form is enabled and the hint shows 400.00. Any other case leaves the amount field
        // unfocusable and the buttons greyed.
        if (moneyPackage.getHasWithdraw() == 2 && moneyPackage.getBalance() - moneyPackage.getFreeze() >= moneyPackage.getWithdrawLimitBank()) {
            // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 prints
            // as 0.50.
            DecimalFormat df = new DecimalFormat("#0.00");
            mSum.setHint("可提现金额为" + df.format(moneyPackage.getBalance()
                    - moneyPackage.getFreeze()) + "元");
            mGetVcode.setOnClickListener(this);
            mNext.setOnClickListener(this);
            mSum.setFocusableInTouchMode(true);
            mGetVcode.setBackgroundResource(R.drawable.button_little_nor);
            mNext.setBackgroundResource(R.drawable.button_little_nor);
        } else {
            mSum.setFocusable(false);
            mGetVcode.setBackgroundResource(R.drawable.button_little_unedit);
            mNext.setBackgroundResource(R.drawable.button_little_unedit);
        }
        // The flag is cleared before the rule screen opens, so the rule screen opens on its own
        // only once. On that pass, openRule registers the card-info and rule listeners instead of
        // this method.
        if (PrefUtils.getInstance(this).isFirstTakeMoneyRule()) {
            PrefUtils.getInstance(this).setIsFirstTakeMoneyRule(false);
            openRule();
        } else {
            mCardInfo.setOnClickListener(this);
            mRuler.setOnClickListener(this);
        }
    }

    /**
     * The checks run in order: empty amount, above available balance, above the maximum, below the
     * minimum, empty SMS code. The first failure shows its message and returns false. Example:
     * available 400, maximum 5000, minimum 100, input 50 passes the first two checks and stops at
     * the minimum.
     */
    private boolean isValidateForm() {
        boolean validate = false;
        takeMoneyDTO = new TakeMoneyDTO();
        takeMoneyDTO.setFirstOne(moneyPackage.getFirstOne());
        takeMoneyDTO.setBankId(moneyPackage.getBankId());
        if (!mSum.getText().toString().trim().equals("")) {
            long sum = Long.parseLong(mSum.getText().toString().trim());
            if (sum > moneyPackage.getBalance() - moneyPackage.getFreeze()) {
                showMsg("账户余额不足");
            } else if (sum > moneyPackage.getWithdrawMax()) {
                showMsg("最大提现金额为" + moneyPackage.getWithdrawMax() + "元");
            } else if (sum < moneyPackage.getWithdrawLimitBank()) {
                showMsg("最少提现金额为" + moneyPackage.getWithdrawLimitBank() + "元");
            } else {
                // The amount is stored only here, narrowed to int, once all three limits pass.
                takeMoneyDTO.setAmount((int) sum);
                if (TextUtils.isEmpty(mSmsCode.getText().toString().trim())) {
                    showMsg(R.string.sms_validate_hint);
                } else {
                    validate = true;
                }
            }
        } else {
            showMsg("请输入提现金额");
        }
        return validate;
    }

    private void checkSmsCode() {
        showDialogLoading();
        ValidateVcodeDTO validateVcodeDTO = new ValidateVcodeDTO();
        // The phone is read from the field, which setData prefilled from stored preferences but
        // the user can edit.
        validateVcodeDTO.setPhoneNumber(mPhone.getText().toString());
        validateVcodeDTO.setSmsCode(mSmsCode.getText().toString().trim());
        UserApiClient.validateVcode(this, validateVcodeDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    // Only status 0 moves on. Any other status leaves the form as it is and shows
                    // the server's message.
                    setAction();
                } else {
                    // The message shown comes from the server.
                    showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // For a request error, a fixed error string is shown rather than the server's
                // message.
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(R.string.take_money_smscode_error);
            }
        });
    }

    private void openRule() {
        // Waits one second on a new thread, then opens the rule screen and registers the card-info
        // and rule listeners.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                startActivity(MoneyRuleActivity.createIntent(MoneyTakeActivity.this, "ruler"));
                mCardInfo.setOnClickListener(MoneyTakeActivity.this);
                mRuler.setOnClickListener(MoneyTakeActivity.this);
            }
        }).start();
    }

    private void setAction() {
        // If the bank name or address is null or empty, this opens MoneyTakeBankInfoActivity.
        // Otherwise it goes straight to MoneyTakeCheckActivity.
        if (moneyPackage.getBankName() == null || moneyPackage.getBankAddress() == null
                || moneyPackage.getBankName().equals("") || moneyPackage.getBankAddress().equals("")) {
            startActivity(MoneyTakeBankInfoActivity.createIntent(this, moneyPackage, takeMoneyDTO));
        } else {
            startActivity(MoneyTakeCheckActivity.createIntent(this, moneyPackage, takeMoneyDTO));
        }
    }

    /**
     * Replaces the package and reruns setData, which refreshes the fields, the hint and the
     * enabled state.
     */
    public void onEventMainThread(MoneyPackage moneyPackage) {
        this.moneyPackage = moneyPackage;
        setData();
    }

    public void onEventMainThread(CardFinishEvent event) {
        // Any other flag value keeps this screen open.
        if (event.getFlag() == 0) {
            finish();
        }
    }
}
