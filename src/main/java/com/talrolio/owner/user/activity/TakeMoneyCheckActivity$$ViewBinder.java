/*
 * Looks up the five views of the withdrawal confirmation screen in the given source and stores
 * them in the matching fields of the target activity. unbind clears those same fields again. Each
 * lookup goes through findRequiredView, so a missing id fails at bind time instead of leaving a
 * null field. The quoted field name is passed along for that failure's message.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class TakeMoneyCheckActivity$$ViewBinder<T extends TakeMoneyCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView turns each found view into the field's declared type: TextView for the first four
   * fields and Button for mOk.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_take_by_card_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.money_take_by_card_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_address, "field 'mBankAddress'");
    target.mBankAddress = finder.castView(view, R.id.money_take_by_card_address, "field 'mBankAddress'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_takename, "field 'mTakeName'");
    target.mTakeName = finder.castView(view, R.id.money_take_by_card_takename, "field 'mTakeName'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money_take_by_card_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_ok, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.money_take_by_card_ok, "field 'mOk'");
  }

  /**
   * Setting the fields to null lets the activity stop holding its views once it is done with them.
   */
  @Override public void unbind(T target) {
    target.mBankName = null;
    target.mBankAddress = null;
    target.mTakeName = null;
    target.mMoney = null;
    target.mOk = null;
  }
}
