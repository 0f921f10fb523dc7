/*
 * Connects the three TextView fields of MoneyCardFragment to views in its layout. bind looks up
 * each id as a required view and casts it into the matching field. unbind sets the same three
 * fields back to null, so the fragment no longer holds those views.
 */
package com.talrolio.owner.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MoneyCardFragment$$ViewBinder<T extends com.talrolio.owner.user.fragment.MoneyCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_card_name, "field 'mCardName'");
    target.mCardName = finder.castView(view, R.id.mine_card_name, "field 'mCardName'");
    view = finder.findRequiredView(source, R.id.mine_card_idcode, "field 'mCardIDCode'");
    target.mCardIDCode = finder.castView(view, R.id.mine_card_idcode, "field 'mCardIDCode'");
    view = finder.findRequiredView(source, R.id.mine_card_code, "field 'mCardCode'");
    target.mCardCode = finder.castView(view, R.id.mine_card_code, "field 'mCardCode'");
  }

  @Override
  public void unbind(T target) {
    target.mCardName = null;
    target.mCardIDCode = null;
    target.mCardCode = null;
  }
}
