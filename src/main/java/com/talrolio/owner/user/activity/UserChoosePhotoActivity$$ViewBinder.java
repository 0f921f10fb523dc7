/*
 * Binds the photo activity's preview image and its two buttons to the activity's fields when bind
 * runs, and clears them again in unbind. A missing view or the wrong view type is reported with
 * the field name given to the finder.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class UserChoosePhotoActivity$$ViewBinder<T extends UserChoosePhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up under source and then cast to its field's type, in the same order as
   * the three fields are declared.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_img_show, "field 'mImgShow'");
    target.mImgShow = finder.castView(view, R.id.user_img_show, "field 'mImgShow'");
    view = finder.findRequiredView(source, R.id.register_takephoto, "field 'mTakephoto'");
    target.mTakephoto = finder.castView(view, R.id.register_takephoto, "field 'mTakephoto'");
    view = finder.findRequiredView(source, R.id.reg_choose_photo, "field 'mChoosePhoto'");
    target.mChoosePhoto = finder.castView(view, R.id.reg_choose_photo, "field 'mChoosePhoto'");
  }

  /**
   * Drops all three view references so the activity no longer holds its views after teardown.
   */
  @Override public void unbind(T target) {
    target.mImgShow = null;
    target.mTakephoto = null;
    target.mChoosePhoto = null;
  }
}
