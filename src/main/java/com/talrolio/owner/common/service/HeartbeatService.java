/*
 * Background service that keeps reporting the device location to the server while the user is
 * logged in. Only the first onStartCommand starts a worker thread running run() and a
 * HandlerThread whose looper drives ServiceHandler. Every 100 seconds the worker checks the login
 * flag and the stored token and, if both are set, posts a message. The handler then asks the
 * Tencent location manager for updates. The first callback posts the coordinates through
 * CommonApiClient and removes the updates again. onDestroy interrupts the worker, stops updates
 * and quits the looper.
 */
package com.talrolio.owner.common.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.List;

/**
 * 标题:HeartbeatService 后台定位服务
 **/

public class HeartbeatService extends Service implements Runnable, TencentLocationListener {
    private ServiceHandler mServiceHandler;
    private Looper mServiceLooper;
    private Thread mThread;
    /**
     * Counts report requests since the last successful upload. run() resets it once it passes 3,
     * and a zero-status upload resets it too.
     */
    public int count = 0;
    private Context context;
    private TencentLocationManager mLocationManager;
    /**
     * A successful upload sets this back to true, and run() clears it after its task check.
     */
    private boolean isTip = true;

    private class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message starts a new one-shot location request, and onLocationChanged removes
            // it after the first result.
            startLocation();
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                // After four requested reports with no successful upload between them, the counter
                // goes back to 0. If isTip is set, the top running tasks are then checked.
                if (count > 3) {
                    count = 0;
                    if (isTip) {
                        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(3);
                        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                            if (taskInfo.topActivity.getPackageName().equals(
                                    "com.talrolio.owner")) {// 包名验证
                                break;
                            }
                        }
                        isTip = false;
                    }
                }
                // The sleep comes before the checks, so the first report is requested 100 seconds
                // (1000 * 100 ms) after start, and each later one 100 seconds after that.
                Thread.sleep(1000 * 100);
                if (isLogin()) {
                    String token = getToken();

                    // The token itself is masked in the log, which shows only whether it is empty.
                    LogUtils.i("token:" + (TextUtils.isEmpty(token) ? "empty" : "***"));
                    if (!TextUtils.isEmpty(token)) {
                        Message msg = mServiceHandler.obtainMessage();
                        mServiceHandler.sendMessage(msg);
                        // This counts requests, not uploads; only the upload callback brings it
                        // back down.
                        count++;
                    }
                }
            } catch (InterruptedException e) {
                // onDestroy interrupts the thread: the reports end with the service.
                return;
            }
        }

    }

    public void stopLocation() {
        // Passing this listener removes every update that startLocation registered.
        mLocationManager.removeUpdates(this);
    }

    public void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        // The 3000 ms interval rarely matters, because onLocationChanged removes the updates after
        // the first callback.
        request.setInterval(3000);
        request.setAllowCache(false);
        mLocationManager.requestLocationUpdates(request, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mServiceLooper is set only by the first onStartCommand, so a service destroyed before
        // that skips cleanup of the thread and manager, which would still be null.
        if (mServiceLooper != null) {
            // The interrupt wakes the worker from its sleep, and its catch returns and ends the
            // loop.
            mThread.interrupt();
            stopLocation();
            mServiceLooper.quit();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands reuse the running thread and handler instead of creating more.
        if (mThread != null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // run() first uses mServiceHandler after its 100-second sleep, and by then the handler
        // below has been assigned.
        mThread = new Thread(this);
        mThread.start();
        count = 0;
        context = this;
        // The worker is a plain Thread with no looper, so location requests are started on this
        // HandlerThread through ServiceHandler.
        HandlerThread thread = new HandlerThread("IntentService[HeartBeat]");
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
        mLocationManager = TencentLocationManager.getInstance(this);
        LogUtils.i("service start");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * These four methods are thin wrappers over the shared PrefUtils instance, using the service
     * as the context.
     */
    public String getToken() {
        return PrefUtils.getInstance(this).getToken();
    }

    public void setToken(String token) {
        PrefUtils.getInstance(this).setToken(token);
    }

    public boolean isLogin() {
        return PrefUtils.getInstance(this).isLogin();
    }

    public void setLogin(boolean isLogin) {
        PrefUtils.getInstance(this).setIsLogin(isLogin);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int code, String reason) {
        // On success the coordinates go to the server; otherwise only the code and reason are
        // logged. Either way the updates stop, so each handler message gives at most one report.
        if (code == TencentLocation.ERROR_OK) {
            postLocation(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        } else {
            LogUtils.i("location code:" + code + ",message:" + reason);
        }
        stopLocation();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    private void postLocation(double lat, double lng) {
        // context is the service itself, set in onStartCommand.
        CommonApiClient.updateOwnerLocation(context, new OwnerLocation(lat, lng), new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                // A zero status resets the counter and sets isTip again. Any other result leaves
                // count growing toward the branch in run() that fires when count passes 3.
                if (result.getStatus() == 0) {
                    count = 0;
                    isTip = true;
                }
            }
        });

    }

}
