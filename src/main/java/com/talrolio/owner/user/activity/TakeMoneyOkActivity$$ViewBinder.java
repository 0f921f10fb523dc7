/*
 * Finds the name, amount and OK views of the withdrawal success screen in the given source and
 * assigns them to the target activity's fields. Binding fails at bind time if any required id is
 * absent. unbind sets the same three fields back to null.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class TakeMoneyOkActivity$$ViewBinder<T extends TakeMoneyOkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mName reads the same id that the confirmation screen uses for its bank name label.
    view = finder.findRequiredView(source, R.id.money_take_by_card_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.money_take_by_card_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money_take_by_card_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_ok, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.money_take_by_card_ok, "field 'mOk'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mMoney = null;
    target.mOk = null;
  }
}
