/*
 * Binds the three rows of the password management layout to MangePasswdActivity's fields by id and
 * clears them again on unbind. Each lookup uses findRequiredView, so a missing id or a view that
 * is not a LinearLayout makes bind fail instead of leaving a null field.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MangePasswdActivity$$ViewBinder<T extends MangePasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_managepwd_change_login_pwd, "field 'change_login_pwd'");
    target.change_login_pwd = finder.castView(view, R.id.user_managepwd_change_login_pwd, "field 'change_login_pwd'");
    view = finder.findRequiredView(source, R.id.user_managepwd_change_takemoeny_pwd, "field 'change_takemoeny_pwd'");
    target.change_takemoeny_pwd = finder.castView(view, R.id.user_managepwd_change_takemoeny_pwd, "field 'change_takemoeny_pwd'");
    view = finder.findRequiredView(source, R.id.user_managepwd_froget_takemoeny_pwd, "field 'froget_takemoeny_pwd'");
    target.froget_takemoeny_pwd = finder.castView(view, R.id.user_managepwd_froget_takemoeny_pwd, "field 'froget_takemoeny_pwd'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to the rows after unbind.
    target.change_login_pwd = null;
    target.change_takemoeny_pwd = null;
    target.froget_takemoeny_pwd = null;
  }
}
