/*
 * Shows a list of orders that can be grabbed and lets the user grab one. getZkView reuses rows
 * through a ViewHolder that is reset before reuse, then fills distance, goods, service, payment,
 * receipt and remark text from the GrapOrder at that position. A click on a row's grab button,
 * debounced across the whole adapter, sends the order number through UserApiClient.grabOrder. On
 * status 0 the item is removed and a success dialog opens, whose two buttons post EventBus events.
 * The context must be a BaseActivity, whose loading dialog spans the request.
 */
package com.talrolio.owner.common.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseActivity;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.eventbus.ChooseTabEvent;
import com.talrolio.owner.common.eventbus.RefreshOrderEventEnum;
import com.talrolio.owner.user.dto.GrabOrderDTO;
import com.talrolio.owner.user.entity.GrapOrder;

import de.greenrobot.event.EventBus;

public class GrapOrderAdaper extends BaseListAdapter<GrapOrder> {

    /**
     * Holds the most recent success dialog; each successDialog call replaces it, and its button
     * listeners dismiss whatever this field points to.
     */
    private Dialog dialog;

    Button mReleaseSuccessBtn;
    Button mReleaseSuccessOrder;

    /**
     * Scratch values for the kilometre display, rewritten on every bind of a row with a range of
     * 1000 or more.
     */
    private int km, m;

    /**
     * Time of the last accepted grab click, shared by all rows, so one click blocks clicks on any
     * row for 500 ms.
     */
    private long grapStempTime = 0;

    public GrapOrderAdaper(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.user_grap_order_item,
                    parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
            // Recycled rows still hold the previous order's text and visibility, and the branches
            // below set some fields only conditionally, so clearing first keeps old values from
            // showing.
            mViewHolder.reset();
        }
        final GrapOrder mItem = getItem(position);

        // Range is in metres. For example, 2350 gives km = 2 and m = 350 / 100 = 3, shown as 2.3
        // km; the decimal is cut off, not rounded.
        if (mItem.getRange() < 1000) {
            mViewHolder.mLength.setText("距我" + mItem.getRange() + "米");
        } else {
            km = mItem.getRange() / 1000;
            m = mItem.getRange() % 1000 / 100;
            mViewHolder.mLength.setText("距我" + km + "." + m + "公里");
        }

        String goods_type = mItem.getGoods_type();              //详细货物分类

        String carry_serve = mItem.getCarry_serve();            //服务类型，多个逗号隔开，分类：1帮卸货，2板车，3上门取货
        // Because && binds tighter than ||, this shows the goods block when any one of the three
        // holds: a non-blank goods type, a non-blank service list other than "0", or a positive
        // pay service.
        if (goods_type != null && !goods_type.trim().equals("") || carry_serve != null && carry_serve.trim().length() > 0 && !carry_serve.equals("0") || mItem.getPay_serve() > 0) {
            mViewHolder.mGoodsInfoLL.setVisibility(View.VISIBLE);
        }
        if (goods_type != null && !goods_type.trim().equals("")) {
            mViewHolder.mGoods.setText(mItem.getGoods_type());
            Log.i("www", "===" + mItem.getGoods_type());
        }
        // Only the whole string "0" is excluded. Codes other than 1, 2 or 3 add nothing, so "1,5"
        // shows just the first label.
        if (carry_serve != null && carry_serve.trim().length() > 0 && !carry_serve.equals("0")) {
            Log.i("Grap", "Grap--carryserver");
            StringBuffer bf = new StringBuffer();
            String[] carry_serves = carry_serve.split(",");

            for (String s : carry_serves) {
                if (s.equals("1")) {
                    bf.append("帮卸货 ");
                }
                if (s.equals("2")) {
                    bf.append("板车 ");
                }
                if (s.equals("3")) {
                    bf.append("上门取货 ");
                }
                // The text is rewritten on each pass, so after the loop it holds every recognised
                // label in input order.
                mViewHolder.mCarryServe.setText(bf.toString());
            }
        }
        //垫付代收
        if (mItem.getPay_serve() > 0) {
            // Pay service values above 2 still reveal the goods block but leave both payment texts
            // empty.
            if (mItem.getPay_serve() == 1) {
                mViewHolder.mPayServe.setText("垫付");
                mViewHolder.mPayMoney.setText(mItem.getPay_amount() + "元");
            } else if (mItem.getPay_serve() == 2) {
                mViewHolder.mPayServe.setText("代收");
                mViewHolder.mPayMoney.setText(mItem.getPay_amount() + "元");
            }
        }


