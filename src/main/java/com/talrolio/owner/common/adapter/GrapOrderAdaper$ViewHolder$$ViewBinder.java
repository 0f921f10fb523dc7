/*
 * Binds each view field of a GrapOrderAdaper.ViewHolder to its view in a row, and clears the
 * fields again. bind looks up every id in source through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same twelve fields back
 * to null. The ViewHolder constructor calls ButterKnife.bind, which reaches this binder, so the
 * holder's fields can be used only after that constructor has run.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

/**
 * The type parameter lets the same binder serve ViewHolder or any subclass of it, since only the
 * declared fields are touched.
 */
public class GrapOrderAdaper$ViewHolder$$ViewBinder<T extends GrapOrderAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout without one of these ids makes binding fail with the
   * quoted field name rather than leave a null field behind. The castView call turns a mismatched
   * widget type into a failure for the same reason.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_grap_order_item_create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.user_grap_order_item_create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_address_begin, "field 'mAddressBegin'");
    target.mAddressBegin = finder.castView(view, R.id.user_grap_order_item_address_begin, "field 'mAddressBegin'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_grap_length, "field 'mLength'");
    target.mLength = finder.castView(view, R.id.user_grap_order_item_grap_length, "field 'mLength'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_address_end, "field 'mAddressEnd'");
    target.mAddressEnd = finder.castView(view, R.id.user_grap_order_item_address_end, "field 'mAddressEnd'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_goods, "field 'mGoods'");
    target.mGoods = finder.castView(view, R.id.user_grap_order_item_goods, "field 'mGoods'");
    view = finder.findRequiredView(source, R.id.user_grap_order_carry_serve, "field 'mCarryServe'");
    target.mCarryServe = finder.castView(view, R.id.user_grap_order_carry_serve, "field 'mCarryServe'");
    view = finder.findRequiredView(source, R.id.user_grap_order_pay_serve, "field 'mPayServe'");
    target.mPayServe = finder.castView(view, R.id.user_grap_order_pay_serve, "field 'mPayServe'");
    view = finder.findRequiredView(source, R.id.user_grap_order_pay_money, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.user_grap_order_pay_money, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.user_grap_order_hasback, "field 'mHasBack'");
    target.mHasBack = finder.castView(view, R.id.user_grap_order_hasback, "field 'mHasBack'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_notes, "field 'mNotes'");
    target.mNotes = finder.castView(view, R.id.user_grap_order_item_notes, "field 'mNotes'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_grap_order, "field 'mGrapOrder'");
    target.mGrapOrder = finder.castView(view, R.id.user_grap_order_item_grap_order, "field 'mGrapOrder'");
    // mGoodsInfoLL is the container that getZkView shows or hides as a whole, unlike the text
    // fields above it.
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'mGoodsInfoLL'");
    target.mGoodsInfoLL = finder.castView(view, R.id.ll_goods_info, "field 'mGoodsInfoLL'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views alive; after this the
   * fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mCreateTime = null;
    target.mAddressBegin = null;
    target.mLength = null;
    target.mAddressEnd = null;
    target.mGoods = null;
    target.mCarryServe = null;
    target.mPayServe = null;
    target.mPayMoney = null;
    target.mHasBack = null;
    target.mNotes = null;
    target.mGrapOrder = null;
    target.mGoodsInfoLL = null;
  }
}
