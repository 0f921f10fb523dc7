/*
 * Binds the change-password screen's three password fields and save button into
 * ChangePasswdActivity by resource id, and nulls them on unbind.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class ChangePasswdActivity$$ViewBinder<T extends ChangePasswdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All four views are required, so a layout missing any of these ids makes findRequiredView fail.
   * castView converts each found view to the field's declared EditText or Button type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_enter_info_oldpasswd, "field 'mUserEnterInfoOldpasswd'");
    target.mUserEnterInfoOldpasswd = finder.castView(view, R.id.user_enter_info_oldpasswd, "field 'mUserEnterInfoOldpasswd'");
    view = finder.findRequiredView(source, R.id.user_enter_info_newpasswd, "field 'mUserEnterInfoNewpasswd'");
    target.mUserEnterInfoNewpasswd = finder.castView(view, R.id.user_enter_info_newpasswd, "field 'mUserEnterInfoNewpasswd'");
    view = finder.findRequiredView(source, R.id.user_ensure_info_newpasswd, "field 'mUserEnsureInfoNewpasswd'");
    target.mUserEnsureInfoNewpasswd = finder.castView(view, R.id.user_ensure_info_newpasswd, "field 'mUserEnsureInfoNewpasswd'");
    view = finder.findRequiredView(source, R.id.user_save, "field 'mUserSave'");
    target.mUserSave = finder.castView(view, R.id.user_save, "field 'mUserSave'");
  }

  /**
   * Clears the same four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mUserEnterInfoOldpasswd = null;
    target.mUserEnterInfoNewpasswd = null;
    target.mUserEnsureInfoNewpasswd = null;
    target.mUserSave = null;
  }
}
