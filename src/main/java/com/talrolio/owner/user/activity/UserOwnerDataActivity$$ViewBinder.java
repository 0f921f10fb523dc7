/*
 * Binds each widget field of UserOwnerDataActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up each id through the Finder against the given source and casts
 * the view to the field's declared type. unbind sets the same sixteen fields back to null. Any
 * field added to one method needs a matching line in the other.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

/**
 * The bound on T lets bind and unbind assign the activity's package-visible fields directly.
 * Subclasses of the activity get the same wiring.
 */
public class UserOwnerDataActivity$$ViewBinder<T extends com.talrolio.owner.user.activity.UserOwnerDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept on the target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_img_avatar, "field 'mAvatar'");
    target.mAvatar = (ImageView) finder.castView(view, R.id.user_img_avatar, "field 'mAvatar'");
    view = (View) finder.findRequiredView(source, R.id.register_username, "field 'mRegistName'");
    target.mRegistName = (EditText) finder.castView(view, R.id.register_username, "field 'mRegistName'");
    view = (View) finder.findRequiredView(source, R.id.user_gender_man, "field 'mUserGenderMan'");
    target.mUserGenderMan = (TextView) finder.castView(view, R.id.user_gender_man, "field 'mUserGenderMan'");
    view = (View) finder.findRequiredView(source, R.id.user_gender_woman, "field 'mUserGenderWoMan'");
    target.mUserGenderWoMan = (TextView) finder.castView(view, R.id.user_gender_woman, "field 'mUserGenderWoMan'");
    view = (View) finder.findRequiredView(source, R.id.user_gender_layout, "field 'mUserGenderLayout'");
    target.mUserGenderLayout = (LinearLayout) finder.castView(view, R.id.user_gender_layout, "field 'mUserGenderLayout'");
    // The field order here differs from the activity's declarations. Order does not matter,
    // because each lookup is independent and keyed by id.
    view = (View) finder.findRequiredView(source, R.id.user_choosecar_layout, "field 'mChooseCarModel'");
    target.mChooseCarModel = (RelativeLayout) finder.castView(view, R.id.user_choosecar_layout, "field 'mChooseCarModel'");
    view = (View) finder.findRequiredView(source, R.id.user_car, "field 'mUserCarModels'");
    target.mUserCarModels = (LinearLayout) finder.castView(view, R.id.user_car, "field 'mUserCarModels'");
    view = (View) finder.findRequiredView(source, R.id.user_car_model, "field 'mCarModel'");
    target.mCarModel = (TextView) finder.castView(view, R.id.user_car_model, "field 'mCarModel'");
    view = (View) finder.findRequiredView(source, R.id.user_province, "field 'mProvince'");
    target.mProvince = (TextView) finder.castView(view, R.id.user_province, "field 'mProvince'");
    view = (View) finder.findRequiredView(source, R.id.user_choose_province, "field 'mChoosProvince'");
    target.mChoosProvince = (ImageView) finder.castView(view, R.id.user_choose_province, "field 'mChoosProvince'");
    view = (View) finder.findRequiredView(source, R.id.licesenumber_input, "field 'mLiceseNumber'");
    target.mLiceseNumber = (EditText) finder.castView(view, R.id.licesenumber_input, "field 'mLiceseNumber'");
    view = (View) finder.findRequiredView(source, R.id.user_identity_correct, "field 'mIdcardFront'");
    target.mIdcardFront = (ImageView) finder.castView(view, R.id.user_identity_correct, "field 'mIdcardFront'");
    view = (View) finder.findRequiredView(source, R.id.user_license, "field 'mLicense'");
    target.mLicense = (ImageView) finder.castView(view, R.id.user_license, "field 'mLicense'");
    view = (View) finder.findRequiredView(source, R.id.user_travelCar, "field 'mTravelCar'");
    target.mTravelCar = (ImageView) finder.castView(view, R.id.user_travelCar, "field 'mTravelCar'");
    view = (View) finder.findRequiredView(source, R.id.user_car_photo, "field 'mCarPhoto'");
    target.mCarPhoto = (ImageView) finder.castView(view, R.id.user_car_photo, "field 'mCarPhoto'");
    // The finish button is bound last. The activity sends its clicks to the form-saving step.
    view = (View) finder.findRequiredView(source, R.id.user_register_finish, "field 'mRegisterFinish'");
    target.mRegisterFinish = (Button) finder.castView(view, R.id.user_register_finish, "field 'mRegisterFinish'");
  }

  /**
   * Nulls exactly the sixteen fields that bind set, so the target no longer holds those views
   * afterwards. A field bound in bind but left out here would keep its view reference.
   */
  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mRegistName = null;
    target.mUserGenderMan = null;
    target.mUserGenderWoMan = null;
    target.mUserGenderLayout = null;
    target.mChooseCarModel = null;
    target.mUserCarModels = null;
    target.mCarModel = null;
    target.mProvince = null;
    target.mChoosProvince = null;
    target.mLiceseNumber = null;
    target.mIdcardFront = null;
    target.mLicense = null;
    target.mTravelCar = null;
    target.mCarPhoto = null;
    target.mRegisterFinish = null;
  }
}
