/*
 * Displays a fixed layout under a title, with no data loading. createIntent opens it with no
 * extras, and initData stays empty because nothing on the screen changes.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;

public class CashMoneyRuleActivity extends BaseTitleActivity {


    public static Intent createIntent(Context context){
        return new Intent(context, CashMoneyRuleActivity.class);
    }

    @Override
    public void initView() {
        setTitleText("提现规则");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.user_money_ruler_activity_cash;
    }
}
