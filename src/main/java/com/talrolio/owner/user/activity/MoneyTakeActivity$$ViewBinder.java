/*
 * Binds the eight view fields of MoneyTakeActivity to the views with matching resource ids, and
 * clears them again. bind looks up each id in the given source, casts the view to the field's type
 * and assigns it. unbind nulls the same fields so the activity no longer holds the views. The
 * fields are only usable between the two calls.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyTakeActivity$$ViewBinder<T extends MoneyTakeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup and then cast into the target field.
    View view;
    // The quoted field name goes into the error that findRequiredView raises when the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.take_money_card_info, "field 'mCardInfo'");
    target.mCardInfo = finder.castView(view, R.id.take_money_card_info, "field 'mCardInfo'");
    view = finder.findRequiredView(source, R.id.take_money_card_code, "field 'mCardCode'");
    target.mCardCode = finder.castView(view, R.id.take_money_card_code, "field 'mCardCode'");
    view = finder.findRequiredView(source, R.id.take_money_sum, "field 'mSum'");
    target.mSum = finder.castView(view, R.id.take_money_sum, "field 'mSum'");
    view = finder.findRequiredView(source, R.id.take_money_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.take_money_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.take_money_sms_code, "field 'mSmsCode'");
    target.mSmsCode = finder.castView(view, R.id.take_money_sms_code, "field 'mSmsCode'");
    view = finder.findRequiredView(source, R.id.take_money_getvcode, "field 'mGetVcode'");
    target.mGetVcode = finder.castView(view, R.id.take_money_getvcode, "field 'mGetVcode'");
    view = finder.findRequiredView(source, R.id.take_money_next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.take_money_next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.take_money_ruler, "field 'mRuler'");
    target.mRuler = finder.castView(view, R.id.take_money_ruler, "field 'mRuler'");
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the fields that bind assigns, so the two lists must be changed together.
    target.mCardInfo = null;
    target.mCardCode = null;
    target.mSum = null;
    target.mPhone = null;
    target.mSmsCode = null;
    target.mGetVcode = null;
    target.mNext = null;
    target.mRuler = null;
  }
}
