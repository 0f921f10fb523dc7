/*
 * Runs the bank-card withdrawal screen. On every resume it loads the user's money package and
 * mobile number from the server, fills in the card line and the amount hint, and decides whether
 * the form can be submitted. The package kept by setTackCardData feeds isValidateForm, which
 * builds a fresh TakeMoneyDTO from it and the inputs, then checks the amount against the minimum,
 * the available balance and the maximum. A valid form then goes through checkSmsCode. Only a zero
 * status from that code check opens TakeMoneyCheckActivity with the DTO. A CardFinishEvent with
 * flag 0 closes the screen.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.talrolio.owner.common.utils.TimeCountDown;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.dto.ValidateVcodeDTO;
import com.talrolio.owner.user.entity.MemberResult;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.eventbus.CardFinishEvent;

public class TakeCardActivity extends BaseTitleActivity {

    @Bind(R.id.money_take_by_card_phone)
    TextView mPhone;
    @Bind(R.id.money_take_by_card)
    TextView mCard;
    @Bind(R.id.money_take_by_card_money)
    EditText mMoney;
    @Bind(R.id.money_take_by_card_code)
    EditText mCode;
    @Bind(R.id.money_take_by_card_getvcode)
    TextView mGetVcode;
    @Bind(R.id.money_take_by_card_next)
    Button mNext;
    @Bind(R.id.ll_take_ruler)
    LinearLayout mRuler;
    @Bind(R.id.ll_card_info)
    LinearLayout mCardInfo;

    /**
     * Holds the last loaded package and is replaced on every successful load that onResume starts.
     */
    private MoneyPackage moneyPackage;
    private TimeCountDown mTimeCountDown;
    private boolean isCheckCode;
    /**
     * Rebuilt by each isValidateForm call and sent on by the success path of checkSmsCode.
     */
    private TakeMoneyDTO takeMoneyDTO;

    @Override
    public void initView() {
        setTitleText("银行卡提现");
        mTimeCountDown = new TimeCountDown(mGetVcode);
        // The card-info and rules rows are clickable from the start. The code and next buttons get
        // their listener only after a load shows that the user may withdraw.
        mCardInfo.setOnClickListener(this);
        mRuler.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.money_take_by_card_getvcode:
                VcodeDTO vcodeDTO = new VcodeDTO();
                vcodeDTO.setPhoneNumber(mPhone.getText().toString());
                // The reply is ignored, and the countdown below starts right away without waiting
                // for it.
                UserApiClient.getVcode(this, vcodeDTO, new CallBack<Result>() {
                    
                    @Override
                    public void onSuccess(Result result) {
                        
                    }
                    
                });
                mTimeCountDown.start();
                break;
            case R.id.money_take_by_card_next:
                if (!isValidateForm()) {
                    return;
                }
                // Only a form that passes every local check reaches the server-side code check.
                checkSmsCode();
                break;
            case R.id.ll_take_ruler:
                startActivity(MoneyRuleActivity.createIntent(this, "ruler"));
                break;
            case R.id.ll_card_info:
                startActivity(MoneyCardActivity.createIntent(this, moneyPackage));
                break;
        }
    }

    /**
     * 验证表单数据
     */
    private boolean isValidateForm() {
        boolean isValidate = false;

        // A new DTO is built on every click, so it always holds the current inputs. checkSmsCode
        // later sends this instance.
        takeMoneyDTO = new TakeMoneyDTO();
        // Type 2 marks this request as a card withdrawal, while TakeCashActivity sends type 1.
        takeMoneyDTO.setType(2);
        // The bank info sent is the display text set in setTackCardData, "bankName(bankCode)".
        takeMoneyDTO.setBankInfo(mCard.getText().toString()); // 卡号
        // Needs a loaded package. The next button only gets its listener after one has been
        // stored.
        takeMoneyDTO.setBankAddress(moneyPackage.getBankAddress()); // 开户地址
        takeMoneyDTO.setTakeName(moneyPackage.getCardName()); // 开户姓名
        takeMoneyDTO.setBankId(moneyPackage.getBankId()); // 银行ID
        takeMoneyDTO.setSms_validate(mCode.getText().toString()); // 短信验证码

        if (TextUtils.isEmpty(mMoney.getText().toString())) {
            showMsg("请输入提现金额");
            isValidate = false;
        } else {
            // 如果提现金额.length() > 最大提现金额.toString().length() return
            String takeMoney = mMoney.getText().toString();
            Integer withdraw_limit = moneyPackage.getWithdrawLimit();
            Integer withdraw_max = moneyPackage.getWithdrawMax(); /* 最大提现金额 */
            // Example: with a maximum of 5000 (four digits), input "12345" is rejected here by
            // length before parsing, while "9999" passes on to the numeric checks below.
            if (takeMoney.length() > withdraw_max.toString().length()) {
                showMsg("最大提现金额为" + withdraw_max);
                isValidate = false;
                return isValidate;
            } else {
                takeMoneyDTO.setAmount(Integer.parseInt(takeMoney));
            }
            // The checks run in the order minimum, available balance, maximum, then SMS code, and
            // the first one that fails sets the message.
            if (takeMoneyDTO.getAmount() < withdraw_limit) { // 小于最小提现金额
                showMsg("提现金额必须大于" + withdraw_limit);
                isValidate = false;
            } else if (takeMoneyDTO.getAmount() > (moneyPackage.getBalance() - moneyPackage.getFreeze())) { // 大于当前余额
                showMsg("账户余额不足");
                isValidate = false;
            } else if (takeMoneyDTO.getAmount() > withdraw_max) {
                showMsg("最大提现金额为:" + withdraw_max);
                isValidate = false;
            } else if (TextUtils.isEmpty(takeMoneyDTO.getSms_validate())) {
                showMsg(R.string.user_card_sms_validate_hint);
                isValidate = false;
            } else {
                isValidate = true;
            }
        }
        return isValidate;
    }

    /**
     * 检测短信验证码是否允许提现
     */
    private void checkSmsCode() {
        // The loading dialog is hidden in both callbacks. A non-zero status closes it and shows
        // the server's message.
        showDialogLoading();
        ValidateVcodeDTO validateVcodeDTO = new ValidateVcodeDTO();
        // This is the phone filled in from getUserInfo, the same number the code was requested
        // for.
        validateVcodeDTO.setPhoneNumber(mPhone.getText().toString());
        validateVcodeDTO.setSmsCode(mCode.getText().toString());
        UserApiClient.validateVcode(this, validateVcodeDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    // The DTO travels as a Serializable extra under the key "takeMoneyDTO".
                    bundle.putSerializable("takeMoneyDTO", takeMoneyDTO);
                    startActivity(TakeMoneyCheckActivity.createIntent(getBaseContext(), bundle));
                } else {
                    showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                isCheckCode = false;
                showMsg(msg);
            }
        });
    }

    private void getData() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {

            @Override
            public void onSuccess(MoneyPackageResult result) {
                // A non-zero status keeps the screen's earlier data, and the dialog is hidden in
                // either case.
                if (result.getStatus() == 0) {
                    setTackCardData(result.getResultData());
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }

        });

        // Runs alongside the package request without waiting for it. Its success fills mPhone,
        // which both the SMS code request and the code check read.
        UserApiClient.getUserInfo(this, new CallBack<MemberResult>() {

            @Override
            public void onSuccess(MemberResult result) {
                if (result.getStatus() == 0) {
                    mPhone.setText(result.getResultData().getMobile());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                super.onError(errorCode, msg);
            }

        });
    }

    protected void setTackCardData(MoneyPackage resultData) {
        moneyPackage = resultData;
        // mCard shows "bankName(bankCode)". The same text is later sent as the bank info.
        mCard.setText(resultData.getBankName() + "(" + resultData.getBankCode() + ")");
        // Only a value of 2 opens the amount check below. Any other value shows the once-a-week
        // notice and greys out both buttons.
        if (resultData.getHasWithdraw() == 2) {

            // Example: balance 300, freeze 100 and limit 100 give 200 ≥ 100, so the hint shows 200
            // and the buttons become active. With a freeze of 250, the 50 left is below the limit.
            if ((resultData.getBalance() - resultData.getFreeze()) >= resultData.getWithdrawLimit()) {
                mMoney.setHint("可提现金额为" + (resultData.getBalance() - resultData.getFreeze()) + "元");
                mGetVcode.setOnClickListener(this);
                mNext.setOnClickListener(this);
            } else {
                // The notice is put in as text and the field is made unfocusable, so the user
                // cannot type an amount.
                mMoney.setText("请查看《提现规则》");
                mMoney.setFocusable(false);
                mGetVcode.setBackgroundResource(R.drawable.button_little_unedit);
                mNext.setBackgroundResource(R.drawable.button_little_unedit);
            }
        } else {
            mMoney.setText("每周仅可提现一次");
            mMoney.setFocusable(false);
            mGetVcode.setBackgroundResource(R.drawable.button_little_unedit);
            mNext.setBackgroundResource(R.drawable.button_little_unedit);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_by_card;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TakeCardActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes balance and card after returning from other screens,
        // and can attach the button listeners once the user becomes eligible.
        getData();
    }
    
    /**
     * Receives a CardFinishEvent. Flag 0 closes this screen, and any other flag leaves it open.
     */
    public void onEventMainThread(CardFinishEvent event){
        
        if(event.getFlag() == 0){
            finish();
        }
    }
}
