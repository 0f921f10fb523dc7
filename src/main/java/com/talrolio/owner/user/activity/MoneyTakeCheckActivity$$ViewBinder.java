/*
 * Looks up the five views of the withdrawal confirmation layout in a source and stores them in the
 * package-visible fields of a MoneyTakeCheckActivity. unbind later clears those fields again.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyTakeCheckActivity$$ViewBinder<T extends com.talrolio.owner.user.activity.MoneyTakeCheckActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name if its id is absent. castView then gives
   * the view the type the field declares: TextView for the four labels, Button for mNext.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.take_money_check_bank_info, "field 'mBankInfo'");
    target.mBankInfo = finder.castView(view, R.id.take_money_check_bank_info, "field 'mBankInfo'");
    view = finder.findRequiredView(source, R.id.take_money_check_bank_address, "field 'mBankAddress'");
    target.mBankAddress = finder.castView(view, R.id.take_money_check_bank_address, "field 'mBankAddress'");
    view = finder.findRequiredView(source, R.id.take_money_check_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.take_money_check_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.take_money_check_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.take_money_check_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.take_money_check_next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.take_money_check_next, "field 'mNext'");
  }

  /**
   * Nulling the fields drops the activity's references to the views, so any use of these fields
   * after unbinding sees null.
   */
  @Override
  public void unbind(T target) {
    target.mBankInfo = null;
    target.mBankAddress = null;
    target.mName = null;
    target.mAmount = null;
    target.mNext = null;
  }
}
