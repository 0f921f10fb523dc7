/*
 * Connects PoiResultAdapter.ViewHolder to its row layout: bind fills the holder's three view
 * fields by id, and unbind clears them again.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class PoiResultAdapter$ViewHolder$$ViewBinder<T extends PoiResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row, and castView converts the found
   * view to the field's declared type, for example an ImageView for userChoose.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_sender_info_address, "field 'userAddress'");
    target.userAddress = finder.castView(view, R.id.user_sender_info_address, "field 'userAddress'");
    view = finder.findRequiredView(source, R.id.user_sender_info_area, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.user_sender_info_area, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.user_sender_info_choose, "field 'userChoose'");
    target.userChoose = finder.castView(view, R.id.user_sender_info_choose, "field 'userChoose'");
  }

  @Override public void unbind(T target) {
    target.userAddress = null;
    target.userArea = null;
    target.userChoose = null;
  }
}
