/*
 * Screen for the user's common routes. It supplies its layout, sets the page title, puts a
 * route-list fragment into its content container, and opens the add-route screen from its button.
 * The fragment is created once per activity instance and reused on later initData calls.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.fragment.CommonLineFragment;

/**
 * Description： 货主用户常用路线activity
 */
public class CommonLineActivity extends BaseTitleActivity {
    
    /**
     * Filled by the view binder. If initView ran before binding, setOnClickListener would hit a
     * null field.
     */
    @Bind(R.id.add_constant_line_bt)
    TextView mAddConstanLine;
    
    private CommonLineFragment mConstanLineFragment;
    
    @Override
    protected int getContentResId () {
        return R.layout.user_constant_line_activity;
    }
    
    /**
     * The intent carries no extras, so the screen needs no input from its caller.
     */
    public static Intent createIntent (Context context) {
        return new Intent(context, CommonLineActivity.class);
    }
    
    /**
     * Public and overridable, so a subclass can place a different CommonLineFragment in the
     * container. initData calls it only while no fragment is held.
     */
    public CommonLineFragment createFragment () {
        return CommonLineFragment.newInstance();
    }
    
    @Override
    public void initView () {
        setTitleText("我的常用路线");
        mAddConstanLine.setOnClickListener(this);
    }
    
    @Override
    public void initData () {
        if (mConstanLineFragment == null) {
            mConstanLineFragment = createFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This replaces the fragment the fragment manager restores after a rotation.
        fragmentTransaction.replace(R.id.constant_fragment_content, mConstanLineFragment).commit();
    }
    
    @Override
    public void onClick (View v) {
        // The base handler runs first. Here only the add button is handled, and every other id
        // falls through.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_constant_line_bt:
                startActivity(AddConstanLineActivity.createIntent(this));
                break;
            default:
                break;
        }
    }
}
