/*
 * Binds the login screen's views into LoginActivity. bind finds each view by its layout id in
 * source, casts it to the field's declared type and stores it on the target, and unbind clears the
 * same six fields. The quoted field names only label the error raised when a view is missing or
 * has the wrong type.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so every field below is non-null once
    // bind returns.
    view = finder.findRequiredView(source, R.id.user_login_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.user_login_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.user_login_mobile_delete, "field 'mMobileDelete'");
    target.mMobileDelete = finder.castView(view, R.id.user_login_mobile_delete, "field 'mMobileDelete'");
    view = finder.findRequiredView(source, R.id.user_login_passwd, "field 'mPasswd'");
    target.mPasswd = finder.castView(view, R.id.user_login_passwd, "field 'mPasswd'");
    view = finder.findRequiredView(source, R.id.user_login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.user_login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.user_login_free_register, "field 'mFreeRegister'");
    target.mFreeRegister = finder.castView(view, R.id.user_login_free_register, "field 'mFreeRegister'");
    view = finder.findRequiredView(source, R.id.user_login_forget_password, "field 'mForgetPassword'");
    target.mForgetPassword = finder.castView(view, R.id.user_login_forget_password, "field 'mForgetPassword'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after it is unbound.
    target.mMobile = null;
    target.mMobileDelete = null;
    target.mPasswd = null;
    target.mLogin = null;
    target.mFreeRegister = null;
    target.mForgetPassword = null;
  }
}
