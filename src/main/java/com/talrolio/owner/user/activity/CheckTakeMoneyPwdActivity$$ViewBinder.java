/*
 * Binds the password field and the confirm button of CheckTakeMoneyPwdActivity by id, and clears
 * both on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * bind time with the field named.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class CheckTakeMoneyPwdActivity$$ViewBinder<T extends CheckTakeMoneyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_set_take_money_input, "field 'mPassd'");
    target.mPassd = (EditText) finder.castView(view, R.id.user_set_take_money_input, "field 'mPassd'");
    view = (View) finder.findRequiredView(source, R.id.user_set_take_money_save, "field 'mCheck'");
    target.mCheck = (Button) finder.castView(view, R.id.user_set_take_money_save, "field 'mCheck'");
  }

  @Override public void unbind(T target) {
    target.mPassd = null;
    target.mCheck = null;
  }
}
