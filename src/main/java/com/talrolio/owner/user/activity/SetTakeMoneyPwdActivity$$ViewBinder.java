/*
 * Binds the save button and the two password fields of SetTakeMoneyPwdActivity by id, and clears
 * all three on unbind. Every lookup is required: a layout lacking one of the ids, or holding a
 * view of another type there, fails at bind time with a message naming the field it was for.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class SetTakeMoneyPwdActivity$$ViewBinder<T extends SetTakeMoneyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_set_take_money_save, "field 'saveTakeMoneyPwd'");
    target.saveTakeMoneyPwd = (Button) finder.castView(view, R.id.user_set_take_money_save, "field 'saveTakeMoneyPwd'");
    view = (View) finder.findRequiredView(source, R.id.user_set_take_money_input, "field 'inputFirst'");
    target.inputFirst = (EditText) finder.castView(view, R.id.user_set_take_money_input, "field 'inputFirst'");
    view = (View) finder.findRequiredView(source, R.id.user_set_take_money_input_agin, "field 'inputFirstAgin'");
    target.inputFirstAgin = (EditText) finder.castView(view, R.id.user_set_take_money_input_agin, "field 'inputFirstAgin'");
  }

  /**
   * After unbind, the activity's click and validation code must not run, since it reads these
   * fields directly.
   */
  @Override public void unbind(T target) {
    target.saveTakeMoneyPwd = null;
    target.inputFirst = null;
    target.inputFirstAgin = null;
  }
}
