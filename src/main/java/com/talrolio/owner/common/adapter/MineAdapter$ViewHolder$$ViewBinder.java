/*
 * Links the two fields of the menu cell holder, an ImageView and a TextView, to their views by id
 * when a cell is bound. Each view must exist and match its field's type, and unbind sets both
 * fields back to null.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MineAdapter$ViewHolder$$ViewBinder<T extends MineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_home_mine_item_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.common_home_mine_item_img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.common_home_mine_item_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.common_home_mine_item_text, "field 'mText'");
  }

  @Override
  public void unbind(T target) {
    target.mImg = null;
    target.mText = null;
  }
}
