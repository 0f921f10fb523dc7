/*
 * Wires the tab strip and pager fields of OrderContainerFragment to views in the given source by
 * id, and clears them on unbind. Both lookups are required, so a layout missing either id fails at
 * bind time with a message naming the field. A view of another type fails at the cast.
 */
package com.talrolio.owner.common.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.widget.SlidingTabLayout;

public class OrderContainerFragment$$ViewBinder<T extends OrderContainerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.common_tab_container_title, "field 'mCommonTab'");
    target.mCommonTab = (SlidingTabLayout) finder.castView(view, R.id.common_tab_container_title, "field 'mCommonTab'");
    view = (View) finder.findRequiredView(source, R.id.common_tab_container_content, "field 'mCommonTabContent'");
    target.mCommonTabContent = (ViewPager) finder.castView(view, R.id.common_tab_container_content, "field 'mCommonTabContent'");
  }

  /**
   * Once these are null, the fragment's null check on mCommonTabContent skips tab switching until
   * the views are bound again.
   */
  @Override public void unbind(T target) {
    target.mCommonTab = null;
    target.mCommonTabContent = null;
  }
}
