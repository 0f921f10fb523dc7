/*
 * Looks up each settings-screen view by id in the source and stores it in the matching field of a
 * UserSettingActivity, and clears those same fields again on unbind. The activity can only use the
 * eight fields between a bind and an unbind. Before bind, or after unbind, each field is null.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.widget.UISwitchButton;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description of its field, so a layout that lacks the id fails here and
   * the error names that field. castView then checks that the found view fits the field's declared
   * type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_setting_location_open, "field 'mLocationOpen'");
    target.mLocationOpen = (TextView) finder.castView(view, R.id.user_setting_location_open, "field 'mLocationOpen'");
    view = finder.findRequiredView(source, R.id.uset_setting_change_pwd_ll, "field 'mChangePwdll'");
    target.mChangePwdll = (RelativeLayout) finder.castView(view, R.id.uset_setting_change_pwd_ll, "field 'mChangePwdll'");
    view = finder.findRequiredView(source, R.id.user_setting_take_score, "field 'mScore'");
    target.mScore = (RelativeLayout) finder.castView(view, R.id.user_setting_take_score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.user_setting_advise_relativelayout, "field 'mAdvise'");
    target.mAdvise = (RelativeLayout) finder.castView(view, R.id.user_setting_advise_relativelayout, "field 'mAdvise'");
    view = finder.findRequiredView(source, R.id.user_setting_quit, "field 'mUserQuit'");
    target.mUserQuit = (RelativeLayout) finder.castView(view, R.id.user_setting_quit, "field 'mUserQuit'");
    view = finder.findRequiredView(source, R.id.user_setting_about_relativelayout, "field 'mAboutUs'");
    // mAboutUs is declared as a plain View, so the found view is stored without going through
    // castView.
    target.mAboutUs = view;
    view = finder.findRequiredView(source, R.id.user_setting_about_service_call, "field 'mServiceCall'");
    target.mServiceCall = (RelativeLayout) finder.castView(view, R.id.user_setting_about_service_call, "field 'mServiceCall'");
    view = finder.findRequiredView(source, R.id.my_user_setting_switchbtn, "field 'mUserSendSwitchButton'");
    target.mUserSendSwitchButton = (UISwitchButton) finder.castView(view, R.id.my_user_setting_switchbtn, "field 'mUserSendSwitchButton'");
  }

  /**
   * Nulls every field set in bind, so the activity keeps no view references after this call.
   */
  @Override public void unbind(T target) {
    target.mLocationOpen = null;
    target.mChangePwdll = null;
    target.mScore = null;
    target.mAdvise = null;
    target.mUserQuit = null;
    target.mAboutUs = null;
    target.mServiceCall = null;
    target.mUserSendSwitchButton = null;
  }
}
