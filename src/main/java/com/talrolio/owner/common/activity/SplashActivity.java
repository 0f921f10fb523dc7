/*
 * Launch screen. onCreate clears preferences when the installed version name differs from the
 * stored one. initView starts the heartbeat service, and initData starts a fade on the splash
 * image and fetches the voice-code phone number. A background thread waits two seconds and posts
 * ANIM_END to a main-thread handler. The handler picks the next screen (guide, login or home) from
 * preferences and finishes the splash.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseActivity;
import com.talrolio.owner.common.entity.VoiceCodePhoneResult;
import com.talrolio.owner.common.service.HeartbeatService;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

    /**
     * Message code sent by the timer thread; it is the only case the handler acts on.
     */
    public static final int ANIM_END = 10;

    private View mSplashImg;
    /**
     * Bound to the main looper, so navigation and finish run on the UI thread even though the
     * message comes from the timer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ANIM_END:
                    // A splash left with Back routes nowhere.
                    if (isFinishing()) {
                        break;
                    }
                    // When isFirst() returns false, the guide is shown; otherwise the login flag
                    // chooses between login and home.
                    if (!PrefUtils.getInstance(SplashActivity.this).isFirst())
                        startActivity(GuideActivity.createIntent(SplashActivity.this));
                    else {
                        if (!PrefUtils.getInstance(SplashActivity.this).isLogin())
                            startActivity(LoginActivity.createIntent(SplashActivity.this));
                        else {
                            startActivity(HomeActivity.createIntent(SplashActivity.this));
                        }
                    }
                    // Zero animations, so the next screen appears without a transition before the
                    // splash closes.
                    overridePendingTransition(0, 0);
                    finish();
                    break;
            }
        }
    };
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            LogUtils.d("version: " + version + "---" + PrefUtils.getInstance(this).getVersion());
            // clear runs before setVersion so the new version name is not wiped. If reading the
            // package info throws, the reset is skipped.
            if (!version.equals(PrefUtils.getInstance(this).getVersion())) {
                PrefUtils.getInstance(this).clear();
                PrefUtils.getInstance(this).setVersion(version);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 更新友盟在线参数
        MobclickAgent.updateOnlineConfig(this);

        // 强制关闭友盟的开发者模式，debug模式
        MobclickAgent.setDebugMode(false);

        // The preference reset and analytics settings run before super.onCreate.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {

        return R.layout.common_splash_activity;
    }

    @Override
    protected void setStatusBarColor() {

    }

    @Override
    public void initView() {

        // 启动心跳服务
        Intent serviceIntent = new Intent(this,
                HeartbeatService.class);
        // Runs on each launch. If the service is already running, Android delivers another
        // onStartCommand instead of creating a second instance.
        startService(serviceIntent);

    }

    @Override
    public void initData() {

        mSplashImg = findViewById(R.id.common_splash_img);

        // 载入动画
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.splash_fade);

        // The fade starts 1000 ms after the animation begins, and setFillAfter keeps its end
        // state, so the image does not snap back before the 2000 ms timer navigates away.
        animation.setStartOffset(1000);
        animation.setFillAfter(true);

        mSplashImg.setAnimation(animation);

        setVoiceNumber();

        // 在子线程中2秒后，发送完成动画的消息
        new Thread() {
            public void run() {
                try {
                    // The wait is a fixed 2000 ms, independent of the animation's length and of
                    // the phone number request.
                    Thread.sleep(2000);

                    Message msg = new Message();
                    msg.what = ANIM_END;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 获取语音验证码电话号码
     */
    private void setVoiceNumber() {
        CommonApiClient.getVoiceCodePhone(this, new CallBack<VoiceCodePhoneResult>() {
            @Override
            public void onSuccess(VoiceCodePhoneResult result) {
                // Status 0 means success. The stored number is replaced when it differs; PrefUtils
                // answers "" when none is stored, so the first fetch is stored too.
                if (result.getStatus() == 0) {
                    String voiceCodeNumber = PrefUtils.getInstance(SplashActivity.this).getVoiceCodeNumber();
                    if (voiceCodeNumber != null && !voiceCodeNumber.equals(result.getResultData().getTelephone())) {
                        PrefUtils.getInstance(SplashActivity.this).setVoiceCodeNumber(result.getResultData().getTelephone());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                String voiceCodeNumber = PrefUtils.getInstance(SplashActivity.this).getVoiceCodeNumber();
                // A placeholder number is stored only when none is stored yet, so a failed request
                // keeps any number from an earlier successful fetch.
                if (voiceCodeNumber == null || voiceCodeNumber.equals("")) {
                    PrefUtils.getInstance(SplashActivity.this).setVoiceCodeNumber("000-0000000");
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
