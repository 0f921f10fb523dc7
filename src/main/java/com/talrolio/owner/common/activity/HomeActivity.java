/*
 * Hosts the home screen: a TabHost of three fragments switched by a bottom bar, a title bar, and
 * an advertisement icon. The title bar's left button shows location status and its right button
 * leads to constant-line screens. initData starts a Tencent location request when YncApplication
 * has no longitude, builds the tabs, checks for an app update, and fetches ad and line state
 * through CommonApiClient. Those results land in hasAd and lineState, which later clicks in
 * onClick and baseGoEnsure read to choose between fetching again and opening another activity.
 * EventBus events update lineState, switch tabs and report location names.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.talrolio.owner.R;
import com.talrolio.owner.YncApplication;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.AdBoxDTO;
import com.talrolio.owner.common.entity.AdBoxResult;
import com.talrolio.owner.common.entity.AdBoxResultData;
import com.talrolio.owner.common.entity.LineStateResult;
import com.talrolio.owner.common.eventbus.ChooseTabEvent;
import com.talrolio.owner.common.eventbus.EndLocationEvent;
import com.talrolio.owner.common.eventbus.GrabOrderEvent;
import com.talrolio.owner.common.eventbus.LineStateEvent;
import com.talrolio.owner.common.eventbus.MineOrderEvent;
import com.talrolio.owner.common.fragment.GrabOrderBoxFragment;
import com.talrolio.owner.common.fragment.MineFragment;
import com.talrolio.owner.common.fragment.MineOrderBoxFragment;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.NetUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.UiHelpers;
import com.talrolio.owner.common.utils.UpdateManager;
import com.talrolio.owner.common.widget.MyFragmentTabManager;
import com.talrolio.owner.user.utils.SharePreferencesUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * 主页
 */
public class HomeActivity extends BaseTitleActivity implements TencentLocationListener {
    
