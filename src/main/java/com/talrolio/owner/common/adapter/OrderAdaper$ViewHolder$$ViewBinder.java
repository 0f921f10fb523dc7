/*
 * Connects the eight fields of the order-list row holder to the views in an inflated order row,
 * and clears them again. bind finds each id through the finder, which requires the view to exist,
 * and casts it to the field's type. These are text views for the time, the addresses, the order
 * number and the price, two image views for payment state, and a LinearLayout wrapping the price.
 * unbind nulls the same fields.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class OrderAdaper$ViewHolder$$ViewBinder<T extends OrderAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_order_lv_item_create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.user_order_lv_item_create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.user_order_item_address_begin, "field 'mAddressBegin'");
    target.mAddressBegin = finder.castView(view, R.id.user_order_item_address_begin, "field 'mAddressBegin'");
    view = finder.findRequiredView(source, R.id.user_order_item_address_end, "field 'mAddressEnd'");
    target.mAddressEnd = finder.castView(view, R.id.user_order_item_address_end, "field 'mAddressEnd'");
    // The two payment-state image slots; OrderAdaper chooses which one shows and its drawable from
    // the order and pay type.
    view = finder.findRequiredView(source, R.id.iv_pay_state1, "field 'mUserOrderItemState1'");
    target.mUserOrderItemState1 = finder.castView(view, R.id.iv_pay_state1, "field 'mUserOrderItemState1'");
    view = finder.findRequiredView(source, R.id.iv_pay_state2, "field 'mUserOrderItemState2'");
    target.mUserOrderItemState2 = finder.castView(view, R.id.iv_pay_state2, "field 'mUserOrderItemState2'");
    view = finder.findRequiredView(source, R.id.user_order_lv_item_id, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.user_order_lv_item_id, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_translate_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_translate_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.ll_lv_translate_price, "field 'mLLPrice'");
    target.mLLPrice = finder.castView(view, R.id.ll_lv_translate_price, "field 'mLLPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mCreateTime = null;
    target.mAddressBegin = null;
    target.mAddressEnd = null;
    target.mUserOrderItemState1 = null;
    target.mUserOrderItemState2 = null;
    target.mOrderNumber = null;
    target.mPrice = null;
    target.mLLPrice = null;
  }
}
