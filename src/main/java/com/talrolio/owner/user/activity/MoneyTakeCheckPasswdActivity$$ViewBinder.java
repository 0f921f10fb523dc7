/*
 * Finds the password input and the confirm button of the password verification layout in a source
 * and assigns them to mPasswd and mConfirm of a MoneyTakeCheckPasswdActivity. unbind sets both
 * back to null.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyTakeCheckPasswdActivity$$ViewBinder<T extends com.talrolio.owner.user.activity.MoneyTakeCheckPasswdActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist under its id, or the lookup fails and names the field; castView returns
   * it as an EditText or a Button to match the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.take_money_check_passwd, "field 'mPasswd'");
    target.mPasswd = finder.castView(view, R.id.take_money_check_passwd, "field 'mPasswd'");
    view = finder.findRequiredView(source, R.id.take_money_check_passwd_confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.take_money_check_passwd_confirm, "field 'mConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.mPasswd = null;
    target.mConfirm = null;
  }
}
