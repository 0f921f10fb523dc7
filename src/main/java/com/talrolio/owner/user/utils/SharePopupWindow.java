/*
 * Share menu built in code on top of a PopupWindow. The constructors store the title, link and
 * image address. showShareWindow() builds a row of four targets plus a cancel row and configures
 * the window. Each target, like each public per-platform method, goes through share(), which looks
 * up the named ShareSDK platform and shares the stored title, link and image. Results reach the
 * listener given to setPlatformActionListener, so set it before sharing; a null listener is passed
 * to the platform as is.
 */
package com.talrolio.owner.user.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享弹窗：微信好友、朋友圈、QQ、QQ空间，分享标题、链接和图标，结果回调给 PlatformActionListener
 */
public class SharePopupWindow extends PopupWindow {

    private final Context mContext;
    private final String mTitle;
    private final String mUrl;
    private final String mImageUrl;
    private PlatformActionListener mListener;

    public SharePopupWindow(Context context, int titleId, String url) {
        // Shares without an image: the icon is passed as null, shareId as -1, and the title comes
        // from the string resource titleId.
        this(context, url, null, -1, context.getString(titleId));
    }

    /**
     * shareId 是广告的编号；只有分享成功后才用得上，这里的分享不会成功，所以不用
     */
    public SharePopupWindow(Context context, String url, String icon, int shareId, String title) {
        super(context);
        mContext = context;
        mUrl = url;
        mImageUrl = icon;
        mTitle = title;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * 生成弹窗内容：一排分享目标和一个取消按钮，点任一项后关闭
     */
    public void showShareWindow() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout targets = new LinearLayout(mContext);
        // Each target gets width 0 and weight 1, so the four targets split the row width equally.
        targets.addView(item("微信好友", "Wechat"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(item("朋友圈", "WechatMoments"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(item("QQ", "QQ"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(item("QQ空间", "QZone"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(targets);
        content.addView(item("取消", null));
        // This builds and configures the window but does not show it; the caller still has to call
        // a PopupWindow show method afterwards.
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable and outside-touchable with a background set lets a touch outside the
        // window, or the back key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private TextView item(String label, final String platform) {
        TextView item = new TextView(mContext);
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        // This converts 16 dp to pixels; at density 2.0 it gives 32 px of top and bottom padding.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row has a null platform, so clicking it only dismisses the window.
                if (platform != null) {
                    share(platform);
                }
                dismiss();
            }
        });
        return item;
    }

    public void shareToWeiXin() {
        share("Wechat");
    }

    public void shareToWeixinFriend() {
        share("WechatMoments");
    }

    public void qq() {
        share("QQ");
    }

    public void shareToQQZone() {
        share("QZone");
    }

    private void share(String name) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(mTitle);
        params.setUrl(mUrl);
        params.setImageUrl(mImageUrl);
        // The name is looked up in ShareSDK exactly as given, so the strings used above must be
        // its platform names.
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(mListener);
        platform.share(params);
    }
}
