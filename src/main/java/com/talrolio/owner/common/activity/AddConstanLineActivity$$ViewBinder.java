/*
 * Connects the view fields of AddConstanLineActivity to the views in its layout and disconnects
 * them again. bind finds each id in the source and casts it to the field's declared type, and
 * unbind sets the same twelve fields back to null. Ids and field names here must match the @Bind
 * annotations on the activity, since each field needs both a lookup and a reset.
 */
package com.talrolio.owner.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class AddConstanLineActivity$$ViewBinder<T extends AddConstanLineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent, so no field is silently left null; the quoted
   * text names the field for that error, and the listeners set in the activity's initView rely on
   * every field being filled.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_add_constant_line_start_ll, "field 'mStartLinearLayout'");
    target.mStartLinearLayout = finder.castView(view, R.id.user_add_constant_line_start_ll, "field 'mStartLinearLayout'");
    view = finder.findRequiredView(source, R.id.user_add_constant_line_start, "field 'mStartTextView'");
    target.mStartTextView = finder.castView(view, R.id.user_add_constant_line_start, "field 'mStartTextView'");
    view = finder.findRequiredView(source, R.id.user_add_constant_line_end_ll, "field 'mEndLinearLayout'");
    target.mEndLinearLayout = finder.castView(view, R.id.user_add_constant_line_end_ll, "field 'mEndLinearLayout'");
    // The end label uses the id user_address_add_end, which the activity's @Bind on mEndTextView
    // also uses.
    view = finder.findRequiredView(source, R.id.user_address_add_end, "field 'mEndTextView'");
    target.mEndTextView = finder.castView(view, R.id.user_address_add_end, "field 'mEndTextView'");
    view = finder.findRequiredView(source, R.id.add_constant_line_select, "field 'mAddPasswaySelect'");
    target.mAddPasswaySelect = finder.castView(view, R.id.add_constant_line_select, "field 'mAddPasswaySelect'");
    view = finder.findRequiredView(source, R.id.add_constant_line_passway1_ll, "field 'mPassWayLinearLayout1'");
    target.mPassWayLinearLayout1 = finder.castView(view, R.id.add_constant_line_passway1_ll, "field 'mPassWayLinearLayout1'");
    view = finder.findRequiredView(source, R.id.add_constant_line_passway1, "field 'mPassWay1'");
    target.mPassWay1 = finder.castView(view, R.id.add_constant_line_passway1, "field 'mPassWay1'");
    view = finder.findRequiredView(source, R.id.add_constant_line_passway2_ll, "field 'mPassWayLinearLayout2'");
    target.mPassWayLinearLayout2 = finder.castView(view, R.id.add_constant_line_passway2_ll, "field 'mPassWayLinearLayout2'");
    view = finder.findRequiredView(source, R.id.add_constant_line_passway2, "field 'mPassWay2'");
    target.mPassWay2 = finder.castView(view, R.id.add_constant_line_passway2, "field 'mPassWay2'");
    view = finder.findRequiredView(source, R.id.add_constant_line_passway3_ll, "field 'mPassWayLinearLayout3'");
    target.mPassWayLinearLayout3 = finder.castView(view, R.id.add_constant_line_passway3_ll, "field 'mPassWayLinearLayout3'");
    view = finder.findRequiredView(source, R.id.add_constant_line_passway3, "field 'mPassWay3'");
    target.mPassWay3 = finder.castView(view, R.id.add_constant_line_passway3, "field 'mPassWay3'");
    // mEnter shares the id user_address_edit_button that the activity's click switch treats as
    // submit.
    view = finder.findRequiredView(source, R.id.user_address_edit_button, "field 'mEnter'");
    target.mEnter = finder.castView(view, R.id.user_address_edit_button, "field 'mEnter'");
  }

  /**
   * After this call every view field of the target is null, so code that reads them after
   * unbinding gets null.
   */
  @Override
  public void unbind(T target) {
    target.mStartLinearLayout = null;
    target.mStartTextView = null;
    target.mEndLinearLayout = null;
    target.mEndTextView = null;
    target.mAddPasswaySelect = null;
    target.mPassWayLinearLayout1 = null;
    target.mPassWay1 = null;
    target.mPassWayLinearLayout2 = null;
    target.mPassWay2 = null;
    target.mPassWayLinearLayout3 = null;
    target.mPassWay3 = null;
    target.mEnter = null;
  }
}
