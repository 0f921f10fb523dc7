/*
 * ButterKnife binder for MySearchPoiAddressActivity. bind looks up the title bar, city label,
 * search field and cancel button by id in the source and casts each one into the matching target
 * field. unbind nulls the same four fields, so the activity no longer holds those views.
 */
package com.talrolio.owner.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class MySearchPoiAddressActivity$$ViewBinder<T extends com.talrolio.owner.common.activity.MySearchPoiAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout. A
    // layout that drops one of these views therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.base_titlebar_layout, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.base_titlebar_layout, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_poi_search_city, "field 'mUserPoiCity'");
    target.mUserPoiCity = finder.castView(view, R.id.user_poi_search_city, "field 'mUserPoiCity'");
    view = finder.findRequiredView(source, R.id.user_poi_search_text, "field 'mUserSearchText'");
    target.mUserSearchText = finder.castView(view, R.id.user_poi_search_text, "field 'mUserSearchText'");
    view = finder.findRequiredView(source, R.id.user_poi_cancel, "field 'mUserCancel'");
    target.mUserCancel = finder.castView(view, R.id.user_poi_cancel, "field 'mUserCancel'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mUserPoiCity = null;
    target.mUserSearchText = null;
    target.mUserCancel = null;
  }
}
