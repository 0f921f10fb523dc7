/*
 * Shows the user's bank card in a single MoneyCardFragment and offers a title-bar action that
 * opens MoneyCardAddActivity to change the card. The MoneyPackage passed through createIntent is
 * read back when the fragment is created and kept for that action.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.fragment.MoneyCardFragment;

public class MoneyCardActivity extends BaseTitleActivity {
    private MoneyPackage moneyPackage;
    protected MoneyCardFragment mFragment;


    public static Intent createIntent(Context context, MoneyPackage moneyPackage) {
        Intent intent = new Intent(context, MoneyCardActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the key "moneyPackage", which createFragment reads back.
        bundle.putSerializable("moneyPackage", moneyPackage);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.base_single_fragment_activity;
    }


    @Override
    public void initView() {
        setTitleText("我的银行卡");
    }

    @Override
    public void initData() {
        // An existing fragment is reused, and replace swaps out whatever single_fragment_content
        // holds.
        if (mFragment == null) {
            mFragment = createFragment();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.single_fragment_content, mFragment)
                .commit();


    }

    public void setEnsure() {
        setEnsureText("换卡");
    }

    @Override
    public void baseGoEnsure() {
        // moneyPackage is set only by createFragment, and it is null here if no extra was found or
        // the fragment was never created.
        startActivity(MoneyCardAddActivity.createIntent(this, MoneyCardAddActivity.CUTCARD, moneyPackage));
    }

    public MoneyCardFragment createFragment() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null && extras.getSerializable("moneyPackage") != null) {
            moneyPackage = (MoneyPackage) extras.getSerializable("moneyPackage");
            return MoneyCardFragment.newInstance(moneyPackage);
        } else {
            return MoneyCardFragment.newInstance(null);
        }
    }
}
