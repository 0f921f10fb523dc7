/*
 * Binds each annotated view field of a NoOrderPiceGoodsActivity target to the view with the
 * matching resource id, and clears those fields again on unbind. bind looks up every id in source
 * through the Finder, casts the view to the field's declared widget type and stores it; the quoted
 * strings only label the field in failure messages. unbind nulls the same fifteen fields so the
 * target no longer holds the views.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

/**
 * The type parameter lets this binder serve NoOrderPiceGoodsActivity and any subclass of it, since
 * it only touches fields declared in that class and reachable from this package.
 */
public class NoOrderPiceGoodsActivity$$ViewBinder<T extends NoOrderPiceGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound by two calls: findRequiredView fails when the id is absent from source,
   * and castView checks the view against the field's type, both naming the field in their failure
   * messages. The activity's initView dereferences these fields, so binding has to happen before
   * it runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch holder for each lookup; only the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.my_country_address, "field 'mMyCountryAddress'");
    target.mMyCountryAddress = (TextView) finder.castView(view, R.id.my_country_address, "field 'mMyCountryAddress'");
    view = finder.findRequiredView(source, R.id.my_country_name, "field 'mMyCountryName'");
    target.mMyCountryName = (TextView) finder.castView(view, R.id.my_country_name, "field 'mMyCountryName'");
    view = finder.findRequiredView(source, R.id.my_country_phone, "field 'mMyCountryPhone'");
    target.mMyCountryPhone = (TextView) finder.castView(view, R.id.my_country_phone, "field 'mMyCountryPhone'");
    view = finder.findRequiredView(source, R.id.my_country_send_goods_layout, "field 'mMyCountrySendGoodsLayout'");
    target.mMyCountrySendGoodsLayout = (LinearLayout) finder.castView(view, R.id.my_country_send_goods_layout, "field 'mMyCountrySendGoodsLayout'");
    view = finder.findRequiredView(source, R.id.my_country_goods_send_layout, "field 'mMyCountryGoodsSendLayout'");
    target.mMyCountryGoodsSendLayout = (LinearLayout) finder.castView(view, R.id.my_country_goods_send_layout, "field 'mMyCountryGoodsSendLayout'");
    view = finder.findRequiredView(source, R.id.my_country_goods_take_layout, "field 'mMyCountryGoodsTakeLayout'");
    target.mMyCountryGoodsTakeLayout = (LinearLayout) finder.castView(view, R.id.my_country_goods_take_layout, "field 'mMyCountryGoodsTakeLayout'");
    view = finder.findRequiredView(source, R.id.my_country_take_address, "field 'mMyCountryTakeAddress'");
    target.mMyCountryTakeAddress = (TextView) finder.castView(view, R.id.my_country_take_address, "field 'mMyCountryTakeAddress'");
    view = finder.findRequiredView(source, R.id.my_country_take_name, "field 'mMyCountryTakeName'");
    target.mMyCountryTakeName = (TextView) finder.castView(view, R.id.my_country_take_name, "field 'mMyCountryTakeName'");
    view = finder.findRequiredView(source, R.id.my_country_take_phone, "field 'mMyCountryTakePhone'");
    target.mMyCountryTakePhone = (TextView) finder.castView(view, R.id.my_country_take_phone, "field 'mMyCountryTakePhone'");
    view = finder.findRequiredView(source, R.id.my_country_take_goods_layout, "field 'mMyCountryTakeGoodsLayout'");
    target.mMyCountryTakeGoodsLayout = (LinearLayout) finder.castView(view, R.id.my_country_take_goods_layout, "field 'mMyCountryTakeGoodsLayout'");
    view = finder.findRequiredView(source, R.id.common_pickup_time, "field 'mCommonPickupTime'");
    target.mCommonPickupTime = (TextView) finder.castView(view, R.id.common_pickup_time, "field 'mCommonPickupTime'");
    view = finder.findRequiredView(source, R.id.common_my_order_pickup_goods_name, "field 'mCommonMyOrderPickupGoodsName'");
    target.mCommonMyOrderPickupGoodsName = (EditText) finder.castView(view, R.id.common_my_order_pickup_goods_name, "field 'mCommonMyOrderPickupGoodsName'");
    view = finder.findRequiredView(source, R.id.common_my_order_goods_pickup_remarks, "field 'mCommonMyOrderGoodsPickupRemarks'");
    target.mCommonMyOrderGoodsPickupRemarks = (EditText) finder.castView(view, R.id.common_my_order_goods_pickup_remarks, "field 'mCommonMyOrderGoodsPickupRemarks'");
    // The field mCommonMyCountryLowestPrice is bound to the common_my_order_goods_price id; the
    // id, not the field name, decides which view is found, and this is the price input the
    // activity filters as text is typed.
    view = finder.findRequiredView(source, R.id.common_my_order_goods_price, "field 'mCommonMyCountryLowestPrice'");
    target.mCommonMyCountryLowestPrice = (EditText) finder.castView(view, R.id.common_my_order_goods_price, "field 'mCommonMyCountryLowestPrice'");
    // mCommonPickupReplace is the button whose click starts form validation and submission in the
    // activity.
    view = finder.findRequiredView(source, R.id.common_pickup_replace, "field 'mCommonPickupReplace'");
    target.mCommonPickupReplace = (Button) finder.castView(view, R.id.common_pickup_replace, "field 'mCommonPickupReplace'");
  }

  /**
   * unbind mirrors bind field for field; a field bound in bind but left out here would stay
   * referenced by the target after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMyCountryAddress = null;
    target.mMyCountryName = null;
    target.mMyCountryPhone = null;
    target.mMyCountrySendGoodsLayout = null;
    target.mMyCountryGoodsSendLayout = null;
    target.mMyCountryGoodsTakeLayout = null;
    target.mMyCountryTakeAddress = null;
    target.mMyCountryTakeName = null;
    target.mMyCountryTakePhone = null;
    target.mMyCountryTakeGoodsLayout = null;
    target.mCommonPickupTime = null;
    target.mCommonMyOrderPickupGoodsName = null;
    target.mCommonMyOrderGoodsPickupRemarks = null;
    target.mCommonMyCountryLowestPrice = null;
    target.mCommonPickupReplace = null;
  }
}
