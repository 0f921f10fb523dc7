/*
 * Binds the views of GrabOrderBoxFragment's layout to its package-visible fields by id, and clears
 * those fields again. bind looks up each of the twelve ids in source with finder.findRequiredView,
 * then casts the view to the field's type with finder.castView. unbind sets the same twelve fields
 * to null. The quoted field names appear only in the errors ButterKnife raises when a view is
 * missing or has the wrong type.
 */
package com.talrolio.owner.common.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.widget.SlidingTabLayout;

/**
 * T is bounded by GrabOrderBoxFragment so the binder can assign that class's fields directly,
 * which is why those fields cannot be private.
 */
public class GrabOrderBoxFragment$$ViewBinder<T extends GrabOrderBoxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.common_tab_container_title, "field 'mCommonTab'");
    target.mCommonTab = (SlidingTabLayout) finder.castView(view, R.id.common_tab_container_title, "field 'mCommonTab'");
    view = finder.findRequiredView(source, R.id.common_tab_container_content, "field 'mCommonTabContent'");
    target.mCommonTabContent = (ViewPager) finder.castView(view, R.id.common_tab_container_content, "field 'mCommonTabContent'");
    view = finder.findRequiredView(source, R.id.grab_select_style, "field 'mGrabStyle'");
    target.mGrabStyle = (LinearLayout) finder.castView(view, R.id.grab_select_style, "field 'mGrabStyle'");
    view = finder.findRequiredView(source, R.id.grab_type_show, "field 'mGrabTypeShow'");
    target.mGrabTypeShow = (TextView) finder.castView(view, R.id.grab_type_show, "field 'mGrabTypeShow'");
    view = finder.findRequiredView(source, R.id.down_select_linearlayout, "field 'mDownLinearLayout'");
    target.mDownLinearLayout = (LinearLayout) finder.castView(view, R.id.down_select_linearlayout, "field 'mDownLinearLayout'");
    view = finder.findRequiredView(source, R.id.grab_select_empty, "field 'mEnmpty'");
    target.mEnmpty = (TextView) finder.castView(view, R.id.grab_select_empty, "field 'mEnmpty'");
    view = finder.findRequiredView(source, R.id.sort_default, "field 'mSortDefault'");
    target.mSortDefault = (TextView) finder.castView(view, R.id.sort_default, "field 'mSortDefault'");
    view = finder.findRequiredView(source, R.id.sort_nearest, "field 'mSortNearest'");
    target.mSortNearest = (TextView) finder.castView(view, R.id.sort_nearest, "field 'mSortNearest'");
    view = finder.findRequiredView(source, R.id.sort_early, "field 'mSortEarly'");
    target.mSortEarly = (TextView) finder.castView(view, R.id.sort_early, "field 'mSortEarly'");
    view = finder.findRequiredView(source, R.id.constant_line_fragment_empty_view, "field 'mLineCloseView'");
    target.mLineCloseView = (LinearLayout) finder.castView(view, R.id.constant_line_fragment_empty_view, "field 'mLineCloseView'");
    view = finder.findRequiredView(source, R.id.constant_line_empty_add_line, "field 'mLineNoConstantLine'");
    target.mLineNoConstantLine = (LinearLayout) finder.castView(view, R.id.constant_line_empty_add_line, "field 'mLineNoConstantLine'");
    view = finder.findRequiredView(source, R.id.constant_line_add_line_tv, "field 'addConstantLineTv'");
    target.addConstantLineTv = (TextView) finder.castView(view, R.id.constant_line_add_line_tv, "field 'addConstantLineTv'");
  }

  /**
   * Nulling the fields releases the views of a destroyed layout; calling a method on any of these
   * fields after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mCommonTab = null;
    target.mCommonTabContent = null;
    target.mGrabStyle = null;
    target.mGrabTypeShow = null;
    target.mDownLinearLayout = null;
    target.mEnmpty = null;
    target.mSortDefault = null;
    target.mSortNearest = null;
    target.mSortEarly = null;
    target.mLineCloseView = null;
    target.mLineNoConstantLine = null;
    target.addConstantLineTv = null;
  }
}
