/*
 * Binds the registration screen's views to the fields of a RegisterActivity and later clears them.
 * bind looks up each required view by resource id in the given source, casts it to the field's
 * declared type and assigns it. unbind nulls the same nine fields so the activity no longer holds
 * its views. bind must run before the activity touches any of these fields. The quoted field name
 * in each call is only the label used if a lookup or cast fails.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which in ButterKnife throws if the id is absent,
   * so a layout missing any of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_passwd, "field 'mRegisterPasswd'");
    target.mRegisterPasswd = finder.castView(view, R.id.register_passwd, "field 'mRegisterPasswd'");
    view = finder.findRequiredView(source, R.id.register_mobile, "field 'mRegisterMobile'");
    target.mRegisterMobile = finder.castView(view, R.id.register_mobile, "field 'mRegisterMobile'");
    view = finder.findRequiredView(source, R.id.register_vcode, "field 'mRegisterVcode'");
    target.mRegisterVcode = finder.castView(view, R.id.register_vcode, "field 'mRegisterVcode'");
    view = finder.findRequiredView(source, R.id.register_get_vcode, "field 'mRegisterGetVcode'");
    target.mRegisterGetVcode = finder.castView(view, R.id.register_get_vcode, "field 'mRegisterGetVcode'");
    view = finder.findRequiredView(source, R.id.register_service_agreement, "field 'mRegisterServiceAgreement'");
    target.mRegisterServiceAgreement = finder.castView(view, R.id.register_service_agreement, "field 'mRegisterServiceAgreement'");
    // The "next" field is bound to the title bar's ensure button, not to a register_ id, so the
    // completion action is driven from the base title bar.
    view = finder.findRequiredView(source, R.id.base_titlebar_ensure, "field 'mRegisterNext'");
    target.mRegisterNext = finder.castView(view, R.id.base_titlebar_ensure, "field 'mRegisterNext'");
    view = finder.findRequiredView(source, R.id.bt_regist_get_sound_vcode, "field 'getSoundVcode'");
    target.getSoundVcode = finder.castView(view, R.id.bt_regist_get_sound_vcode, "field 'getSoundVcode'");
    view = finder.findRequiredView(source, R.id.ll_get_soundVcode, "field 'll_get_soundVcode'");
    target.ll_get_soundVcode = finder.castView(view, R.id.ll_get_soundVcode, "field 'll_get_soundVcode'");
    view = finder.findRequiredView(source, R.id.register_invite_code, "field 'mInviteCode'");
    target.mInviteCode = finder.castView(view, R.id.register_invite_code, "field 'mInviteCode'");
  }

  /**
   * Clears exactly the fields bind set, in the same set, so none of the views outlives the
   * binding.
   */
  @Override public void unbind(T target) {
    target.mRegisterPasswd = null;
    target.mRegisterMobile = null;
    target.mRegisterVcode = null;
    target.mRegisterGetVcode = null;
    target.mRegisterServiceAgreement = null;
    target.mRegisterNext = null;
    target.getSoundVcode = null;
    target.ll_get_soundVcode = null;
    target.mInviteCode = null;
  }
}
