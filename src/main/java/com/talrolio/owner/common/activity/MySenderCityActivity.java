package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.fragment.MySenderCityFragment;

/**
 * 展示所有开通的城市
 */
public class MySenderCityActivity extends BaseTitleActivity {

    private MySenderCityFragment mFragment;
    @Override
    protected int getContentResId() {
        return R.layout.opened_city_activity;
    }

    @Override
    public void initView() {
        setTitleText("城市列表");
        
    }

    @Override
    public void initData() {
        // A new fragment is created only when none exists, then put into the city list container;
        // it replaces the one the fragment manager restores after a rotation.
        if (mFragment==null)
            mFragment = createFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.user_opened_city_list,mFragment).commit();
    }

    private MySenderCityFragment createFragment(){
        return MySenderCityFragment.newInstance();
    }

    /**
     * No extras are set, so the city fragment gets no arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MySenderCityActivity.class);
    }
}
