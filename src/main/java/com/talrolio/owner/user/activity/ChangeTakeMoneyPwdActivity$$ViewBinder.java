/*
 * Binds the withdrawal-password screen's old, new and repeat fields and its save button into
 * ChangeTakeMoneyPwdActivity, failing on any missing id, and nulls all four fields on unbind.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class ChangeTakeMoneyPwdActivity$$ViewBinder<T extends ChangeTakeMoneyPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view in source by id and then casts it to the field's type. The
   * quoted field description identifies the field if the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_change_pay_oldpasswd, "field 'mPayOldpasswd'");
    target.mPayOldpasswd = finder.castView(view, R.id.user_change_pay_oldpasswd, "field 'mPayOldpasswd'");
    view = finder.findRequiredView(source, R.id.user_change_pay_newpasswd, "field 'mPayNewpasswd'");
    target.mPayNewpasswd = finder.castView(view, R.id.user_change_pay_newpasswd, "field 'mPayNewpasswd'");
    view = finder.findRequiredView(source, R.id.user_change_pay_newpasswd_agin, "field 'mPayNewpasswdAgin'");
    target.mPayNewpasswdAgin = finder.castView(view, R.id.user_change_pay_newpasswd_agin, "field 'mPayNewpasswdAgin'");
    view = finder.findRequiredView(source, R.id.user_save_new_paypwd, "field 'mSaveNewPaypwd'");
    target.mSaveNewPaypwd = finder.castView(view, R.id.user_save_new_paypwd, "field 'mSaveNewPaypwd'");
  }

  /**
   * Must clear exactly the fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mPayOldpasswd = null;
    target.mPayNewpasswd = null;
    target.mPayNewpasswdAgin = null;
    target.mSaveNewPaypwd = null;
  }
}
