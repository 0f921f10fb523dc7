/*
 * Binds MoneyRuleActivity's close button and text view by id through the ButterKnife Finder,
 * failing if either id is missing, and nulls both fields on unbind.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyRuleActivity$$ViewBinder<T extends MoneyRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.take_money_ruler_button, "field 'mRulerButton'");
    target.mRulerButton = finder.castView(view, R.id.take_money_ruler_button, "field 'mRulerButton'");
    view = finder.findRequiredView(source, R.id.take_money_ruler_text, "field 'mRulerText'");
    target.mRulerText = finder.castView(view, R.id.take_money_ruler_text, "field 'mRulerText'");
  }

  @Override public void unbind(T target) {
    target.mRulerButton = null;
    target.mRulerText = null;
  }
}
