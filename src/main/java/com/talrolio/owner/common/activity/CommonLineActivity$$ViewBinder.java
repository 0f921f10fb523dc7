/*
 * Finds the add-line view by id in the given source, casts it, and stores it in the activity's
 * mAddConstanLine field. On unbind it sets that field back to null.
 */
package com.talrolio.owner.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class CommonLineActivity$$ViewBinder<T extends CommonLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_constant_line_bt, "field 'mAddConstanLine'");
    target.mAddConstanLine = finder.castView(view, R.id.add_constant_line_bt, "field 'mAddConstanLine'");
  }

  @Override public void unbind(T target) {
    target.mAddConstanLine = null;
  }
}
