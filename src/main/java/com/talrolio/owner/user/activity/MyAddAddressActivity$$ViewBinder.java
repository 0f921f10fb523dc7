/*
 * Copies references to the ten views of MyAddAddressActivity's layout into the activity's fields,
 * and later clears them. bind looks up each view by resource id in source through the ButterKnife
 * Finder and casts it to the field's type. unbind sets the same fields to null, so the two methods
 * must name the same fields. After unbind the activity's view fields are null, so nothing may use
 * them until bind runs again.
 */
package com.talrolio.owner.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MyAddAddressActivity$$ViewBinder<T extends MyAddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and casts it. findRequiredView throws an exception that
   * names the quoted field when the id is absent from source, so a layout missing any of these ids
   * cannot be bound. The order of the pairs does not matter, because each one writes its own
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_address_add_ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.user_address_add_ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.user_address_add_name, "field 'mUserAddressAddName'");
    target.mUserAddressAddName = finder.castView(view, R.id.user_address_add_name, "field 'mUserAddressAddName'");
    view = finder.findRequiredView(source, R.id.user_address_add_phone, "field 'mUserAddressAddPhone'");
    target.mUserAddressAddPhone = finder.castView(view, R.id.user_address_add_phone, "field 'mUserAddressAddPhone'");
    view = finder.findRequiredView(source, R.id.user_address_add_address, "field 'mUserAddressAddAddress'");
    target.mUserAddressAddAddress = finder.castView(view, R.id.user_address_add_address, "field 'mUserAddressAddAddress'");
    view = finder.findRequiredView(source, R.id.user_address_add_detail, "field 'mUserAddressAddDetail'");
    target.mUserAddressAddDetail = finder.castView(view, R.id.user_address_add_detail, "field 'mUserAddressAddDetail'");
    view = finder.findRequiredView(source, R.id.user_address_add_contact, "field 'mUserAddressAddContact'");
    target.mUserAddressAddContact = finder.castView(view, R.id.user_address_add_contact, "field 'mUserAddressAddContact'");
    view = finder.findRequiredView(source, R.id.user_address_add_xiang, "field 'mUserAddressAddXiang'");
    target.mUserAddressAddXiang = finder.castView(view, R.id.user_address_add_xiang, "field 'mUserAddressAddXiang'");
    view = finder.findRequiredView(source, R.id.user_address_add_zhen, "field 'mUserAddressAddZhen'");
    target.mUserAddressAddZhen = finder.castView(view, R.id.user_address_add_zhen, "field 'mUserAddressAddZhen'");
    view = finder.findRequiredView(source, R.id.user_address_add, "field 'mUserAddressAdd'");
    target.mUserAddressAdd = finder.castView(view, R.id.user_address_add, "field 'mUserAddressAdd'");
    view = finder.findRequiredView(source, R.id.all_choice_layout, "field 'all_choice_layout'");
    target.all_choice_layout = finder.castView(view, R.id.all_choice_layout, "field 'all_choice_layout'");
  }

  /**
   * Drops every reference that bind set, one line per field, so the views can be released together
   * with the layout. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mLl = null;
    target.mUserAddressAddName = null;
    target.mUserAddressAddPhone = null;
    target.mUserAddressAddAddress = null;
    target.mUserAddressAddDetail = null;
    target.mUserAddressAddContact = null;
    target.mUserAddressAddXiang = null;
    target.mUserAddressAddZhen = null;
    target.mUserAddressAdd = null;
    target.all_choice_layout = null;
  }
}
