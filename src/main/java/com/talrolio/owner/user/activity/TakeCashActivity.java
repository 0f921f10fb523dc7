/*
 * Runs the cash withdrawal screen. It shows the name passed in the intent and the stored phone,
 * reloads the money package on each resume, and lets the user submit an amount. setData keeps the
 * package for its limits but takes the spendable balance and the eligibility flag from the
 * launching intent. On OK, isValidateForm builds a type 1 TakeMoneyDTO and checks the amount
 * against the minimum, the balance and the maximum. Only a valid form is sent by moneyTakeCash,
 * and a zero status closes the screen.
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
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;

public class TakeCashActivity extends BaseTitleActivity implements TextWatcher {

    @Bind(R.id.money_take_by_cash_name)
    TextView mName;
    @Bind(R.id.money_take_by_cash_phone)
    TextView mPhone;
    @Bind(R.id.money_take_by_cash_money)
    EditText mMoney;
    @Bind(R.id.money_take_by_cash_ok)
    Button mOk;
    @Bind(R.id.tv_ruler)
    TextView mRuler;
    int takeState, takeFlag;
    MoneyPackage moneyPackage;
    private TakeMoneyDTO takeMoneyDTO;
    /**
     * Taken from the intent's "currentBalance" extra in setData, not from the loaded package, and
     * isValidateForm compares the amount against it.
     */
    private double balance;

    /**
     * The bandId argument is stored under the key "bankId", which setData reads as the eligibility
     * flag. A value of 2 enables withdrawal.
     */
    public static Intent createIntent(Context context, String name, String phone, double currentBalance, int bandId) {
        Intent intent = new Intent(context, TakeCashActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("currentBalance", currentBalance);
        intent.putExtra("bankId", bandId);
        return intent;
    }

    @Override
    public void initView() {
        setTitleText("现金提现");
        // The phone comes from stored preferences, not from a server call.
        mPhone.setText(PrefUtils.getInstance(this).getPhone());
        mRuler.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.money_take_by_cash_ok:
                if (!isValidateForm()) {
                    return;
                }
                moneyTakeCash();
                break;
            case R.id.tv_ruler:
                startActivity(CashMoneyRuleActivity.createIntent(this));
                break;
        }

    }

    /**
     * Sends the DTO built by the last isValidateForm call. A non-zero status only hides the dialog
     * and keeps the screen open.
     */
    private void moneyTakeCash() {
        showDialogLoading();
        UserApiClient.takeMoneyApply(this, takeMoneyDTO, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    // The activity finishes before the success message is shown.
                    TakeCashActivity.this.finish();
                    showMsg("提现成功");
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
     * 验证表单数据
     */
    private boolean isValidateForm() {
        boolean isValidate = false;
        takeMoneyDTO = new TakeMoneyDTO();
        // Type 1 marks a cash withdrawal, and only type and amount are filled in on this screen.
        takeMoneyDTO.setType(1);

        if (TextUtils.isEmpty(mMoney.getText().toString())) {
            showMsg("请输入提现金额");
            isValidate = false;
        } else {
            String takeMoney = mMoney.getText().toString();
            Integer withdraw_limit = moneyPackage.getWithdrawLimit();
            Integer withdraw_max = moneyPackage.getWithdrawMax();
            // Example: a maximum of 3000 has four digits, so "10000" is refused by length and
            // never parsed, while "2500" goes on to the numeric checks.
            if (takeMoney.length() > withdraw_max.toString().length()) {
                showMsg("最大提现金额为" + withdraw_max);
                isValidate = false;
                return isValidate;
            } else {
                takeMoneyDTO.setAmount(Integer.parseInt(takeMoney));
            }
            if (takeMoneyDTO.getAmount() < withdraw_limit) { // 小于最小提现金额
                showMsg("提现金额必须大于" + withdraw_limit);
                isValidate = false;
            } else if (takeMoneyDTO.getAmount() > balance) { // 大于当前余额
                showMsg("账户余额不足");
                isValidate = false;
            } else if (takeMoneyDTO.getAmount() > withdraw_max) {
                showMsg("最大提现金额为" + withdraw_max);
                isValidate = false;
            } else {
                isValidate = true;
            }
        }
        return isValidate;
    }

    protected void setData(MoneyPackage resultData) {
        moneyPackage = resultData;
        Intent intent = getIntent();
        mName.setText(intent.getStringExtra("name"));

        // A missing "bankId" extra defaults to 1, which takes the once-a-week branch. A missing
        // balance defaults to 0.
        if (intent.getIntExtra("bankId", 1) == 2) {
            balance = intent.getDoubleExtra("currentBalance", 0);
            if (balance >= resultData.getWithdrawLimit()) {
                mMoney.setHint("可提现金额为 " + balance + "元");
                // Only this branch attaches the OK listener, so a first load that is not eligible
                // leaves the button without this handler.
                mOk.setOnClickListener(this);
            } else {
                mMoney.setText("请查看《提现规则》");
                mMoney.setFocusable(false);
                mOk.setBackgroundResource(R.drawable.button_little_unedit);
            }
        } else {
            mMoney.setText("每周仅可提现一次");
            mMoney.setFocusable(false);
            mOk.setBackgroundResource(R.drawable.button_little_unedit);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_by_cash;
    }

    private void getData() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {

            @Override
            public void onSuccess(MoneyPackageResult result) {
                if (result.getStatus() == 0) {
                    setData(result.getResultData());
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume reruns setData, which can attach the OK listener once the
        // intent's flag and balance allow it.
        getData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mMoney.getText().length() > 6) {
            return;
        }

    }

}
