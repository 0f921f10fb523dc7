/*
 * Binds MineOrderBoxFragment's tab strip and view pager to its fields by resource id in bind, and
 * nulls both fields in unbind.
 */
package com.talrolio.owner.common.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.widget.SlidingTabLayout;

public class MineOrderBoxFragment$$ViewBinder<T extends MineOrderBoxFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view under its id and casts it to the field's type. The quoted name labels any
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_tab_container_title, "field 'mCommonTab'");
    target.mCommonTab = finder.castView(view, R.id.common_tab_container_title, "field 'mCommonTab'");
    view = finder.findRequiredView(source, R.id.common_tab_container_content, "field 'mCommonTabContent'");
    target.mCommonTabContent = finder.castView(view, R.id.common_tab_container_content, "field 'mCommonTabContent'");
  }

  @Override public void unbind(T target) {
    target.mCommonTab = null;
    target.mCommonTabContent = null;
  }
}
