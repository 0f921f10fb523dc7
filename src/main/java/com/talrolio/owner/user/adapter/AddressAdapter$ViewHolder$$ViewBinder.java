/*
 * Finds the name, phone and detail-address TextViews of an address row by id and stores them in an
 * AddressAdapter.ViewHolder. unbind sets all three back to null.
 */
package com.talrolio.owner.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks an id, the lookup fails during bind and names the field in its
    // error, so the holder is never left half-filled.
    view = finder.findRequiredView(source, R.id.user_address_item_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.user_address_item_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.user_address_item_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) finder.castView(view, R.id.user_address_item_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.user_address_item_detailaddress, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = (TextView) finder.castView(view, R.id.user_address_item_detailaddress, "field 'mTvDetailAddress'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDetailAddress = null;
  }
}
