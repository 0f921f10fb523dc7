/*
 * WebView with a thin horizontal progress bar laid over its top edge. A WebChromeClient updates
 * the bar as pages load and forwards page titles to an optional listener.
 */
package com.talrolio.owner.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView；网页标题通过 onReceivedTitleListener 回调
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;
    private onReceivedTitleListener mTitleListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 页面通过 JS 接口 YncTrace 调用应用，需开启 JavaScript
        getSettings().setJavaScriptEnabled(true);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3 dp tall, converted to pixels. WebView is an AbsoluteLayout, so the bar is
        // placed at x 0, y 0 across the full width.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // setWebChromeClient replaces any earlier client, so a caller that later sets its own
        // client loses the progress and title handling.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden when loading reaches 100 and shown for any lower value, so it reappears
                // when the next page starts.
                mProgressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that arrive before a listener is set are dropped.
                if (mTitleListener != null) {
                    mTitleListener.onReceivedTitle(view, title);
                }
            }
        });
    }

    public void setOnReceivedTitleListener(onReceivedTitleListener listener) {
        mTitleListener = listener;
    }

    public interface onReceivedTitleListener {
        void onReceivedTitle(WebView view, String title);
    }
}
