/*
 * ButterKnife binder for AreaNameResultAdapter.ViewHolder. bind finds the city text and the check
 * mark by id in the row view and casts them into the holder, throwing if either is missing. unbind
 * clears both fields.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class AreaNameResultAdapter$ViewHolder$$ViewBinder<T extends com.talrolio.owner.common.adapter.AreaNameResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_opened_city, "field 'userCity'");
    target.userCity = finder.castView(view, R.id.user_opened_city, "field 'userCity'");
    view = finder.findRequiredView(source, R.id.user_opened_choose, "field 'userChoose'");
    target.userChoose = finder.castView(view, R.id.user_opened_choose, "field 'userChoose'");
  }

  @Override
  public void unbind(T target) {
    target.userCity = null;
    target.userChoose = null;
  }
}
