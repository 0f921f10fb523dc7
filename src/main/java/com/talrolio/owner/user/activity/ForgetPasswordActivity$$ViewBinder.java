/*
 * Looks up the six views of the forgot-password screen by resource id in the given source and
 * assigns each one to the matching field of ForgetPasswordActivity. On unbind it sets those same
 * fields back to null, so the activity stops holding the views.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found and then cast to the type of its field. The quoted field name only
   * labels the error ButterKnife raises when an id is missing from the layout or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_forget_password_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.user_forget_password_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.user_forget_password_mobile_delete, "field 'mMobileDelete'");
    target.mMobileDelete = finder.castView(view, R.id.user_forget_password_mobile_delete, "field 'mMobileDelete'");
    view = finder.findRequiredView(source, R.id.user_forget_password_vcode, "field 'mVcode'");
    target.mVcode = finder.castView(view, R.id.user_forget_password_vcode, "field 'mVcode'");
    view = finder.findRequiredView(source, R.id.user_forget_password_get_vcode, "field 'mGetVcode'");
    target.mGetVcode = finder.castView(view, R.id.user_forget_password_get_vcode, "field 'mGetVcode'");
    view = finder.findRequiredView(source, R.id.user_forget_password_new_password, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.user_forget_password_new_password, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.user_forget_password_save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.user_forget_password_save, "field 'mSave'");
  }

  /**
   * Clears exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mMobile = null;
    target.mMobileDelete = null;
    target.mVcode = null;
    target.mGetVcode = null;
    target.mNewPassword = null;
    target.mSave = null;
  }
}
