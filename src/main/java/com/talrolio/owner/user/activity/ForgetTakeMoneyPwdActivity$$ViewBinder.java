/*
 * Finds the six views of the withdrawal-password reset screen by id in the given source and casts
 * each one to the type of its field on ForgetTakeMoneyPwdActivity. On unbind it nulls the same
 * fields.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class ForgetTakeMoneyPwdActivity$$ViewBinder<T extends ForgetTakeMoneyPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes ButterKnife fail with the quoted field name.
   * The field names differ from the ids; for example, the id user_forget_take_money_save fills
   * next.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_forget_takemoney_name_input, "field 'nameInput'");
    target.nameInput = finder.castView(view, R.id.user_forget_takemoney_name_input, "field 'nameInput'");
    view = finder.findRequiredView(source, R.id.user_forget_takemoney_mobile_input, "field 'mobileInput'");
    target.mobileInput = finder.castView(view, R.id.user_forget_takemoney_mobile_input, "field 'mobileInput'");
    view = finder.findRequiredView(source, R.id.user_forget_takemoney_pwd_vcode, "field 'vCodeInput'");
    target.vCodeInput = finder.castView(view, R.id.user_forget_takemoney_pwd_vcode, "field 'vCodeInput'");
    view = finder.findRequiredView(source, R.id.user_forget_takemoney_password_getVcode, "field 'getVCode'");
    target.getVCode = finder.castView(view, R.id.user_forget_takemoney_password_getVcode, "field 'getVCode'");
    view = finder.findRequiredView(source, R.id.user_forget_takemoey_new_password, "field 'takeMoneyNewPwd'");
    target.takeMoneyNewPwd = finder.castView(view, R.id.user_forget_takemoey_new_password, "field 'takeMoneyNewPwd'");
    view = finder.findRequiredView(source, R.id.user_forget_take_money_save, "field 'next'");
    target.next = finder.castView(view, R.id.user_forget_take_money_save, "field 'next'");
  }

  /**
   * Releases the views in the same fields that bind filled, so none of them is kept after unbind.
   */
  @Override public void unbind(T target) {
    target.nameInput = null;
    target.mobileInput = null;
    target.vCodeInput = null;
    target.getVCode = null;
    target.takeMoneyNewPwd = null;
    target.next = null;
  }
}
