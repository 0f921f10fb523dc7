/*
 * Connects the nine view fields of MoneyCardAddActivity to the views of its layout when bind runs,
 * and releases them in unbind. Each field is filled in two steps through the ButterKnife Finder:
 * findRequiredView looks the id up in source, then castView converts the view to the field's
 * declared type. The quoted field name in each call is only the label used if that step fails.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyCardAddActivity$$ViewBinder<T extends MoneyCardAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws rather than returning null when the id is absent from
   * source, so a layout without any one of these ids fails here instead of leaving a null field
   * behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it has been
    // cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.user_card_name, "field 'mUserCardName'");
    target.mUserCardName = finder.castView(view, R.id.user_card_name, "field 'mUserCardName'");
    view = finder.findRequiredView(source, R.id.user_card_idcard, "field 'mUserCardIDCard'");
    target.mUserCardIDCard = finder.castView(view, R.id.user_card_idcard, "field 'mUserCardIDCard'");
    view = finder.findRequiredView(source, R.id.user_card_code, "field 'mUserCardCode'");
    target.mUserCardCode = finder.castView(view, R.id.user_card_code, "field 'mUserCardCode'");
    view = finder.findRequiredView(source, R.id.user_card_phone, "field 'mUserCardPhone'");
    target.mUserCardPhone = finder.castView(view, R.id.user_card_phone, "field 'mUserCardPhone'");
    view = finder.findRequiredView(source, R.id.user_card_sms_validate, "field 'mUserCardSmsValidate'");
    target.mUserCardSmsValidate = finder.castView(view, R.id.user_card_sms_validate, "field 'mUserCardSmsValidate'");
    view = finder.findRequiredView(source, R.id.user_card_getvcode, "field 'mUserCardGetVcode'");
    target.mUserCardGetVcode = finder.castView(view, R.id.user_card_getvcode, "field 'mUserCardGetVcode'");
    view = finder.findRequiredView(source, R.id.user_card_list, "field 'mUserCardList'");
    target.mUserCardList = finder.castView(view, R.id.user_card_list, "field 'mUserCardList'");
    view = finder.findRequiredView(source, R.id.user_card_protocol, "field 'mUserCardProtocol'");
    target.mUserCardProtocol = finder.castView(view, R.id.user_card_protocol, "field 'mUserCardProtocol'");
    view = finder.findRequiredView(source, R.id.user_card_add, "field 'mUserCardAdd'");
    target.mUserCardAdd = finder.castView(view, R.id.user_card_add, "field 'mUserCardAdd'");
  }

  /**
   * Sets all nine fields back to null so the activity stops holding its views; any use of a field
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.mUserCardName = null;
    target.mUserCardIDCard = null;
    target.mUserCardCode = null;
    target.mUserCardPhone = null;
    target.mUserCardSmsValidate = null;
    target.mUserCardGetVcode = null;
    target.mUserCardList = null;
    target.mUserCardProtocol = null;
    target.mUserCardAdd = null;
  }
}
