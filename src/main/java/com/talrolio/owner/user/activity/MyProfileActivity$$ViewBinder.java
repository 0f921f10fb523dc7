/*
 * Connects MyProfileActivity's eighteen view fields to views looked up by resource id in the given
 * source, and clears the same fields again in unbind. bind and unbind must name exactly the same
 * fields, or a view stays referenced after unbinding. Each description string names the field it
 * belongs to, so a failed lookup or cast reports which field could not be filled.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

/**
 * The type bound lets both methods write the package-private fields of MyProfileActivity, or of a
 * subclass, directly by assignment.
 */
public class MyProfileActivity$$ViewBinder<T extends com.talrolio.owner.user.activity.MyProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and holds each found view only until it is cast and
        // stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.user_imageview_icon, "field 'mUserImageViewIcon'");
        // castView casts to the field's declared type, ImageView here. If the layout puts a
        // different widget under this id, the call throws with this field description.
        target.mUserImageViewIcon = finder.castView(view, R.id.user_imageview_icon, "field 'mUserImageViewIcon'");
        view = (View) finder.findRequiredView(source, R.id.user_name_relativelayout, "field 'mUserNameRelativelayout'");
        // The three tappable rows are bound as RelativeLayout, so the layout must use that class
        // or a subclass for these ids.
        target.mUserNameRelativelayout = finder.castView(view, R.id.user_name_relativelayout, "field 'mUserNameRelativelayout'");
        view = (View) finder.findRequiredView(source, R.id.user_sex_relativelayout, "field 'mUserSexRelativelayout'");
        target.mUserSexRelativelayout = finder.castView(view, R.id.user_sex_relativelayout, "field 'mUserSexRelativelayout'");
        view = (View) finder.findRequiredView(source, R.id.user_changepwd_relativelayout, "field 'mUserChangepasswdRelativelayout'");
        target.mUserChangepasswdRelativelayout = finder.castView(view, R.id.user_changepwd_relativelayout, "field 'mUserChangepasswdRelativelayout'");
        view = (View) finder.findRequiredView(source, R.id.user_show_name, "field 'mUserShowName'");
        target.mUserShowName = finder.castView(view, R.id.user_show_name, "field 'mUserShowName'");
        view = (View) finder.findRequiredView(source, R.id.user_show_sex, "field 'mUserShowSex'");
        target.mUserShowSex = finder.castView(view, R.id.user_show_sex, "field 'mUserShowSex'");
        view = (View) finder.findRequiredView(source, R.id.user_show_phonenumber, "field 'mUserShowPhoneNumber'");
        target.mUserShowPhoneNumber = finder.castView(view, R.id.user_show_phonenumber, "field 'mUserShowPhoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.user_update_go, "field 'mUserUpdateGo'");
        target.mUserUpdateGo = finder.castView(view, R.id.user_update_go, "field 'mUserUpdateGo'");
        view = (View) finder.findRequiredView(source, R.id.user_update_tips, "field 'mUserUpdateTips'");
        target.mUserUpdateTips = finder.castView(view, R.id.user_update_tips, "field 'mUserUpdateTips'");
        view = (View) finder.findRequiredView(source, R.id.user_my_profile_updated_linearlayout, "field 'mUserMyProfileUpdatedLinearlayout'");
        target.mUserMyProfileUpdatedLinearlayout = finder.castView(view, R.id.user_my_profile_updated_linearlayout, "field 'mUserMyProfileUpdatedLinearlayout'");
        // mUserMyProfileLine is declared as plain View, so the found view is stored without a
        // castView step and any widget type is accepted.
        view = (View) finder.findRequiredView(source, R.id.user_my_profile_line, "field 'mUserMyProfileLine'");
        target.mUserMyProfileLine = view;
        view = (View) finder.findRequiredView(source, R.id.user_my_profile_update_relativelayout, "field 'mUserMyProfileUpadateRelativelayout'");
        target.mUserMyProfileUpadateRelativelayout = finder.castView(view, R.id.user_my_profile_update_relativelayout, "field 'mUserMyProfileUpadateRelativelayout'");
        view = (View) finder.findRequiredView(source, R.id.user_show_cartype, "field 'mUserShowCarType'");
        target.mUserShowCarType = finder.castView(view, R.id.user_show_cartype, "field 'mUserShowCarType'");
        view = (View) finder.findRequiredView(source, R.id.user_show_cartype_number, "field 'mUserShowCarTypeNumber'");
        target.mUserShowCarTypeNumber = finder.castView(view, R.id.user_show_cartype_number, "field 'mUserShowCarTypeNumber'");
        view = (View) finder.findRequiredView(source, R.id.user_imageview_id_card, "field 'mUserImageViewIDCard'");
        target.mUserImageViewIDCard = finder.castView(view, R.id.user_imageview_id_card, "field 'mUserImageViewIDCard'");
        view = (View) finder.findRequiredView(source, R.id.user_imageview_drive_card, "field 'mUserImageViewDriveCard'");
        target.mUserImageViewDriveCard = finder.castView(view, R.id.user_imageview_drive_card, "field 'mUserImageViewDriveCard'");
        view = (View) finder.findRequiredView(source, R.id.user_imageview_driving_license, "field 'mUserImageViewDrivingLicense'");
        target.mUserImageViewDrivingLicense = finder.castView(view, R.id.user_imageview_driving_license, "field 'mUserImageViewDrivingLicense'");
        // The four document and car ImageViews bound here are filled with images only by the
        // valid-code-3 branch in MyProfileActivity.
        view = (View) finder.findRequiredView(source, R.id.user_imageview_my_car45, "field 'mUserImageViewMyCar45'");
        target.mUserImageViewMyCar45 = finder.castView(view, R.id.user_imageview_my_car45, "field 'mUserImageViewMyCar45'");
    }

    /**
     * Sets every field that bind filled back to null, so the target stops holding its views. Code
     * that still runs on the target after unbind must not touch these fields.
     */
    @Override
    public void unbind(T target) {
        target.mUserImageViewIcon = null;
        target.mUserNameRelativelayout = null;
        target.mUserSexRelativelayout = null;
        target.mUserChangepasswdRelativelayout = null;
        target.mUserShowName = null;
        target.mUserShowSex = null;
        target.mUserShowPhoneNumber = null;
        target.mUserUpdateGo = null;
        target.mUserUpdateTips = null;
        target.mUserMyProfileUpdatedLinearlayout = null;
        target.mUserMyProfileLine = null;
        target.mUserMyProfileUpadateRelativelayout = null;
        target.mUserShowCarType = null;
        target.mUserShowCarTypeNumber = null;
        target.mUserImageViewIDCard = null;
        target.mUserImageViewDriveCard = null;
        target.mUserImageViewDrivingLicense = null;
        target.mUserImageViewMyCar45 = null;
    }
}
