/*
 * Binds the avatar screen's three views by id onto the activity's fields and clears them again.
 * bind looks up each view as required in source and casts it to the field's declared type (two
 * TextViews and an ImageView). unbind nulls the same three fields so the activity stops holding
 * the views.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MyAvatarActivity$$ViewBinder<T extends MyAvatarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is put
    // in that error, so a layout lacking any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.user_update_info_photograph, "field 'mUserUpdateInfoPhotograph'");
    target.mUserUpdateInfoPhotograph = finder.castView(view, R.id.user_update_info_photograph, "field 'mUserUpdateInfoPhotograph'");
    view = finder.findRequiredView(source, R.id.user_update_info_choosealbum, "field 'mUserUpdateInfoChoosealbum'");
    target.mUserUpdateInfoChoosealbum = finder.castView(view, R.id.user_update_info_choosealbum, "field 'mUserUpdateInfoChoosealbum'");
    view = finder.findRequiredView(source, R.id.user_update_idphoto, "field 'mUserUpdateIdphoto'");
    target.mUserUpdateIdphoto = finder.castView(view, R.id.user_update_idphoto, "field 'mUserUpdateIdphoto'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mUserUpdateInfoPhotograph = null;
    target.mUserUpdateInfoChoosealbum = null;
    target.mUserUpdateIdphoto = null;
  }
}
