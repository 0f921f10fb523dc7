/*
 * Shows the about-us screen: the installed app version, three rows whose text can be copied, and
 * an icon that starts an update check. initView fills in the version and registers the activity as
 * the click listener for the icon and rows. onClick dispatches on view id and then passes every
 * click on to the base class.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.common.utils.UpdateManager;

/**
 * 关于我们：Activity
 */
public class AboutUsActivity extends BaseTitleActivity {
    @Bind(R.id.setting_aboutus_icon)
    ImageView mIcon;
    @Bind(R.id.user_setting_aboutus_version)
    TextView mGetVersion;
    @Bind(R.id.setting_aboutus_weixin)
    RelativeLayout mCopyWeixin;
    @Bind(R.id.aboutus_weixin)
    TextView mWeixinTv;
    @Bind(R.id.setting_aboutus_weibo)
    RelativeLayout mCopyWeibo;
    @Bind(R.id.aboutus_weibo)
    TextView mWeiboTv;
    @Bind(R.id.setting_aboutus_web)
    RelativeLayout mCopyWeb;
    @Bind(R.id.aboutus_web)
    TextView mWebTv;

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_about_us_activity;
    }

    @Override
    public void initView() {
        setTitleText("关于我们");
        mGetVersion.setText(getVersion());
        mIcon.setOnClickListener(this);
        mCopyWeixin.setOnClickListener(this);
        mCopyWeibo.setOnClickListener(this);
        mCopyWeb.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The clipboard is fetched on every click, including icon taps. This is the older
        // android.text ClipboardManager, whose setText takes plain text.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        switch (v.getId()) {
            case R.id.setting_aboutus_icon:
                ToastUtils.showShort(this, "版本检测中……");
                // The icon forces an update check through UpdateManager instead of only displaying
                // the version.
                UpdateManager.forceUpdateApp(this);
                break;
            case R.id.setting_aboutus_weixin:
                // Each row copies the current text of its paired text view rather than a fixed
                // string, so editing the layout text changes what gets copied.
                clipboard.setText(mWeixinTv.getText());
                ToastUtils.showShort(this, "已复制");
                break;
            case R.id.setting_aboutus_weibo:
                clipboard.setText(mWeiboTv.getText());
                ToastUtils.showShort(this, "已复制");
                break;
            case R.id.setting_aboutus_web:
                clipboard.setText(mWebTv.getText());
                ToastUtils.showShort(this, "已复制");
                break;

        }
        // The base class still receives every click after the switch, including the ones handled
        // here.
        super.onClick(v);
    }

    /**
     * @return version
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return "V" + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