    /**
     * Bottom tab labels and their clickable parent layouts. onClick dispatches on the layout ids,
     * while the TextViews only carry the icon and the selected state.
     */
    @Bind(R.id.common_home_tab_order)
    TextView mTabOrder;
    @Bind(R.id.common_home_tab_order_layout)
    LinearLayout mTabOrderLayout;
    @Bind(R.id.common_home_tab_grab_order)
    TextView mTabGrabOrder;
    @Bind(R.id.common_home_tab_grab_order_layout)
    LinearLayout mTabGrabOrderLayout;
    @Bind(R.id.common_home_tab_mine)
    TextView mTabMine;
    @Bind(R.id.common_home_tab_mine_layout)
    LinearLayout mTabMineLayout;
    /**
     * Title-bar ad icon, visible only on the grab-order tab, and the red dot by the right title
     * button, shown while lineState is 1 or 2.
     */
    @Bind(R.id.base_titlebar_advertise)
    ImageView mAdvBoxImg;
    @Bind(R.id.base_titlebar_ensure_red)
    ImageView mEnsureRed;
    /**
     * Parallel arrays: tabs[i] is the TabHost tag for fragment classes[i] with arguments
     * bundles[i]. Indexes 0, 1 and 2 match the positions used by setTextViewSelected. bundles
     * holds three null entries.
     */
    private String[] tabs = {"1", "2", "3"};
    private Class<?>[] classes = {GrabOrderBoxFragment.class, MineOrderBoxFragment.class,
            MineFragment.class};
    private Bundle[] bundles = new Bundle[3];
    private TabHost tabHost;
    private MyFragmentTabManager tabManager;
    private TencentLocationManager mLocationManager;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;     //退出时间
    //状态：0，未获取广告信息，1，有广告，2，无广告，
    private int hasAd;
    private AdBoxResult adBoxResult;
    /**
     * Stays 0 until getLineState succeeds or a LineStateEvent arrives, then becomes 1, 2 or 3.
     * baseGoEnsure and setRightLocation branch on it.
     */
    private int lineState;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }
    
    public static Intent createIntent(Context context, int flags) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(flags);
        return intent;
    }
    /**
     * Adds an isRefresh boolean extra; nothing in this class reads it.
     */
    public static Intent createIntent(Context context, int flags,boolean isRefresh) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(flags);
        intent.putExtra("isRefresh",isRefresh);
        return intent;
    }
    
    @Override
    protected int getContentResId() {
        return R.layout.common_home_activity;
    }
    
    /**
     * Puts the left title button into a disabled locating state until onLocationChanged or an
     * EndLocationEvent re-enables it. Also registers the stored JPush alias; the callback only
     * logs the result code.
     */
    @Override
    public void initView() {
        setTitleText(R.string.common_home_grab_order_title);
        setEnsureDrawable(R.drawable.road_icon);
        mBaseBack.setEnabled(false);
        mBaseBack.setText("定位中...");
        mAdvBoxImg.setVisibility(View.VISIBLE);
        JPushInterface.setAlias(HomeActivity.this, PrefUtils.getInstance(this).getAlias(), new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                LogUtils.i("jpush_result:" + code + ",alias:" + alias);
            }
        });
    }
    
    /**
     * Starts locating only when YncApplication has no longitude cached. The ad and line-state
     * fetches run without a loading dialog. Passing false to getAdvBoxInfo also lets fresh ad data
     * open AdBoxActivity automatically.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(YncApplication.getInstance().getLongitude())) {
            startLocation();
        }
        //初始化TabHost
        initTab();
        mAdvBoxImg.setOnClickListener(this);
        mTabGrabOrderLayout.setOnClickListener(this);
        mTabMineLayout.setOnClickListener(this);
        mTabOrderLayout.setOnClickListener(this);

        //检测App更新
        UpdateManager.updateApp(this);
        getAdvBoxInfo(false);
        getLineState(0);
    }
    
    /**
     * Ignores id and always draws the positioning icon on the left button, sized by ds_50 and
     * ds_60.
     */
    @Override
    protected void setBackDrawable(int id) {
        UiHelpers.setTextViewIcon(this, mBaseBack, R.drawable.icon_positioning_normal,
                R.dimen.ds_50, R.dimen.ds_60, 0);
    }
    
    /**
     * Tapping the left button after a failure re-enters the locating state and requests a new fix.
     */
    @Override
    protected void baseGoBack() {
        mBaseBack.setEnabled(false);
        mBaseBack.setText("定位中...");
        startLocation();
    }
    
    @Override
    public void setEnsureDrawable(int id) {
        UiHelpers.setTextViewIcon(this, mBaseEnsure, id,
                R.dimen.ds_144, R.dimen.ds_144, 1);
    }
    
    /**
     * While lineState is still 0, a tap only fetches the state with a dialog and does not
     * navigate. After that succeeds, a second tap opens AddConstanLineActivity for 1, or
     * CommonLineActivity for 2 or 3.
     */
    @Override
    protected void baseGoEnsure() {
        if(lineState==0){
            getLineState(1);
        }else if(lineState==1){
            startActivity(AddConstanLineActivity.createIntent(this));
        }else if(lineState==2||lineState==3){
            startActivity(CommonLineActivity.createIntent(this));
        }
    }
    
    /**
     * Removes this listener from the location manager before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        stopLocation();
        super.onDestroy();
    }
    
    /**
     * 开始定位
     */
    public void startLocation() {
        // The request asks for updates every 3000 ms without cache. onLocationChanged calls
        // stopLocation after the first callback, though, so each startLocation yields one result.
        // The manager is obtained on the first call and reused afterwards.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        request.setInterval(3000);
        request.setAllowCache(false);
        if (mLocationManager != null) {
            mLocationManager.requestLocationUpdates(request, this);
        } else {
            mLocationManager = TencentLocationManager.getInstance(this);
            mLocationManager.requestLocationUpdates(request, this);
        }
    }
    
    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a positive latitude and longitude pair is written to YncApplication and followed by
        // the event.
        if (error == TencentLocation.ERROR_OK) {
            if (tencentLocation.getLatitude() > 0 && tencentLocation.getLongitude() > 0) {
                YncApplication.getInstance().setLongitude(tencentLocation.getLongitude());
                YncApplication.getInstance().setLatitude(tencentLocation.getLatitude());
                // The GrabOrderEvent is posted from a new thread one second after the coordinates
                // are stored, so the sleep does not block the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(1000);
                        EventBus.getDefault().post(new GrabOrderEvent(false, true, false));
                    }
                }).start();
            }
        } else {
            setLocationFailed(null);
        }
        // Runs after every callback, ending the updates that startLocation requested.
        stopLocation();
    }
    
    /**
     * 定位失败
     */
    private void setLocationFailed(String place) {
        // A null or empty place falls back to the generic network message. The left button is
        // re-enabled, so tapping it calls baseGoBack and retries.
        if (TextUtils.isEmpty(place)) {
            showMsg("定位失败，请检查网络");
        } else {
            showMsg(place);
        }
        mBaseBack.setEnabled(true);
        mBaseBack.setText("定位失败");
    }
    
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        
    }
    
    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }
    
    /**
     * 初始化底部Tab
     */
    private void initTab() {
        Resources rs = getResources();
        //设置每个Tab上方的图标
        mTabGrabOrder.setCompoundDrawables(null,
                getIconDrawabld(rs, R.drawable.common_tab_grab), null, null);
        mTabOrder.setCompoundDrawables(null, getIconDrawabld(rs, R.drawable.common_tab_order), null,
                null);
        mTabMine.setCompoundDrawables(null, getIconDrawabld(rs, R.drawable.common_tab_mine), null,
                null);
        // MyFragmentTabManager attaches the fragment classes to the TabHost under the tabs tags.
        // Then tag "1" is shown and position 0 selected, matching the grab-order title set in
        // initView.
        tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
        tabManager = new MyFragmentTabManager(this, tabHost, android.R.id.tabcontent);
        tabManager.setUpIntent(classes, tabs, bundles);
        tabHost.setCurrentTabByTag(tabs[0]);
        setTextViewSelected(0);
    }
    
    /**
     * 设置每个Tab上方的图标的大小
     */
    private Drawable getIconDrawabld(Resources rs, int iconId) {
        // setCompoundDrawables draws a drawable at its bounds. The size from
        // common_home_tab_icon_width and common_home_tab_icon_height must be set here, or the icon
        // has empty bounds and does not show.
        Drawable drawable = rs.getDrawable(iconId);
        drawable.setBounds(0,
                0,
                getResources().getDimensionPixelSize(R.dimen.common_home_tab_icon_width),
                getResources().getDimensionPixelSize(R.dimen.common_home_tab_icon_height));
        return drawable;
    }
    
    @Override
    public void onClick(View v) {
        // The base class handles its own title-bar clicks first; this switch covers only the ad
        // icon and the three tab layouts.
        super.onClick(v);
        switch (v.getId()) {
            // hasAd 0 means no state has been set yet, so the click fetches again with a dialog. 1
            // opens the ad screen, and 2 only shows the no-activity message.
            case R.id.base_titlebar_advertise:
                if(hasAd==0){
                    getAdvBoxInfo(true);
                }else if(hasAd==1){
                    startActivity(AdBoxActivity.createIntent(this));
                }else if(hasAd==2){
                    showMsg("暂时没有活动信息哦");
                }
                break;
            case R.id.common_home_tab_grab_order_layout:
                // Grab order is the only tab that shows the title-bar buttons and the ad icon. The
                // other tabs hide them through setRightLocation(0).
                EventBus.getDefault().post(new GrabOrderEvent(false, true, true));
                setTitleText(R.string.common_home_grab_order_title);
                setTextViewSelected(0);
                setRightLocation(1);
                tabHost.setCurrentTabByTag(tabs[0]);
                mAdvBoxImg.setVisibility(View.VISIBLE);
                break;
            case R.id.common_home_tab_order_layout:
                EventBus.getDefault().post(new MineOrderEvent(true));
                setTitleText(R.string.common_home_order_title);
                setTextViewSelected(1);
                setRightLocation(0);
                tabHost.setCurrentTabByTag(tabs[1]);
                mAdvBoxImg.setVisibility(View.GONE);
                break;
            case R.id.common_home_tab_mine_layout:
                selectedMine();
                break;
        }
    }
    
    /**
     * Shared by the mine tab click and by a ChooseTabEvent of type ORDER.
     */
    private void selectedMine() {
        setTitleText(R.string.common_home_mine_title);
        setTextViewSelected(2);
        setRightLocation(0);
        tabHost.setCurrentTabByTag(tabs[2]);
        mAdvBoxImg.setVisibility(View.GONE);
    }
    
    /**
     * 切换选中的tab
     */
    private void setTextViewSelected(int postion) {
        // Exactly one label is selected for positions 0 to 2; any other value deselects all three.
        mTabGrabOrder.setSelected(postion == 0);
        mTabOrder.setSelected(postion == 1);
        mTabMine.setSelected(postion == 2);
    }
    
    /**
     * 切换时隐藏或显示标题栏左右按钮
     */
    private void setRightLocation(int postion) {
        // When the buttons are shown, the red dot is turned on unless lineState is 3. With
        // lineState 3, its visibility is left as it was.
        if (postion == 1) {
            mBaseBack.setVisibility(View.VISIBLE);
            mBaseEnsure.setVisibility(View.VISIBLE);
            if (lineState != 3) {
                mEnsureRed.setVisibility(View.VISIBLE);
            }
        } else {
            mBaseBack.setVisibility(View.GONE);
            mBaseEnsure.setVisibility(View.GONE);
            mEnsureRed.setVisibility(View.GONE);
        }
    }

    /**
     * 获得广告信息
     */
    private void getAdvBoxInfo(final boolean isLoding)
    {
        if(isLoding){
            showDialogLoading();
        }
        // The request sends the locally stored "adVersion" as dtvs, together with box id 2.
        AdBoxDTO adBoxDTO = new AdBoxDTO();
        adBoxDTO.setDtvs(SharePreferencesUtil.getInstance(this).getIntData("adVersion"));
        adBoxDTO.setBox_id(2);
        CommonApiClient.getFindAdbox(this, adBoxDTO, new CallBack<AdBoxResultData>() {
            @Override
            public void onSuccess(AdBoxResultData result) {
                hideDialogLoading();
                // With status 0 and data present, the server dtvs is compared with the stored
                // version. Example: stored 3 and server 5, so version 5 and the JSON are saved. A
                // non-empty list then sets hasAd 1 and, on the startup call with NetUtils state 0
                // or 1, opens AdBoxActivity. If the server also sends 3, the cached "adData"
                // decides instead, and a non-empty cached list opens AdBoxActivity only for a
                // click.
                if (0 == result.getStatus()) {
                    //重新获得广告信息dtvs比原来大，使用新的数据，否则使用原来的数据
                    if(result.getResultData()!=null&&result.getResultData().getData()!=null){
                        // Parsed before the version check, so the older cached list is available
                        // in the else branch. It is null when nothing is cached.
                        AdBoxResult adBoxResult = new Gson().fromJson(SharePreferencesUtil.getInstance(getApplicationContext())
                                .getStringData("adData"),AdBoxResult.class);

                        if (result.getResultData().getDtvs() > SharePreferencesUtil.getInstance(getApplicationContext()).getIntData("adVersion")) {
                            SharePreferencesUtil.getInstance(getApplicationContext())
                                    .setDataIn("adVersion", result.getResultData().getDtvs());
                            SharePreferencesUtil.getInstance(getApplicationContext())
                                    .setDataIn("adData", new Gson().toJson(result.getResultData()));
                            if (result.getResultData().getData().size() > 0) {
                                hasAd = 1;
                                if(!isLoding){
                                    int state = NetUtils.getNetStatus(HomeActivity.this);
                                    if(state==0||state==1){
                                        startActivity(AdBoxActivity.createIntent(HomeActivity.this));
                                    }
                                }

                            } else {
                                hasAd = 2;
                                showMsg("暂时没有活动信息哦");
                            }
                        }else{
                            if (adBoxResult != null && adBoxResult.getData().size() > 0) {
                                hasAd = 1;
                                if (isLoding) {
                                    startActivity(AdBoxActivity.createIntent(HomeActivity.this));
                                }
                            }else{
                                hasAd = 2;
                                showMsg("暂时没有活动信息哦");
                            }
                        }

                    }else{
                        hasAd =2;
                        showMsg("暂时没有活动信息哦");
                    }

                }
            }

            // Only hides the dialog. hasAd keeps its value, so an ad click while hasAd is 0
            // fetches again.
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
    /*
     查询定期发往的状态
     */
    public void getLineState(int isLoading){
        // Only 1 shows a loading dialog: baseGoEnsure passes 1 and initData passes 0.
        if(isLoading==1){
            showDialogLoading();
        }
        CommonApiClient.constantLineState(this, new CallBack<LineStateResult>() {
            @Override
            public void onSuccess(LineStateResult lineStateResult) {
                hideDialogLoading();
                if (lineStateResult.getStatus() == 0) {
                    // A server line state other than 1 gives lineState 1. Line state 1 with an
                    // open state other than 1 gives 2, and both equal to 1 gives 3. The value is
                    // posted as a LineStateEvent, and the red dot shows for 1 and 2.
                    if(lineStateResult.getResultData().getLineState()!=1){
                        lineState=1;
                        EventBus.getDefault().post(new LineStateEvent(lineState));
                        mEnsureRed.setVisibility(View.VISIBLE);
                    }else{
                        if(lineStateResult.getResultData().getOpenState()!=1){
                            lineState=2;
                            EventBus.getDefault().post(new LineStateEvent(lineState));
                            mEnsureRed.setVisibility(View.VISIBLE);
                        }else{
                            lineState=3;
                            EventBus.getDefault().post(new LineStateEvent(lineState));
                            mEnsureRed.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // A failure leaves lineState unchanged and shows the busy message.
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                hideDialogLoading();
                showMsg(R.string.msg_http_busy);
            }
        });
    }
    /**
     * Applies a line state from any poster, including getLineState; values other than 1, 2 or 3
     * are ignored. EventBus calls handlers named onEventMainThread on the main thread.
     */
    public void onEventMainThread(LineStateEvent event){
        if(event.getState()==1){
            mEnsureRed.setVisibility(View.VISIBLE);
            lineState=1;
        }else if(event.getState()==2){
            mEnsureRed.setVisibility(View.VISIBLE);
            lineState=2;
        }else if(event.getState()==3){
            mEnsureRed.setVisibility(View.GONE);
            lineState=3;
        }
    }
    /*
     切换到"我的"页面
     */
    public void onEventMainThread(ChooseTabEvent event){
        if (event.getType() == ChooseTabEvent.ORDER) {
            selectedMine();

        }
    }

    /**
     * A successful EndLocationEvent shows its name on the left button and re-enables it. A failed
     * one passes the name to setLocationFailed, which uses it as the message when it is not empty.
     */
    public void onEventMainThread(EndLocationEvent event) {
        if (event.isSuccessed()) {
            mBaseBack.setEnabled(true);
            mBaseBack.setText(event.getName());
        } else {
            setLocationFailed(event.getName());
        }
    }
    
    /**
     * Restarts locating whenever the event's location flag is set, whoever posted it.
     */
    public void onEventMainThread(GrabOrderEvent event) {
        if (event.isLocation()) {
            startLocation();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms finish the activity. Example: with mExitTime 0, a press
        // at t=10000 shows the toast and records 10000. A press at 11500 comes 1500 ms later and
        // finishes. Back is always consumed; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, R.string.touchagin_exit, Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