        mViewHolder.mCreateTime.setText(mItem.getSend_time());
        mViewHolder.mAddressBegin.setText(mItem.getStartName());
        mViewHolder.mAddressEnd.setText(mItem.getEndName());

        if (mItem.getHas_back() == 1) {
            mViewHolder.mHasBack.setText("需要带回回执");
        }

        // Only a non-empty remark other than "0" gets the "备注:" prefix.
        if (mItem.getRemark() != null && mItem.getRemark().length() > 0 && !"0".equals(mItem.getRemark())) {
            mViewHolder.mNotes.setText("备注:" + mItem.getRemark());
        } else {
            mViewHolder.mNotes.setText(mItem.getRemark());
        }

        // A new listener is attached on every bind, so a reused button always grabs the order now
        // shown in that row.
        mViewHolder.mGrapOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come less than 500 ms after the last accepted one are dropped.
                if (System.currentTimeMillis() - grapStempTime >= 500) {
                    grapStempTime = System.currentTimeMillis();
                    grapOrder(mItem);
                }
            }
        });

        return convertView;
    }

    private void grapOrder(final GrapOrder mItem) {
        // The cast fails unless the adapter was built with a BaseActivity context.
        final BaseActivity baseActivity = (BaseActivity) getContext();
        baseActivity.showDialogLoading();
        GrabOrderDTO grapOrderDTO = new GrabOrderDTO();
        grapOrderDTO.setOrderNumber(mItem.getOrderNumver());
        UserApiClient.grabOrder(getContext(), grapOrderDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                baseActivity.hideDialogLoading();
                // Only status 0 counts as success; any other status just closes the loading dialog
                // and leaves the order in the list.
                if (result.getStatus() == 0) {
                    successDialog(getContext());
                    // Removing the grabbed order from the adapter keeps the same order from being
                    // offered again.
                    GrapOrderAdaper.this.remove(mItem);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The base handling runs before the loading dialog is hidden.
                super.onError(errorCode, msg);
                baseActivity.hideDialogLoading();
            }
        });
    }

    private void successDialog(Context context) {

        // A new dialog is built on every success; the button fields below are then reassigned to
        // this dialog's buttons.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.common_grap_order_success);
        mReleaseSuccessBtn = (Button) dialog
                .findViewById(R.id.release_success);
        mReleaseSuccessOrder = (Button) dialog
                .findViewById(R.id.release_success_order);

        mReleaseSuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons post an event and then dismiss. This one posts the TAB_DAIQUHUO
                // refresh value, while the other posts a ChooseTabEvent for ORDER with index 0.
                EventBus.getDefault().post(RefreshOrderEventEnum.TAB_DAIQUHUO);
                dialog.dismiss();
            }
        });
        mReleaseSuccessOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChooseTabEvent(ChooseTabEvent.ORDER, 0));
                dialog.dismiss();
            }
        });
        // The dialog closes only through one of its two buttons, not by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    static class ViewHolder {

        @Bind(R.id.user_grap_order_item_create_time)
        TextView mCreateTime;
        @Bind(R.id.user_grap_order_item_address_begin)
        TextView mAddressBegin;
        @Bind(R.id.user_grap_order_item_grap_length)
        TextView mLength;
        @Bind(R.id.user_grap_order_item_address_end)
        TextView mAddressEnd;
        @Bind(R.id.user_grap_order_item_goods)
        TextView mGoods;
        @Bind(R.id.user_grap_order_carry_serve)
        TextView mCarryServe;
        @Bind(R.id.user_grap_order_pay_serve)
        TextView mPayServe;
        @Bind(R.id.user_grap_order_pay_money)
        TextView mPayMoney;
        @Bind(R.id.user_grap_order_hasback)
        TextView mHasBack;
        @Bind(R.id.user_grap_order_item_notes)
        TextView mNotes;
        @Bind(R.id.user_grap_order_item_grap_order)
        Button mGrapOrder;
        @Bind(R.id.ll_goods_info)
        LinearLayout mGoodsInfoLL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Clears every text and hides the goods block. The grab button is left alone because
         * getZkView attaches a new listener to it on every bind.
         */
        void reset() {
            mCreateTime.setText("");
            mAddressBegin.setText("");
            mLength.setText("");
            mAddressEnd.setText("");
            mGoods.setText("");
            mCarryServe.setText("");
            mPayServe.setText("");
            mPayMoney.setText("");
            mHasBack.setText("");
            mNotes.setText("");
            mGoodsInfoLL.setVisibility(View.GONE);
        }

    }

}
