/*
 * Exposes @JavascriptInterface methods to a page in a WebView, bound to the hosting
 * BaseTitleActivity. The page can open the dialer with a fixed service number, read the stored
 * login token, learn that it runs on Android, and close the activity with a toast once a message
 * is posted.
 */
package com.talrolio.owner.common.interf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.ToastUtils;

public class ITraceableProduct {
    private BaseTitleActivity context;

    public ITraceableProduct(BaseTitleActivity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void toConfirmPurchase() {
        //打开拨号界面联系客服
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000-000-000");
        intent.setData(data);
        // ACTION_DIAL only fills in the number and leaves the user to press call, so no call
        // permission is needed.
        context.startActivity(intent);

    }

    //向H5页面提供登录token
    @JavascriptInterface
    public String returnToken() {
        // Returns an empty string when no token has been stored.
        return PrefUtils.getInstance(context).getToken();
    }

    /**
     * 判断H5页面是否是安卓
     */

    @JavascriptInterface
    public boolean returnIsAndroid() {
        return true;
    }

    /**
     * 留言成功回到上一个页面
     */

    @JavascriptInterface
    public void toFinish() {
        ToastUtils.showShort(context, "留言成功");
        context.finish();
    }
}
