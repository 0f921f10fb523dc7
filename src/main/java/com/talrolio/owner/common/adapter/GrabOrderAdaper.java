/*
 * Shows open orders a driver can grab as list rows, and sends the grab request when a row's button
 * is pressed. getZkView inflates or reuses a row, clears it with reset, then fills in distance,
 * goods, service, payment, receipt and remark text from a GrabOrder. The button's listener
 * throttles taps and calls grapOrder, which posts a GrabOrderDTO through UserApiClient while the
 * hosting BaseActivity shows a loading dialog. On a zero status the sender phone is stored in the
 * shared phone field, a success dialog opens and the item is removed. Both dialog buttons post a
 * GrabOrderEvent, and one also opens the dialer with that phone.
 */
package com.talrolio.owner.common.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.talrolio.owner.common.eventbus.GrabOrderEvent;
import com.talrolio.owner.common.utils.SystemUtils;
import com.talrolio.owner.user.dto.GrabOrderDTO;
import com.talrolio.owner.user.entity.GrabOrder;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class GrabOrderAdaper extends BaseListAdapter<GrabOrder> {

    /**
     * Buttons of the most recent success dialog; each new dialog overwrites them.
     */
    Button mReleaseSuccessBtn;
    Button mReleaseSuccessOrder;
    private Dialog dialog;

    static class ViewHolder {

        @Bind(R.id.user_grap_order_item_create_time)
        TextView mCreateTime;

        @Bind(R.id.user_grap_order_item_address_begin)
        TextView mAddressBegin;

        @Bind(R.id.user_grap_order_item_grap_take_length)
        TextView mTakeLength;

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

        @Bind(R.id.user_grap_order_item_total_length)
        TextView mTotalLength;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Clears every text and restores default visibility before a recycled row is filled. The
         * fill code sets a field only when its data is present, so without this a row would keep
         * the previous order's goods, services, receipt text or hidden total distance.
         */
        void reset() {
            mCreateTime.setText("");
            mAddressBegin.setText("");
            mTakeLength.setText("");
            mAddressEnd.setText("");
            mGoods.setText("");
            mCarryServe.setText("");
            mPayServe.setText("");
            mPayMoney.setText("");
            mHasBack.setText("");
            mNotes.setText("");
            mTotalLength.setText("");
            mTotalLength.setVisibility(View.VISIBLE);
            mGoodsInfoLL.setVisibility(View.GONE);
        }
    }

    /**
     * findType is sent unchanged as the grab-order type of every request this adapter makes.
     */
    public GrabOrderAdaper(Context context, int findType) {
        super(context);
        this.findType = findType;
    }

    /**
     * Sender phone of the last successfully grabbed order, written in the success callback just
     * before the dialog that dials it is built.
     */
    private  String phone="";

    private int findType = 1;

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.user_grap_order_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
            // Only reused rows need reset; a freshly inflated row already shows the layout's
            // defaults.
            mViewHolder.reset();
        }
        final GrabOrder mItem = getItem(position);

        // A focusable child inside a ListView row takes row clicks away, so the button is kept
        // unfocusable.
        mViewHolder.mGrapOrder.setFocusable(false);

        /**
         * 设置司机距离取货地址距离
         */
        Double takeLength = Double.parseDouble(mItem.getRange());
        // Distances arrive in meters and are shown in kilometers with one decimal. For example,
        // 12340 divided by 1000 is 12.34, which formats as 12.3.
        DecimalFormat df = new DecimalFormat("#0.0");

        String takeLengthResult = df.format(takeLength / 1000);
        // Under 100 m a fixed pickup-under-100-m label replaces the number. For example, 80 shows
        // that label, while 1500 shows 1.5 km from me.
        if (takeLength < 100) {
            mViewHolder.mTakeLength.setText("取货<100米");
        } else {
            mViewHolder.mTakeLength.setText("距我" + takeLengthResult + "千米");
        }
        /**
         * 设置取货地址到目的地址总距离
         */
        Double TotalLength = Double.parseDouble(mItem.getBetween_range() + "");
        // between_range is turned into a string and parsed back as the same number of meters.
        String totalLengthResult = df.format(TotalLength / 1000);

        // A zero route distance hides the total-length label instead of showing 0.0 km.
        if (mItem.getBetween_range() != 0) {
            if (TotalLength < 100) {
                mViewHolder.mTotalLength.setText("全程<100米");
            } else {
                mViewHolder.mTotalLength.setText("全程" + totalLengthResult + "千米");
            }
        } else {
            mViewHolder.mTotalLength.setVisibility(View.GONE);
        }

        /**
         * 设置货物信息,goods_type,carry_serve,pay_serve存在一个就显示
         */
        String goods_type = mItem.getGoods_type();
        String carry_serve = mItem.getCarry_serve();
        // Blank goods types count as absent, and a carry_serve of "0" counts as no service. These
        // are the same tests the fill steps below use, so the panel is not shown empty.
        if (goods_type != null && !goods_type.trim().equals("")
                || (carry_serve != null && carry_serve.trim().length() > 0 && !carry_serve.equals("0")) || mItem.getPay_serve() > 0) {
            mViewHolder.mGoodsInfoLL.setVisibility(View.VISIBLE);
        }

        if (goods_type != null && !goods_type.trim().equals("")) {
            mViewHolder.mGoods.setText(mItem.getGoods_type());
        }

        if (carry_serve != null && carry_serve.trim().length() > 0 && !carry_serve.equals("0")) {
            StringBuffer bf = new StringBuffer();
            // carry_serve is a comma-separated list of codes. Codes 1, 2 and 3 add the
            // unload-help, handcart and door-pickup labels, and any other code adds nothing. For
            // example, "1,3" yields unload help then door pickup, each followed by a space.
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
            mViewHolder.mCarryServe.setText(bf.toString());
            }
        }

        // Pay service 1 labels an advance payment and 2 a collection, each with pay_amount in
        // yuan. Any other positive code leaves both views blank from reset.
        if (mItem.getPay_serve() > 0) {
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
        // Only has_back equal to 1 shows the receipt-return note; any other value leaves it blank.
        if (mItem.getHas_back() == 1) {
            mViewHolder.mHasBack.setText("需要带回回执");
        }
        // Only a non-empty remark other than "0" gets the remark prefix; otherwise the raw remark
        // value is set as it is.
        if (mItem.getRemark() != null && mItem.getRemark().length() > 0 && !"0".equals(mItem.getRemark())) {
            mViewHolder.mNotes.setText("备注:" + mItem.getRemark());
        } else {
            mViewHolder.mNotes.setText(mItem.getRemark());
        }

        /**
         * 抢单
         */
        mViewHolder.mGrapOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the last accepted tap are ignored. grapStempTime is an
                // adapter field, so the window is shared by all rows: tapping two rows 300 ms
                // apart sends only the first request.
                if ((System.currentTimeMillis() - grapStempTime) > 500) {
                    grapStempTime = System.currentTimeMillis();
                    grapOrder(mItem);
                }
            }
        });

        return convertView;
    }

    /**
     * Time of the last accepted grab tap, in epoch milliseconds; starting at 0 lets the first tap
     * through.
     */
    private long grapStempTime = 0;

    /**
     * 抢单
     *
     * @param mItem
     */
    private void grapOrder(final GrabOrder mItem) {
        // The adapter's context is cast to BaseActivity to drive the loading dialog, which both
        // callbacks close.
        final BaseActivity baseActivity = (BaseActivity) getContext();
        baseActivity.showDialogLoading();
        GrabOrderDTO grabOrderDTO = new GrabOrderDTO();
        grabOrderDTO.setOrderNumber(mItem.getOrderNumver());
        // The request carries the order number, a device identifier from SystemUtils, and this
        // adapter's findType.
        grabOrderDTO.setDrive_mac(SystemUtils.getAndroidOnly(getContext()));
        grabOrderDTO.setGrapOrderType(findType);
        UserApiClient.grabOrder(getContext(), grabOrderDTO, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                baseActivity.hideDialogLoading();
                // Only status 0 counts as success; any other status just closes the loading dialog
                // and leaves the row in place.
                if(result.getStatus() == 0){
                    // phone is set before the dialog is built, so the dial button uses this
                    // order's sender.
                    phone=mItem.getSend_phone();
                    successDialog(GrabOrderAdaper.this.getContext());
                    GrabOrderAdaper.this.remove(mItem);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                baseActivity.hideDialogLoading();
            }
        });
    }

    private void successDialog(Context context) {
        // Each success builds a new Dialog into the shared field, so both listeners dismiss
        // whichever dialog was created last.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.common_grap_order_success);

        mReleaseSuccessBtn = (Button) dialog.findViewById(R.id.release_success);
        mReleaseSuccessOrder = (Button) dialog.findViewById(R.id.release_success_order);
        mReleaseSuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons post the same GrabOrderEvent(false, true, false) on the default
                // EventBus for its subscribers.
                EventBus.getDefault().post(new GrabOrderEvent(false,true,false));
                dialog.dismiss();
            }
        });


        mReleaseSuccessOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(new GrabOrderEvent(false,true,false));
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent  intent  = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" +phone.toString()));
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
