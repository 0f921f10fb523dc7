/*
 * Hosts the supported-bank list: a titled screen whose container is filled with a single
 * BankListFragment.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.fragment.BankListFragment;

/**
 * 支持银行列表：Activity
 */
public class BankListActivity extends BaseTitleActivity {

    private BankListFragment mFragment;

    @Override
    protected int getContentResId() {
        return R.layout.common_bank_list_activity;
    }

    @Override
    public void initView() {
        setTitleText("支持银行列表");
    }

    @Override
    public void initData() {
        // Reuses mFragment once it is set, so a repeated initData replaces the container with the
        // same instance. createFragment is the one place that decides which fragment is shown.
        if (mFragment == null) {
            mFragment = createFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.bank_list_activity, mFragment).commit();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BankListActivity.class);
    }

    public BankListFragment createFragment() {
        return new BankListFragment();
    }

}
