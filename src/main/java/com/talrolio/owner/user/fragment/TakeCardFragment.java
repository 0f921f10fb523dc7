/*
 * Shows the static take-card layout; it sets up no views and loads no data.
 */
package com.talrolio.owner.user.fragment;

import android.view.View;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseFragment;

public class TakeCardFragment extends BaseFragment {

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_my_money_package_take;
    }

    /**
     * Creates the fragment with no arguments, since it reads none.
     */
    public static TakeCardFragment newInstance() {
        return new TakeCardFragment();
    }
}
