/*
 * Shows the bank card, account holder and amount of a pending withdrawal, and lets the user go on
 * to the password step. The MoneyPackage and TakeMoneyDTO arrive as serializable extras under the
 * keys "moneyPackage" and "takeMoneyDTO". initData reads them into fields, and setAction forwards
 * them unchanged to the next screen. That screen is chosen by the package's hasPwd flag, and a
 * CardFinishEvent with flag 0 arriving on the event bus closes this screen.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.eventbus.CardFinishEvent;

/**
 * 提现确认页面
 */
public class MoneyTakeCheckActivity extends BaseTitleActivity {
    @Bind(R.id.take_money_check_bank_info)
    TextView mBankInfo;
    @Bind(R.id.take_money_check_bank_address)
    TextView mBankAddress;
    @Bind(R.id.take_money_check_name)
    TextView mName;
    @Bind(R.id.take_money_check_amount)
    TextView mAmount;
    @Bind(R.id.take_money_check_next)
    Button mNext;
    private MoneyPackage moneyPackage;
    private TakeMoneyDTO takeMoneyDTO;


    /**
     * The two extra keys used here must match the ones initData reads back. Every screen in this
     * flow uses the same keys.
     */
    public static Intent createIntent(Context context, MoneyPackage moneyPackage, TakeMoneyDTO takeMoneyDTO) {
        Intent intent = new Intent(context, MoneyTakeCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        bundle.putSerializable("takeMoneyDTO", takeMoneyDTO);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_check;
    }

    @Override
    public void initView() {
        setTitleText("提现确认");

        mNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if(extras != null && extras.getSerializable("moneyPackage") != null && extras.getSerializable("takeMoneyDTO") != null) {
            moneyPackage = (MoneyPackage)extras.getSerializable("moneyPackage");
            takeMoneyDTO = (TakeMoneyDTO)extras.getSerializable("takeMoneyDTO");
            // The card label is the bank name followed by the last four characters of the bank
            // code in brackets; for example, a code of 0000111122223333 shows "(3333)".
            mBankInfo.setText(moneyPackage.getBankName() + "(" + moneyPackage.getBankCode().substring(moneyPackage.getBankCode().length()-4, moneyPackage.getBankCode().length()) + ")");
            mBankAddress.setText(moneyPackage.getBankAddress());
            mName.setText(moneyPackage.getCardName());
            mAmount.setText(String.valueOf(takeMoneyDTO.getAmount()));

        }else {
            // If either extra is missing, the screen closes and shows the failure message instead
            // of rendering a partial form.
            finish();
            showMsg(R.string.msg_action_failed);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.take_money_check_next:
                setAction();
                break;

            default:
                break;
        }
    }

    /**
     * Only a hasPwd value of exactly 1 leads to the password verification screen; any other value
     * opens the screen that first sets a password. Both screens receive the two objects held since
     * initData.
     */
    protected void setAction() {
        if(moneyPackage.getHasPwd() == 1) {
            startActivity(MoneyTakeCheckPasswdActivity.createIntent(this, moneyPackage, takeMoneyDTO));
        } else {
            startActivity(MoneyTakePasswdActivity.createIntent(this, moneyPackage, takeMoneyDTO));
        }
    }

    /**
     * Flag 0 is posted after a successful withdrawal and when leaving the success screen; here it
     * closes this confirmation screen so that going back does not return to it. Events with other
     * flags are ignored.
     */
    public void onEventMainThread(CardFinishEvent event) {
        if(event.getFlag() == 0) {
            finish();
        }
    }
}
