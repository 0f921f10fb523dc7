/*
 * Shows a web page in the app under a title bar. createIntent packs the title, the url and
 * optional share extras; onCreate reads them, initView wires the web view and its title listener,
 * and initData loads the url. When the advbox extra is ADVBOX, the ensure button shares the page,
 * the caller's title is kept and back closes the screen.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.talrolio.owner.AppManager;
import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.interf.ITraceableProduct;
import com.talrolio.owner.common.widget.ProgressWebView;
import com.talrolio.owner.user.utils.SharePopupWindow;

/**
 * @类名: BrowserActivity
 * @描述: 内嵌浏览器窗口
 */
public class BrowserActivity extends BaseTitleActivity {
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";
    protected ProgressWebView mWebView;
    private String icon;
    protected String strTitle;
    protected String strUrl;
    protected int articleId;
    protected int position;
    /**
     * Set from the advbox extra in onCreate; only the value "ADVBOX" switches on sharing, fixed
     * titles and direct closing.
     */
    private String isFrom = "adv";
    private int shareid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {     // 获取Intent中的参数
        Intent mIntent = getIntent();
        AppManager.getAppManager().addActivity(this);
        if (mIntent != null) {
            strTitle = mIntent.getStringExtra(WEB_TITLE);
            strUrl = mIntent.getStringExtra(WEB_URL);
            // A missing advbox extra makes isFrom null, which every later check tests before
            // calling equals.
            isFrom = mIntent.getStringExtra("advbox");
            shareid = mIntent.getIntExtra("shareId", -1);
            icon = mIntent.getStringExtra("icon");

        }



        // Keep the extra reads above this call, because initView and initData use the fields they
        // fill.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // For ADVBOX pages the ensure button opens a share popup at the bottom of
        // common_browser_ll; on KitKat and later the status bar turns gray_00 while it is open and
        // back to green_light when it is dismissed.
        if (isFrom != null && !isFrom.equals("")) {
            if (isFrom.equals("ADVBOX")) {

                final SharePopupWindow mShare = new SharePopupWindow(this, strUrl, icon, shareid, strTitle);
                mShare.showShareWindow();
                mShare.showAtLocation((android.view.View) findViewById(R.id.common_browser_ll), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                mShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            tintManager.setStatusBarTintColor(getResources().getColor(R.color.green_light));
                        }
                    }
                });

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    tintManager.setStatusBarTintColor(getResources().getColor(R.color.gray_00));
                }

            }
        }
    }

    @Override
    public void initView() {

        if (isFrom != null && !isFrom.equals("")) {
            if (isFrom.equals("ADVBOX"))
                setEnsureText("分享");
        }

        mWebView = (ProgressWebView) findViewById(R.id.common_browser_webview);
        mWebView.setWebViewClient(new MyWebViewClient());
        // Page scripts can call ITraceableProduct methods through the name YncTrace.
        mWebView.addJavascriptInterface(new ITraceableProduct(this), "YncTrace");
        mWebView.setOnReceivedTitleListener(new ProgressWebView.onReceivedTitleListener() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty page title keeps the caller's title. With a page title, ADVBOX keeps
                // the caller's title, another non-empty isFrom shows the page's title, and a null
                // or empty isFrom leaves the bar as it was.
                if (TextUtils.isEmpty(title)) {
                    setTitleText(strTitle);
                } else {
                    if (isFrom != null && !isFrom.equals("")) {
                        if (isFrom.equals("ADVBOX")) {

                            setTitleText(strTitle);

                        } else
                            setTitleText(title);

                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(strTitle)) {
            setTitleText(strTitle);
        }
        mWebView.loadUrl(strUrl);
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_browser;
    }

    @Override
    protected void baseGoBack() {
        // ADVBOX pages call finish first; then, as for all pages, the web view goes back if it has
        // history, and finish is called when it has none.
        if (isFrom != null && !isFrom.equals("")) {
            if (isFrom.equals("ADVBOX")) {
                finish();
            }
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key closes ADVBOX pages at once and is consumed; for other pages it
        // walks back through web history, and the default handling runs only when there is no
        // history.
        if (isFrom != null && !isFrom.equals("")) {
            if (isFrom.equals("ADVBOX") && keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }

        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static Intent createIntent(Context context, String strTitle, String strUrl) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(WEB_TITLE, strTitle);
        intent.putExtra(WEB_URL, strUrl);
        return intent;
    }

    /**
     * bundle must not be null; shareId falls back to -1 when the bundle lacks it, and missing
     * advbox or icon strings are passed on as null.
     */
    public static Intent createIntent(Context context, String strTitle, String strUrl, Bundle bundle) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(WEB_TITLE, strTitle);
        intent.putExtra(WEB_URL, strUrl);
        intent.putExtra("advbox", bundle.getString("advbox"));
        intent.putExtra("shareId", bundle.getInt("shareId", -1));
        intent.putExtra("icon", bundle.getString("icon"));


        return intent;
    }


    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links to another host than the page the app opened go to the phone's browser, so no
            // outside site gets the YncTrace interface.
            if (url.startsWith("tel:") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(strUrl).getHost())) {
                // tel: links take this path whatever their host.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            // Returning true in both cases means the WebView never navigates on its own; same-host
            // pages load only through the loadUrl call above.
            return true;
        }
    }
}
