/*
 * Copies the eight views named by HomeActivity's @Bind fields from a layout into those fields, and
 * clears them again. bind looks up each id in source through the Finder and casts it to the
 * field's declared type. unbind sets the same eight fields back to null, so the activity no longer
 * holds the views.
 */
package com.talrolio.owner.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes ButterKnife
   * throw rather than leave a field null. The quoted field name is what appears in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_home_tab_order, "field 'mTabOrder'");
    target.mTabOrder = finder.castView(view, R.id.common_home_tab_order, "field 'mTabOrder'");
    view = finder.findRequiredView(source, R.id.common_home_tab_order_layout, "field 'mTabOrderLayout'");
    target.mTabOrderLayout = finder.castView(view, R.id.common_home_tab_order_layout, "field 'mTabOrderLayout'");
    view = finder.findRequiredView(source, R.id.common_home_tab_grab_order, "field 'mTabGrabOrder'");
    target.mTabGrabOrder = finder.castView(view, R.id.common_home_tab_grab_order, "field 'mTabGrabOrder'");
    view = finder.findRequiredView(source, R.id.common_home_tab_grab_order_layout, "field 'mTabGrabOrderLayout'");
    target.mTabGrabOrderLayout = finder.castView(view, R.id.common_home_tab_grab_order_layout, "field 'mTabGrabOrderLayout'");
    view = finder.findRequiredView(source, R.id.common_home_tab_mine, "field 'mTabMine'");
    target.mTabMine = finder.castView(view, R.id.common_home_tab_mine, "field 'mTabMine'");
    view = finder.findRequiredView(source, R.id.common_home_tab_mine_layout, "field 'mTabMineLayout'");
    target.mTabMineLayout = finder.castView(view, R.id.common_home_tab_mine_layout, "field 'mTabMineLayout'");
    view = finder.findRequiredView(source, R.id.base_titlebar_advertise, "field 'mAdvBoxImg'");
    target.mAdvBoxImg = finder.castView(view, R.id.base_titlebar_advertise, "field 'mAdvBoxImg'");
    view = finder.findRequiredView(source, R.id.base_titlebar_ensure_red, "field 'mEnsureRed'");
    target.mEnsureRed = finder.castView(view, R.id.base_titlebar_ensure_red, "field 'mEnsureRed'");
  }

  /**
   * Must clear exactly the fields that bind assigns; a field added to one method but not the other
   * stays referenced after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTabOrder = null;
    target.mTabOrderLayout = null;
    target.mTabGrabOrder = null;
    target.mTabGrabOrderLayout = null;
    target.mTabMine = null;
    target.mTabMineLayout = null;
    target.mAdvBoxImg = null;
    target.mEnsureRed = null;
  }
}
