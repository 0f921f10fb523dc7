/*
 * Attaches the wallet screen's seven views to the activity's fields by id and releases them on
 * unbind. bind finds each one as a required view and casts it to the field's declared type. The
 * one exception is mTackPasswdLine, a plain View, which is stored without a cast. unbind nulls all
 * seven fields.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, and the finder puts it in its
    // error when the id is missing from source or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.money_package_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.money_package_balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.money_package_take_money, "field 'mTackMoney'");
    target.mTackMoney = finder.castView(view, R.id.money_package_take_money, "field 'mTackMoney'");
    view = finder.findRequiredView(source, R.id.money_package_taking, "field 'mTaking'");
    target.mTaking = finder.castView(view, R.id.money_package_taking, "field 'mTaking'");
    view = finder.findRequiredView(source, R.id.money_package_mine_card, "field 'mMineCard'");
    target.mMineCard = finder.castView(view, R.id.money_package_mine_card, "field 'mMineCard'");
    view = finder.findRequiredView(source, R.id.money_package_take_passwd, "field 'mTakePasswd'");
    target.mTakePasswd = finder.castView(view, R.id.money_package_take_passwd, "field 'mTakePasswd'");
    view = finder.findRequiredView(source, R.id.money_package_take_passwd_line, "field 'mTackPasswdLine'");
    // No cast is needed because the field is declared as View, which any found view already is.
    target.mTackPasswdLine = view;
    view = finder.findRequiredView(source, R.id.money_package_transaction_detail, "field 'mTransactionDetail'");
    target.mTransactionDetail = finder.castView(view, R.id.money_package_transaction_detail, "field 'mTransactionDetail'");
  }

  /**
   * After this the activity holds none of the views; calling bind again with a new source sets
   * them back.
   */
  @Override public void unbind(T target) {
    target.mBalance = null;
    target.mTackMoney = null;
    target.mTaking = null;
    target.mMineCard = null;
    target.mTakePasswd = null;
    target.mTackPasswdLine = null;
    target.mTransactionDetail = null;
  }
}
