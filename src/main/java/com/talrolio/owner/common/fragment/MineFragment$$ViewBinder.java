/*
 * Binds the ten views that MineFragment's layout needs to its fields by resource id and releases
 * them again. bind looks up each id in source with findRequiredView and then casts the view to the
 * field's type with castView. unbind sets the same ten fields back to null. The fragment's fields
 * are therefore only usable between a bind and the matching unbind.
 */
package com.talrolio.owner.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.widget.NoScrollGridView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses the same two-step pattern: find the view under the id, then cast it to the
   * field's declared type. The quoted field name is passed along so that a missing view or a wrong
   * type can be reported against the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_mine_header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.common_mine_header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.common_mine_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.common_mine_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.common_mine_username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.common_mine_username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.common_mine_plate_number, "field 'mPlateNumber'");
    target.mPlateNumber = finder.castView(view, R.id.common_mine_plate_number, "field 'mPlateNumber'");
    view = finder.findRequiredView(source, R.id.common_mine_car_model, "field 'mCarModel'");
    target.mCarModel = finder.castView(view, R.id.common_mine_car_model, "field 'mCarModel'");
    view = finder.findRequiredView(source, R.id.common_mine_rating, "field 'mRating'");
    target.mRating = finder.castView(view, R.id.common_mine_rating, "field 'mRating'");
    view = finder.findRequiredView(source, R.id.common_mine_grade, "field 'mGrade'");
    target.mGrade = finder.castView(view, R.id.common_mine_grade, "field 'mGrade'");
    view = finder.findRequiredView(source, R.id.common_mine_grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.common_mine_grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.common_mine_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.common_mine_money, "field 'mMoney'");
    // This is the only id here outside the common_mine_ prefix, so the layout must define
    // common_money_balance as well.
    view = finder.findRequiredView(source, R.id.common_money_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.common_money_balance, "field 'mBalance'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.mHeader = null;
    target.mAvatar = null;
    target.mUsername = null;
    target.mPlateNumber = null;
    target.mCarModel = null;
    target.mRating = null;
    target.mGrade = null;
    target.mGridView = null;
    target.mMoney = null;
    target.mBalance = null;
  }
}
