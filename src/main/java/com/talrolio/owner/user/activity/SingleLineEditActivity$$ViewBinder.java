/*
 * Binds the single-line edit screen's input field, clear button and save button to a
 * SingleLineEditActivity. Each required view is cast to its field type, and the same three fields
 * are nulled on unbind. bind must run before the activity uses these fields.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class SingleLineEditActivity$$ViewBinder<T extends SingleLineEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time if any of the three ids is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_enter_info_x, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.user_enter_info_x, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.user_profile_cancel, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.user_profile_cancel, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.user_profile_save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.user_profile_save, "field 'mSave'");
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mDelete = null;
    target.mSave = null;
  }
}
