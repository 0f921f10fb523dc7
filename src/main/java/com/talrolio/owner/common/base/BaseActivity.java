/*
 * Fixes the setup order for every screen: register in AppManager, set the layout, tint the status
 * bar, bind views, register with EventBus, then initView and initData. onDestroy undoes the
 * registrations and dismisses the shared loading dialog. An ExitAppEvent with isExit true finishes
 * every screen still registered.
 */
package com.talrolio.owner.common.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.talrolio.owner.AppManager;
import com.talrolio.owner.R;
import com.talrolio.owner.common.eventbus.ExitAppEvent;
import com.talrolio.owner.common.interf.IBaseActivity;
import com.talrolio.owner.common.utils.ToastUtils;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 所有界面的基类：布局、控件绑定、事件注册，然后 initView、initData
 */
public abstract class BaseActivity extends FragmentActivity implements IBaseActivity, View.OnClickListener {

    protected SystemBarTintManager tintManager;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // BaseTitleActivity overrides setContentView, so its title bar already exists when
        // ButterKnife binds and when initView runs.
        setContentView(getLayoutResId());
        setStatusBarColor();
        // Binding must follow setContentView, because the views it looks up do not exist before
        // it.
        ButterKnife.bind(this);
        // Registration always succeeds here because onEventMainThread below is a subscriber
        // method, which EventBus 2 calls on the main thread.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed before the window goes away, which avoids a leaked-window error.
        hideDialogLoading();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    /**
     * 状态栏着色
     */
    protected void setStatusBarColor() {
        // Tinting is applied only from KITKAT (API 19) on; on older versions tintManager stays
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.green_light));
        }
    }

    public void onEventMainThread(ExitAppEvent event) {
        if (event.isExit()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showMsg(String msg) {
        ToastUtils.showShort(this, msg);
    }

    public void showMsg(int resId) {
        showMsg(getString(resId));
    }

    public void showDialogLoading() {
        // One dialog is created lazily and then reused for every later show.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        // Showing a dialog on a finishing activity can fail, so show is skipped then, although the
        // dialog is still built.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialogLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
