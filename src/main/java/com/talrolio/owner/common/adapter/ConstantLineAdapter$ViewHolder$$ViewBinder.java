/*
 * Binds the ten views of one constant-line row to the fields of its ViewHolder, and later clears
 * them. The bind method looks up each id in the source through the finder, which requires the view
 * to be present, then casts it to the field's type. The quoted field name is only text for the
 * finder's error message. The unbind method sets the same ten fields back to null.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.widget.UISwitchButton;

/**
 * ButterKnife finds this binder by the holder's class name plus the binder suffix when the
 * holder's constructor calls ButterKnife.bind.
 */
public class ConstantLineAdapter$ViewHolder$$ViewBinder<T extends ConstantLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one id and then casts it, so the id in both calls must be the
    // same.
    view = finder.findRequiredView(source, R.id.line_id, "field 'mLineId'");
    target.mLineId = finder.castView(view, R.id.line_id, "field 'mLineId'");
    view = finder.findRequiredView(source, R.id.user_constant_line_switchbtn, "field 'mConstanLineSwitch'");
    target.mConstanLineSwitch = finder.castView(view, R.id.user_constant_line_switchbtn, "field 'mConstanLineSwitch'");
    view = finder.findRequiredView(source, R.id.user_my_line_start, "field 'mConstantLineStart'");
    target.mConstantLineStart = finder.castView(view, R.id.user_my_line_start, "field 'mConstantLineStart'");
    view = finder.findRequiredView(source, R.id.passway_linearlayout1, "field 'mPasswayLinearLayout1'");
    target.mPasswayLinearLayout1 = finder.castView(view, R.id.passway_linearlayout1, "field 'mPasswayLinearLayout1'");
    view = finder.findRequiredView(source, R.id.passway_linearlayout2, "field 'mPasswayLinearLayout2'");
    target.mPasswayLinearLayout2 = finder.castView(view, R.id.passway_linearlayout2, "field 'mPasswayLinearLayout2'");
    view = finder.findRequiredView(source, R.id.passway_linearlayout3, "field 'mPasswayLinearLayout3'");
    target.mPasswayLinearLayout3 = finder.castView(view, R.id.passway_linearlayout3, "field 'mPasswayLinearLayout3'");
    view = finder.findRequiredView(source, R.id.user_my_line_passway_1, "field 'mPassway1'");
    target.mPassway1 = finder.castView(view, R.id.user_my_line_passway_1, "field 'mPassway1'");
    view = finder.findRequiredView(source, R.id.user_my_line_passway_2, "field 'mPassway2'");
    target.mPassway2 = finder.castView(view, R.id.user_my_line_passway_2, "field 'mPassway2'");
    view = finder.findRequiredView(source, R.id.user_my_line_passway_3, "field 'mPassway3'");
    target.mPassway3 = finder.castView(view, R.id.user_my_line_passway_3, "field 'mPassway3'");
    view = finder.findRequiredView(source, R.id.user_my_line_end, "field 'mConstantLineEnd'");
    target.mConstantLineEnd = finder.castView(view, R.id.user_my_line_end, "field 'mConstantLineEnd'");
  }

  @Override
  public void unbind(T target) {
    // This clears each field that bind set, so the holder keeps no views after unbinding.
    target.mLineId = null;
    target.mConstanLineSwitch = null;
    target.mConstantLineStart = null;
    target.mPasswayLinearLayout1 = null;
    target.mPasswayLinearLayout2 = null;
    target.mPasswayLinearLayout3 = null;
    target.mPassway1 = null;
    target.mPassway2 = null;
    target.mPassway3 = null;
    target.mConstantLineEnd = null;
  }
}
