/*
 * Renders a user's orders as list rows. A row and its holder are inflated on first use, and the
 * holder is read back from the row's tag when the row is reused. Each row shows the order number,
 * send time, both addresses and price. orderState and payType then decide whether the price block
 * and which payment badge appear.
 */
package com.talrolio.owner.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.user.entity.Order;

public class OrderAdaper extends BaseListAdapter<Order> {

    public OrderAdaper(Context context) {
        super(context);
    }

    static class ViewHolder {

        @Bind(R.id.user_order_lv_item_create_time)
        TextView mCreateTime;

        @Bind(R.id.user_order_item_address_begin)
        TextView mAddressBegin;

        @Bind(R.id.user_order_item_address_end)
        TextView mAddressEnd;

        @Bind(R.id.iv_pay_state1)
        ImageView mUserOrderItemState1;

        @Bind(R.id.iv_pay_state2)
        ImageView mUserOrderItemState2;

        @Bind(R.id.user_order_lv_item_id)
        TextView mOrderNumber;

        @Bind(R.id.tv_translate_price)
        TextView mPrice;

        @Bind(R.id.ll_lv_translate_price)
        LinearLayout mLLPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.user_order_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            // Reused rows are not cleared, so badge visibility from an earlier order stays unless
            // a branch below sets it.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Order mItem = getItem(position);
        // A null item leaves the row showing its previous content.
        if (mItem != null) {
            mViewHolder.mOrderNumber.setText(mItem.getOrderNumber());
            mViewHolder.mCreateTime.setText(mItem.getSendTime());
            mViewHolder.mAddressBegin.setText(mItem.getBeginAddress());
            mViewHolder.mAddressEnd.setText(mItem.getEndAddress());
            mViewHolder.mPrice.setText(mItem.getPrice() + "");
            // The price block is made visible first so that only states 1 and 2 end up hiding it.
            mViewHolder.mLLPrice.setVisibility(View.VISIBLE);
            // State 3 hides both badges. States 4 to 6 choose a badge by payType: 1 shows the cash
            // badge and 2 the online badge in the second slot, and 3 shows the wait-to-pay badge
            // in the first slot. Any other state or payType changes no badge.
            if (mItem.getOrderState() == 1 || mItem.getOrderState() == 2) {
                mViewHolder.mLLPrice.setVisibility(View.GONE);
            } else if (mItem.getOrderState() == 3) {
                mViewHolder.mUserOrderItemState1.setVisibility(View.GONE);
                mViewHolder.mUserOrderItemState2.setVisibility(View.GONE);
            } else if (mItem.getOrderState() == 4 || mItem.getOrderState() == 5 || mItem.getOrderState() == 6) {
                if (mItem.getPayType() == 1) {
                    // 已支付,现金支付
                    mViewHolder.mUserOrderItemState1.setVisibility(View.GONE);
                    mViewHolder.mUserOrderItemState2.setVisibility(View.VISIBLE);
                    mViewHolder.mUserOrderItemState2.setBackgroundResource(R.drawable.cash_pay);
                } else if (mItem.getPayType() == 2) {
                    // 已支付 ,线上支付
                    mViewHolder.mUserOrderItemState1.setVisibility(View.GONE);
                    mViewHolder.mUserOrderItemState2.setVisibility(View.VISIBLE);
                    mViewHolder.mUserOrderItemState2.setBackgroundResource(R.drawable.online_pay);
                } else if (mItem.getPayType() == 3) {
                    // 待付款
                    mViewHolder.mUserOrderItemState1.setVisibility(View.VISIBLE);
                    mViewHolder.mUserOrderItemState2.setVisibility(View.GONE);
                    mViewHolder.mUserOrderItemState1.setBackgroundResource(R.drawable.wait_pay);
                }
            }
        }
        return convertView;
    }
}
