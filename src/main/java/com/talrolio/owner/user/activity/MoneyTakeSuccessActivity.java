/*
 * Shows the result of a completed withdrawal: the bank label and amount taken from the
 * MoneyPackage and TakeMoneyDTO extras. The views are filled in initView, so initData has nothing
 * left to do. Going back posts a CardFinishEvent with flag 0 before the base handling runs, while
 * the confirm button only finishes this screen.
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

import de.greenrobot.event.EventBus;

/**
 * 提现成功页面
 */
public class MoneyTakeSuccessActivity extends BaseTitleActivity {
    @Bind(R.id.take_money_success_bankinfo)
    TextView mBankInfo;
    @Bind(R.id.take_money_success_amount)
    TextView mAmount;
    @Bind(R.id.take_money_success_confirm)
    Button mConfirm;

    public static Intent createIntent(Context context, MoneyPackage moneyPackage, TakeMoneyDTO takeMoneyDTO) {
        Intent intent = new Intent(context, MoneyTakeSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        bundle.putSerializable("takeMoneyDTO", takeMoneyDTO);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_success;
    }

    @Override
    public void initView() {
        setTitleText("提现成功");
        mConfirm.setOnClickListener(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Both extras must be present. If either is missing, the labels keep their layout text and
        // the screen still opens.
        if(extras != null && extras.getSerializable("moneyPackage") != null && extras.getSerializable("takeMoneyDTO") != null) {
            MoneyPackage moneyPackage = (MoneyPackage)extras.getSerializable("moneyPackage");
            TakeMoneyDTO takeMoneyDTO = (TakeMoneyDTO)extras.getSerializable("takeMoneyDTO");
            // Uses the same label format as the confirmation screen: the bank name with the last
            // four characters of the bank code in brackets, so a code of 0000111122223333 shows
            // "(3333)".
            mBankInfo.setText(moneyPackage.getBankName() + "(" + moneyPackage.getBankCode().substring(moneyPackage.getBankCode().length()-4, moneyPackage.getBankCode().length()) + ")");
            mAmount.setText(String.valueOf(takeMoneyDTO.getAmount()));
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Posting flag 0 first lets a confirmation screen that is still listening close itself, so
     * going back from here does not land on it.
     */
    @Override
    protected void baseGoBack() {
        EventBus.getDefault().post(new CardFinishEvent(0));
        super.baseGoBack();
    }

    /**
     * The confirm button finishes without posting the event; only baseGoBack sends it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.take_money_success_confirm:
                finish();
                break;

            default:
                break;
        }
    }
}
