/*
 * Shows the guide layout until the start button is pressed. The button stores true through
 * PrefUtils.setisFirst, opens LoginActivity and closes this screen.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseActivity;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.activity.LoginActivity;

/**
 * 引导页：第一次启动时显示，看过后记下，之后启动页直接进入登录
 */
public class GuideActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_guide_activity;
    }

    @Override
    public void initView() {
        // The activity itself is the listener, because BaseActivity implements OnClickListener.
        findViewById(R.id.common_guide_start).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.common_guide_start) {
            PrefUtils.getInstance(this).setisFirst(true);
            startActivity(LoginActivity.createIntent(this));
            // Finishing takes the guide off the back stack, so pressing back from login does not
            // return here.
            finish();
        }
    }
}
