/*
 * Wires the views of the bank-card withdrawal screen into TakeCardActivity's fields and clears
 * them again. bind looks up each of eight view ids in the given source through the ButterKnife
 * Finder, casts it to the field's type and assigns it. unbind sets the same eight fields back to
 * null. bind must run before the activity touches these fields, since until then they hold no
 * view.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class TakeCardActivity$$ViewBinder<T extends TakeCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails binding, with
   * the quoted field description in the error, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_card_info, "field 'mCardInfo'");
    target.mCardInfo = finder.castView(view, R.id.ll_card_info, "field 'mCardInfo'");
    view = finder.findRequiredView(source, R.id.money_take_by_card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.money_take_by_card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money_take_by_card_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.money_take_by_card_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.money_take_by_card_code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_getvcode, "field 'mGetVcode'");
    target.mGetVcode = finder.castView(view, R.id.money_take_by_card_getvcode, "field 'mGetVcode'");
    view = finder.findRequiredView(source, R.id.money_take_by_card_next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.money_take_by_card_next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.ll_take_ruler, "field 'mRuler'");
    target.mRuler = finder.castView(view, R.id.ll_take_ruler, "field 'mRuler'");
  }

  /**
   * Dropping the references lets the views be released while the activity object lives on.
   */
  @Override public void unbind(T target) {
    target.mCardInfo = null;
    target.mCard = null;
    target.mMoney = null;
    target.mPhone = null;
    target.mCode = null;
    target.mGetVcode = null;
    target.mNext = null;
    target.mRuler = null;
  }
}
