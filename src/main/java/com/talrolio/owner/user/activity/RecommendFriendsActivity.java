/*
 * Screen for recommending the app to friends: it shows the user's own invite code from PrefUtils
 * and offers four share targets through a SharePopupWindow. initView builds the popup and
 * registers the activity for clicks and share outcomes, and onClick sends each row to its share
 * method. One row is guarded by a double-click check and an installed-package check. The popup is
 * dismissed whenever the activity resumes, and ShareSDK is stopped on destroy.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.utils.ButtonUtil;
import com.talrolio.owner.user.utils.SharePopupWindow;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明：推荐好友
 */
public class RecommendFriendsActivity extends BaseTitleActivity implements PlatformActionListener {

    @Bind(R.id.user_recommend_qq)
    RelativeLayout mUserRecommendQQ;

    @Bind(R.id.user_recommend_weixin)
    RelativeLayout mUserRecommendWeiXin;

    @Bind(R.id.user_recommend_friend)
    RelativeLayout mUserRecommendFriends;

    @Bind(R.id.user_recommend_qq_zone)
    RelativeLayout mUserRecommendQQZone;

    @Bind(R.id.user_recommend_invite_code)
    TextView mInviteCode;

    /**
     * Created in initView and used by every share click; onResume guards it with a null check.
     */
    private SharePopupWindow share;
    @Override
    protected int getContentResId() {
        return R.layout.user_recommend_friends;
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_recommend_friends);
        mUserRecommendQQ.setOnClickListener(this);
        mUserRecommendWeiXin.setOnClickListener(this);
        mUserRecommendFriends.setOnClickListener(this);
        mUserRecommendQQZone.setOnClickListener(this);
        // Built with the app name resource and a share address; the activity is registered for the
        // outcome callbacks below.
        share = new SharePopupWindow(this,R.string.app_name,"http://dwz.cn/28YHNC");
        share.setPlatformActionListener(this);

    }

    @Override
    public void initData() {
        mInviteCode.setText(PrefUtils.getInstance(this).getSelfInviteCode());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_recommend_weixin:
                // When ButtonUtil.isFastDoubleClick reports a repeat click of this id within the
                // 2000 ms window passed, a message is shown instead of sharing.
                if (ButtonUtil.isFastDoubleClick(v.getId(), 2000L)) {
                    showMsg("亲你点的太快啦……");
                } else {
                    // Sharing starts only when isInstalled finds the target package; otherwise the
                    // user is told it is not installed.
                    if (isInstalled(getApplicationContext())) {
                        share.shareToWeiXin();
                    } else {
                        showMsg("您未安装微信");
                    }
                }

                break;
            // The other three rows call their share method without these guards.
            case R.id.user_recommend_friend:
                share.shareToWeixinFriend();
                break;
            case R.id.user_recommend_qq:
                share.qq();
                break;
            case R.id.user_recommend_qq_zone:
                share.shareToQQZone();
                break;

        }
    }

    // 检查是否安装了微信
    private boolean isInstalled(Context context){
        // Scans the installed packages and stops at the first whose name equals packageName; an
        // empty list gives false.
        boolean hasInstalled=false;
        String packageName = "com.tencent.mm";
        List<PackageInfo> list=context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo p : list) {
            if(packageName!=null&&packageName.equals(p.packageName)) {
                hasInstalled = true;
                break;
            }
        }
        return hasInstalled;
    }
    public static Intent createIntent(Context context) {
        return new Intent(context, RecommendFriendsActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (share != null){
            share.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ShareSDK is stopped after the base class teardown.
        ShareSDK.stopSDK(this);
    }

    /**
     * The three outcome callbacks take no action, so completion, errors and cancels are not shown
     * to the user.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
