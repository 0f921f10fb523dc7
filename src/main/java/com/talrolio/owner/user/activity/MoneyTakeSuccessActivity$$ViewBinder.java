/*
 * Finds the bank label, the amount label and the confirm button of the withdrawal success layout
 * and assigns them to mBankInfo, mAmount and mConfirm of a MoneyTakeSuccessActivity. unbind clears
 * all three.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyTakeSuccessActivity$$ViewBinder<T extends com.talrolio.owner.user.activity.MoneyTakeSuccessActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails, naming the quoted field, if its id is absent from the source; castView
   * returns the TextView or Button type that the target field declares.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.take_money_success_bankinfo, "field 'mBankInfo'");
    target.mBankInfo = finder.castView(view, R.id.take_money_success_bankinfo, "field 'mBankInfo'");
    view = finder.findRequiredView(source, R.id.take_money_success_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.take_money_success_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.take_money_success_confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.take_money_success_confirm, "field 'mConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.mBankInfo = null;
    target.mAmount = null;
    target.mConfirm = null;
  }
}
