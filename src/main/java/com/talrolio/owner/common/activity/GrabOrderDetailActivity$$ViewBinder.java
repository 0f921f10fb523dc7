/*
 * Connects the fourteen view fields of GrabOrderDetailActivity to views found by id in a source,
 * and clears them again on unbind. Each field is handled in turn: the required view is found, then
 * cast to the field's declared type. That type is TextView for thirteen fields and LinearLayout
 * for mLengthLayout. The quoted field description is only used in the error message when a lookup
 * or cast fails. unbind sets the same fields back to null so the activity stops referencing the
 * views.
 */
package com.talrolio.owner.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class GrabOrderDetailActivity$$ViewBinder<T extends GrabOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is searched by the Finder the caller supplies. Lookups run in field order. A missing id
   * or a view of the wrong class throws at that field, and the fields before it stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grab_order_detail_usetime, "field 'mGrabDetailUserTime'");
    target.mGrabDetailUserTime = finder.castView(view, R.id.grab_order_detail_usetime, "field 'mGrabDetailUserTime'");
    view = finder.findRequiredView(source, R.id.user_grap_order_detail_take_address, "field 'mGrabDetailTakeAddress'");
    target.mGrabDetailTakeAddress = finder.castView(view, R.id.user_grap_order_detail_take_address, "field 'mGrabDetailTakeAddress'");
    view = finder.findRequiredView(source, R.id.user_grap_order_detail_send_address, "field 'mGrabDetailSendAddress'");
    target.mGrabDetailSendAddress = finder.castView(view, R.id.user_grap_order_detail_send_address, "field 'mGrabDetailSendAddress'");
    view = finder.findRequiredView(source, R.id.user_grap_order_detail_take_lengths, "field 'mGrabDetailTakeLength'");
    target.mGrabDetailTakeLength = finder.castView(view, R.id.user_grap_order_detail_take_lengths, "field 'mGrabDetailTakeLength'");
    view = finder.findRequiredView(source, R.id.user_grap_order_detail_total_length, "field 'mGrabDetailTotalLength'");
    target.mGrabDetailTotalLength = finder.castView(view, R.id.user_grap_order_detail_total_length, "field 'mGrabDetailTotalLength'");
    // mGrabDetailMap and mGrabDetailGrabOrder are bound like the others, but they are the two
    // views the activity later registers click listeners on.
    view = finder.findRequiredView(source, R.id.user_grap_order_detail_map, "field 'mGrabDetailMap'");
    target.mGrabDetailMap = finder.castView(view, R.id.user_grap_order_detail_map, "field 'mGrabDetailMap'");
    view = finder.findRequiredView(source, R.id.user_grap_detail_goods_type, "field 'mGrabDetailGoodsType'");
    target.mGrabDetailGoodsType = finder.castView(view, R.id.user_grap_detail_goods_type, "field 'mGrabDetailGoodsType'");
    view = finder.findRequiredView(source, R.id.user_grap_order_detail_goods_size, "field 'mGrabDetailGoodsSize'");
    target.mGrabDetailGoodsSize = finder.castView(view, R.id.user_grap_order_detail_goods_size, "field 'mGrabDetailGoodsSize'");
    view = finder.findRequiredView(source, R.id.user_grap_detail_carry_service, "field 'mGrabDetailCarrayService'");
    target.mGrabDetailCarrayService = finder.castView(view, R.id.user_grap_detail_carry_service, "field 'mGrabDetailCarrayService'");
    view = finder.findRequiredView(source, R.id.user_grap_detail_money_service, "field 'mGrabDetailMoneyService'");
    target.mGrabDetailMoneyService = finder.castView(view, R.id.user_grap_detail_money_service, "field 'mGrabDetailMoneyService'");
    view = finder.findRequiredView(source, R.id.grab_order_detail_owner_msg, "field 'mGrabDetailOwnerMsg'");
    target.mGrabDetailOwnerMsg = finder.castView(view, R.id.grab_order_detail_owner_msg, "field 'mGrabDetailOwnerMsg'");
    view = finder.findRequiredView(source, R.id.user_grap_detail_order_back, "field 'mGrabDetailRoderBack'");
    target.mGrabDetailRoderBack = finder.castView(view, R.id.user_grap_detail_order_back, "field 'mGrabDetailRoderBack'");
    view = finder.findRequiredView(source, R.id.grab_order_detail_grab, "field 'mGrabDetailGrabOrder'");
    target.mGrabDetailGrabOrder = finder.castView(view, R.id.grab_order_detail_grab, "field 'mGrabDetailGrabOrder'");
    // mLengthLayout is the only LinearLayout. The activity hides it when the order's total
    // distance is the string "0".
    view = finder.findRequiredView(source, R.id.detail_length_layout, "field 'mLengthLayout'");
    target.mLengthLayout = finder.castView(view, R.id.detail_length_layout, "field 'mLengthLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned, so after unbind any access to them in the
   * activity sees null.
   */
  @Override public void unbind(T target) {
    target.mGrabDetailUserTime = null;
    target.mGrabDetailTakeAddress = null;
    target.mGrabDetailSendAddress = null;
    target.mGrabDetailTakeLength = null;
    target.mGrabDetailTotalLength = null;
    target.mGrabDetailMap = null;
    target.mGrabDetailGoodsType = null;
    target.mGrabDetailGoodsSize = null;
    target.mGrabDetailCarrayService = null;
    target.mGrabDetailMoneyService = null;
    target.mGrabDetailOwnerMsg = null;
    target.mGrabDetailRoderBack = null;
    target.mGrabDetailGrabOrder = null;
    target.mLengthLayout = null;
  }
}
