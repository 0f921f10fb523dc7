/*
 * Shared HTTP layer for the API clients. post serializes a parameter object with the callback's
 * Gson and puts it in a form body together with token, device id, request type and app version,
 * then hands the request to enqueue. enqueue either reports HTTP_NET_ERROR straight away, to the
 * callback and on the EventBus, or queues the call on the single static OkHttpClient. Requests are
 * tagged with the callback's tag, so cancelCall can cancel them as a group.
 */
package com.talrolio.owner.common.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talrolio.owner.Config;
import com.talrolio.owner.common.eventbus.ErrorEvent;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.NetUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.SystemUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public class BaseApiClient {
    public static final MediaType JSON =
            MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared by all calls: each post overwrites it just before its own enqueue, and enqueue
     * appends whatever value it holds at that moment to the logged URL.
     */
    private static String requestLog;
    /**
     * One client for the whole app, so the timeouts below and cancellation by tag apply to every
     * request.
     */
    public static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setWriteTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
    }

    public static <T> void enqueue(final Context context, Request request, AsyncCallBack<T> asyncCallback) {
        // A null context makes the call a no-op: nothing is sent and the callback never hears
        // back.
        if (context != null) {
            LogUtils.i("http_request_url:" + request.urlString() + requestLog);
            // 2 = no network connection
            if (NetUtils.getNetStatus(context) == 2) {
                // The callback is told first, then an ErrorEvent carrying the callback's tag is
                // posted on the default EventBus.
                asyncCallback.getCallback().sendFailMessage(Config.HTTP_NET_ERROR, "");
                EventBus.getDefault().post(new ErrorEvent(Config.HTTP_NET_ERROR, asyncCallback.getTag(), context));
            } else {
                // asyncCallback is the OkHttp callback itself, so the response is handled in
                // AsyncCallBack on OkHttp's worker thread.
                client.newCall(request).enqueue(asyncCallback);
            }
        }
    }

    public static <T> void post(final Context context, String url, Object jsonParams,
                                final AsyncCallBack<T> asyncCallBack) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        String data = "";
        // With no parameters the server still receives a data field, holding an empty JSON object.
        if (jsonParams == null) {
            builder.add("data", "{}");
        } else {
            data = asyncCallBack.getGson().toJson(jsonParams);
            builder.add("data", data);
        }
        // The token is added only for a logged-in user. The mac and vsn fields are always sent,
        // falling back to empty values when the device id or package lookup throws.
        PrefUtils pf = PrefUtils.getInstance(context);
        if (pf.isLogin()) {
            builder.add("token", pf.getToken());
        }
        builder.add("requestType", String.valueOf(2));
        String macAddress = "";
        try {
            macAddress = SystemUtils.getAndroidOnly(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.add("mac", macAddress);
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The logged copy masks the token with *** and leaves out the mac value.
        requestLog = "?data=" + data + "&token=***" + "&requestType=" + 2 + "&version=" + version;
        builder.add("vsn", version);
        // Tagging with the callback's tag is what lets cancelCall(tag) find and cancel this call
        // later.
        Request request = new Request.Builder()
                .tag(asyncCallBack.getTag())
                .url(url)
                .post(builder.build())
                .build();
        enqueue(context, request, asyncCallBack);
    }

    public static <T> void post(Context context, String url, AsyncCallBack<T> asyncCallBack) {
        post(context, url, null, asyncCallBack);
    }

    /**
     * Plain concatenation, so the base must end with a slash and relative paths must not start
     * with one, as in "common/GetTime".
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        // The system property owner.api.url points the app at another server, e.g. the replacement in stubs/.
        return System.getProperty("owner.api.url", "https://www.freight-app.example/api/") + relativeUrl;
    }

    public static void cancelCall(Object tag) {
        client.cancel(tag);
    }
}
