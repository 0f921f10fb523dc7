/*
 * Connects each field of the grab-order row holder to its view in an inflated row, and clears
 * those links again. bind looks up every id through the finder, which requires the view to exist,
 * then casts it to the field's declared type. The quoted field name is passed along for the
 * finder's error messages. unbind sets the same thirteen fields back to null.
 */
package com.talrolio.owner.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class GrabOrderAdaper$ViewHolder$$ViewBinder<T extends GrabOrderAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is needed only until it is
    // cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.user_grap_order_item_create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.user_grap_order_item_create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_address_begin, "field 'mAddressBegin'");
    target.mAddressBegin = finder.castView(view, R.id.user_grap_order_item_address_begin, "field 'mAddressBegin'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_grap_take_length, "field 'mTakeLength'");
    target.mTakeLength = finder.castView(view, R.id.user_grap_order_item_grap_take_length, "field 'mTakeLength'");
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
    // The grab button is cast to Button, not TextView, since castView takes its target type from
    // the field being assigned.
    view = finder.findRequiredView(source, R.id.user_grap_order_item_grap_order, "field 'mGrapOrder'");
    target.mGrapOrder = finder.castView(view, R.id.user_grap_order_item_grap_order, "field 'mGrapOrder'");
    // The goods-info block is a LinearLayout; if the layout gave this id another view type, the
    // cast here would fail while binding.
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'mGoodsInfoLL'");
    target.mGoodsInfoLL = finder.castView(view, R.id.ll_goods_info, "field 'mGoodsInfoLL'");
    view = finder.findRequiredView(source, R.id.user_grap_order_item_total_length, "field 'mTotalLength'");
    target.mTotalLength = finder.castView(view, R.id.user_grap_order_item_total_length, "field 'mTotalLength'");
  }

  /**
   * Dropping the references lets the holder stop pointing at its row's views; the fields must not
   * be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.mCreateTime = null;
    target.mAddressBegin = null;
    target.mTakeLength = null;
    target.mAddressEnd = null;
    target.mGoods = null;
    target.mCarryServe = null;
    target.mPayServe = null;
    target.mPayMoney = null;
    target.mHasBack = null;
    target.mNotes = null;
    target.mGrapOrder = null;
    target.mGoodsInfoLL = null;
    target.mTotalLength = null;
  }
}
