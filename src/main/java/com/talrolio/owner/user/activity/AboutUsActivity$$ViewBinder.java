/*
 * Binds the about-us screen's views into AboutUsActivity's fields and clears them again. bind
 * looks up each required view by resource id in source and casts it to the field's declared type.
 * unbind sets every field back to null so the activity keeps no view references.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so the layout must contain all eight: the icon, the version text, and
   * three clickable rows each paired with a text view. A missing id makes findRequiredView fail,
   * and the quoted field description names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_aboutus_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.setting_aboutus_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.user_setting_aboutus_version, "field 'mGetVersion'");
    target.mGetVersion = finder.castView(view, R.id.user_setting_aboutus_version, "field 'mGetVersion'");
    view = finder.findRequiredView(source, R.id.setting_aboutus_weixin, "field 'mCopyWeixin'");
    target.mCopyWeixin = finder.castView(view, R.id.setting_aboutus_weixin, "field 'mCopyWeixin'");
    view = finder.findRequiredView(source, R.id.aboutus_weixin, "field 'mWeixinTv'");
    target.mWeixinTv = finder.castView(view, R.id.aboutus_weixin, "field 'mWeixinTv'");
    view = finder.findRequiredView(source, R.id.setting_aboutus_weibo, "field 'mCopyWeibo'");
    target.mCopyWeibo = finder.castView(view, R.id.setting_aboutus_weibo, "field 'mCopyWeibo'");
    view = finder.findRequiredView(source, R.id.aboutus_weibo, "field 'mWeiboTv'");
    target.mWeiboTv = finder.castView(view, R.id.aboutus_weibo, "field 'mWeiboTv'");
    view = finder.findRequiredView(source, R.id.setting_aboutus_web, "field 'mCopyWeb'");
    target.mCopyWeb = finder.castView(view, R.id.setting_aboutus_web, "field 'mCopyWeb'");
    view = finder.findRequiredView(source, R.id.aboutus_web, "field 'mWebTv'");
    target.mWebTv = finder.castView(view, R.id.aboutus_web, "field 'mWebTv'");
  }

  /**
   * Must mirror bind: a field added there needs clearing here, or its view stays referenced by the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mGetVersion = null;
    target.mCopyWeixin = null;
    target.mWeixinTv = null;
    target.mCopyWeibo = null;
    target.mWeiboTv = null;
    target.mCopyWeb = null;
    target.mWebTv = null;
  }
}
