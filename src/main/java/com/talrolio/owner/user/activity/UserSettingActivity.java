/*
 * Settings screen that loads the stored push preference into a switch and shows whether location
 * is on. Taps on each row go to password change, the app-store rating page, a feedback web page,
 * the about page, a dialog for calling the service line, or sign-out. Turning the switch saves the
 * choice locally and sends a work state to the server. Sign-out asks the server first. Only on
 * status 0 does it clear the push alias, mark the user logged out, post an ExitAppEvent and open
 * the login screen. The @Bind fields must be bound before initView and initData dereference them.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.talrolio.owner.R;
import com.talrolio.owner.common.activity.BrowserActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.MessageDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.eventbus.ExitAppEvent;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.SystemUtils;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.common.widget.CustomDialog;
import com.talrolio.owner.common.widget.UISwitchButton;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class UserSettingActivity extends BaseTitleActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.user_setting_quit) RelativeLayout mUserQuit;
    @Bind(R.id.my_user_setting_switchbtn) UISwitchButton mUserSendSwitchButton;
    @Bind(R.id.uset_setting_change_pwd_ll) RelativeLayout mChangePwdll;
    @Bind(R.id.user_setting_take_score) RelativeLayout mScore;
    @Bind(R.id.user_setting_advise_relativelayout) RelativeLayout mAdvise;
    @Bind(R.id.user_setting_about_relativelayout) View mAboutUs;
    @Bind(R.id.user_setting_about_service_call) RelativeLayout mServiceCall;
    @Bind(R.id.user_setting_location_open) TextView mLocationOpen;
    /**
     * Mirrors the stored push preference: initData reads it from PrefUtils and setSendSwitch
     * overwrites it.
     */
    boolean msgIsSend = false;
    /**
     * Stays true until initData asks SystemUtils, and is used only to choose the label text.
     */
    private boolean isLocationOpen = true;

    @Override
    public void initView() {
        mUserQuit.setOnClickListener(this);
        // The switch gets a checked-change listener instead of a click listener. mLocationOpen
        // gets no listener, so it only displays state.
        mUserSendSwitchButton.setOnCheckedChangeListener(this);
        mChangePwdll.setOnClickListener(this);
        mScore.setOnClickListener(this);
        mAdvise.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
        mServiceCall.setOnClickListener(this);

    }

    @Override
    public void initData() {
        setTitleText("设置");
        msgIsSend = PrefUtils.getInstance(this).isMsgSend();
        mUserSendSwitchButton.setChecked(msgIsSend);
        isLocationOpen = SystemUtils.isLocationOPen(this);
        if (isLocationOpen) {
            mLocationOpen.setText("已开启");
        } else {
            mLocationOpen.setText("未开启");
        }
    }

    @Override protected int getContentResId() {
        return R.layout.user_setting_activity;
    }

    /**
     * Dispatches on the view id, and ids that match no case do nothing here. Every click, matched
     * or not, is then passed on to the base class's onClick as well.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uset_setting_change_pwd_ll:
                startActivity(MangePasswdActivity.createIntent(this));
                break;
            case R.id.user_setting_take_score:// 评分
                try {
                    // The market: scheme asks an installed store app to open this package's page.
                    // If no app can handle it, startActivity throws, and the catch shows a message
                    // instead of crashing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg("未检测到匹配的应用市场");
                }
                break;
            case R.id.user_setting_advise_relativelayout:// 意见反馈
                startActivity(BrowserActivity
                        .createIntent(this, "意见反馈", "http://www.app.example/api/feedBack.html"));
                break;
            case R.id.user_setting_about_relativelayout:
                startActivity(AboutUsActivity.createIntent(this));
                break;
            case R.id.user_setting_about_service_call:
                this.showDialog();
                break;
            case R.id.user_setting_quit:// 退出登录
                loginOut();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Builds a confirm dialog with the service number and opening hours. Confirm starts
     * ACTION_DIAL, which only opens the dialer with the number filled in and places no call
     * itself. Both buttons dismiss the dialog.
     */
    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("0100-5550100");
        builder.setMessage("服务时间\n周一到周日8:00-19:00");

        // 设置Positive按钮资料
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01005550100"));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // 设置Negative按钮资料
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // 产生一个Dialog
        builder.create().show();
    }

    /**
     * Saves the new choice locally, then maps it to a work state: checked sends 1 and unchecked
     * sends 2. It sends that state through UserApiClient.MessagePush. The preference and msgIsSend
     * change before the request and are not rolled back on error, so the local setting can differ
     * from the server's.
     */
    public void setSendSwitch(boolean ischecked) {
        PrefUtils.getInstance(this).setMsgSend(ischecked);
        msgIsSend = ischecked;
        MessageDTO paramsType = new MessageDTO();
        if (ischecked) {
            paramsType.setWorkState(1);
            ToastUtils.showShort(this, "启动推送");
        } else {
            paramsType.setWorkState(2);
            ToastUtils.showShort(this, "关闭推送");
        }
        UserApiClient.MessagePush(this, paramsType, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {

                }
            }

            @Override public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * Shows a loading dialog that is hidden on the success path and the error path alike. Any
     * status other than 0 just hides the loader and leaves the user logged in locally.
     */
    private void loginOut() {
        showDialogLoading();
        UserApiClient.signOut(this, new CallBack<Result>() {
            @Override public void onSuccess(Result data) {
                if (data.getStatus() == 0) {
                    // Setting an empty alias detaches this device from the user's alias in JPush.
                    // The callback only logs the result code and alias.
                    JPushInterface.setAlias(UserSettingActivity.this, "", new TagAliasCallback() {
                        @Override public void gotResult(int i, String s, Set<String> set) {
                            LogUtils.i("jpush_result:" + i + ",alias:" + s);
                        }
                    });
                    PrefUtils.getInstance(UserSettingActivity.this).setIsLogin(false);
                    // The event is posted before the login screen starts, so subscribed screens
                    // can react to the exit. finish then closes this screen.
                    EventBus.getDefault().post(new ExitAppEvent(true));
                    startActivity(LoginActivity.createIntent(UserSettingActivity.this));
                    finish();
                }
                // Runs after finish on the success branch too, so the loader is always dismissed
                // once the server answers.
                hideDialogLoading();

            }

            @Override public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
    /**
     * Prefixes the installed versionName with "V", so "1.2" becomes "V1.2". If the package lookup
     * throws, it returns an empty string.
     */
    public String getVersion() {
        String version = "";
        String versionText;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            version = pi.versionName;
            versionText = "V"+version;
        } catch (Exception e) {
            e.printStackTrace();
            versionText = "";
        }
        return versionText;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, UserSettingActivity.class);
    }


    /**
     * Only the push switch is acted on, and any other button's change is ignored.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.my_user_setting_switchbtn:
                setSendSwitch(isChecked);
                break;
            default:
                break;
        }
    }
}
