/*
 * Binds MySexActivity's two choice ImageViews and its save Button to views found by id, throwing
 * through findRequiredView if any is missing. unbind nulls the same three fields, so the two
 * methods must stay one to one.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MySexActivity$$ViewBinder<T extends com.talrolio.owner.user.activity.MySexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.user_choose_man, "field 'mUserChooseMan'");
        target.mUserChooseMan = finder.castView(view, R.id.user_choose_man, "field 'mUserChooseMan'");
        view = (View) finder.findRequiredView(source, R.id.user_choose_woman, "field 'mUserChooseWoman'");
        target.mUserChooseWoman = finder.castView(view, R.id.user_choose_woman, "field 'mUserChooseWoman'");
        view = (View) finder.findRequiredView(source, R.id.user_sex_save, "field 'mUserSexSave'");
        // castView checks that the save view is a Button, matching the field type.
        target.mUserSexSave = finder.castView(view, R.id.user_sex_save, "field 'mUserSexSave'");
    }

    @Override
    public void unbind(T target) {
        target.mUserChooseMan = null;
        target.mUserChooseWoman = null;
        target.mUserSexSave = null;
    }
}
