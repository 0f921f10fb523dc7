/*
 * Wires the five views of the cash withdrawal screen into TakeCashActivity's fields and clears
 * them again. bind resolves each view id from the source with the ButterKnife Finder and casts it
 * to the field's type. unbind nulls the same five fields.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class TakeCashActivity$$ViewBinder<T extends TakeCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes every id mandatory, so a missing view stops binding with the quoted
   * field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_take_by_cash_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.money_take_by_cash_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.money_take_by_cash_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.money_take_by_cash_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.money_take_by_cash_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money_take_by_cash_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.money_take_by_cash_ok, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.money_take_by_cash_ok, "field 'mOk'");
    view = finder.findRequiredView(source, R.id.tv_ruler, "field 'mRuler'");
    target.mRuler = finder.castView(view, R.id.tv_ruler, "field 'mRuler'");
  }

  /**
   * Nulling all five lets the views be released after unbinding.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mPhone = null;
    target.mMoney = null;
    target.mOk = null;
    target.mRuler = null;
  }
}
