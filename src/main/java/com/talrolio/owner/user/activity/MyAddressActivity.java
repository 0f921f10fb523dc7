/*
 * Hosts the address list, a MyAddressFragment, in a single-fragment layout whose title bar has an
 * add icon; tapping that icon opens MyAddAddressActivity.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.fragment.MyAddressFragment;

/**
 * 通讯录管理列表
 *
 */
public class MyAddressActivity extends BaseTitleActivity {
    /**
     * Supplied by createFragment, which a subclass can override to provide a different fragment.
     */
    protected MyAddressFragment mFragment;

    /**
     * A new fragment is created only when none is held. It replaces the one the fragment manager
     * restores after a recreation.
     */
    @Override
    public void initData() {
        if (mFragment == null) {
            mFragment = createFragment();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.single_fragment_content, mFragment)
                .commit();
    }


    @Override
    protected int getContentResId() {
        return R.layout.base_single_fragment_activity;
    }

    @Override
    public void initView() {
        setTitleText("地址簿");
        setEnsureDrawable(R.drawable.user_address_icon_add);
    }

    public MyAddressFragment createFragment() {
        return MyAddressFragment.newInstance();
    }

    /**
     * Runs the base behaviour first, then opens the new-address screen.
     */
    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        startActivity(MyAddAddressActivity.createIntent(this));
    }

    public static Intent createIntent(Context context){
        return new Intent(context,MyAddressActivity.class);
    }

    /**
     * Builds the same intent as the one-argument form, plus the int from under the key "from".
     * Nothing in this class reads that value back.
     */
    public static Intent createIntent(Context context,int from){
        Intent intent=new Intent(context,MyAddressActivity.class);
        intent.putExtra("from",from);
        return intent;
    }
}
