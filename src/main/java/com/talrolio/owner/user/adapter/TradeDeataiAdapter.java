/*
 * Renders money transactions as list rows. Each row shows the serial number, time and remark, a
 * label picked by transaction type, and the amount with two decimals and a sign. Types 4 and 5 are
 * withdrawals: they also show a processing, done or failed badge, and a failed one greys the
 * amount. Rows are recycled, with each row's views held in a ViewHolder found through the view's
 * tag.
 */
package com.talrolio.owner.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.user.entity.TradeData;

import java.text.DecimalFormat;

public class TradeDeataiAdapter extends BaseListAdapter<TradeData> {
    /**
     * info and result are scratch values overwritten on every getZkView call, so they hold nothing
     * that belongs to a particular row.
     */
    private TradeData info;
    private String result;
    /**
     * Always prints two decimals and at least one integer digit, with no grouping: 5 gives "5.00"
     * and 1234.5 gives "1234.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    public TradeDeataiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.common_my_money_trade_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        info = getItem(position);
        // result carries no sign. Each branch adds "+" or "-" itself, so type 1 with amount 3
        // shows "+3.00元".
        result = df.format(info.getAmount());
        //流水号
        viewHolder.orderNumber.setText("流水号:" + info.getOpt_code());
        // Hidden by default and the amount in its own colour, so a recycled row keeps neither the
        // badge nor the grey of a failed withdrawal. Only types 4 and 5 set them again.
        viewHolder.status.setVisibility(View.GONE);
        viewHolder.count.setTextColor(viewHolder.countColors);
        //时间
        viewHolder.time.setText(info.getCreate_time());
        // Types 1 to 13 each set a label and amount. Any other type matches no branch, so type and
        // count keep whatever text the view last showed.
        if (info.getType() == 1) {
            viewHolder.type.setText("现金支付[入账]");
            viewHolder.count.setText("+" + result + "元");
        } else if (info.getType() == 2) {
            viewHolder.type.setText("现金支付[出账]");
            viewHolder.count.setText("-" + result + "元");
        } else if (info.getType() == 3) {
            viewHolder.type.setText("微信支付运费");
            viewHolder.count.setText("+" + result + "元");
        } else if (info.getType() == 4) {
            viewHolder.type.setText("银行卡提现");
            // For withdrawals the minus sign appears only once the status is completed. Processing
            // and failed show the bare amount, because nothing has left the balance yet.
            if (info.getStatus() == 1) {//提现状态 1 处理中 2 已完成 3 失败
                viewHolder.status.setBackgroundResource(R.drawable.processing_trade);
                viewHolder.count.setText(result + "元");
            } else if (info.getStatus() == 2) {
                viewHolder.status.setBackgroundResource(R.drawable.done_trade);
                viewHolder.count.setText("-" + result + "元");
            } else if (info.getStatus() == 3) {
                viewHolder.status.setBackgroundResource(R.drawable.fail_trade);
                viewHolder.count.setText(result + "元");
                viewHolder.count.setTextColor(0xFF929E9B);
            }
            // Set after the status branches, so the badge shows whichever background was chosen
            // above.
            viewHolder.status.setVisibility(View.VISIBLE);
        } else if (info.getType() == 5) {
            if (info.getStatus() == 1) {//1 处理中 2 已完成 3 失败
                viewHolder.status.setBackgroundResource(R.drawable.processing_trade);
                viewHolder.count.setText(result + "元");
            } else if (info.getStatus() == 2) {
                viewHolder.status.setBackgroundResource(R.drawable.done_trade);
                viewHolder.count.setText("-" + result + "元");
            } else if (info.getStatus() == 3) {
                viewHolder.status.setBackgroundResource(R.drawable.fail_trade);
                viewHolder.count.setText(result + "元");
                viewHolder.count.setTextColor(0xFF929E9B);
            }
            // Type 5 sets its label after the status branches, unlike type 4. The order makes no
            // difference, because those branches touch only status and count.
            viewHolder.type.setText("现金提现");
            viewHolder.status.setVisibility(View.VISIBLE);
        } else if (info.getType() == 6) {
            viewHolder.type.setText("平台奖励[车费补贴]");
            viewHolder.count.setText("+" + result + "元");
        } else if (info.getType() == 7) {
            viewHolder.type.setText("平台奖励[垫付补贴]");
            viewHolder.count.setText("+" + result + "元");
        } else if (info.getType() == 8) {
            // Types 8, 10 and 12 reuse the labels of 3, 9 and 11 but with a minus sign, so each
            // payment channel has an incoming and an outgoing type.
            viewHolder.type.setText("微信支付运费");
            viewHolder.count.setText("-" + result + "元");
        } else if (info.getType() == 9) {
            viewHolder.type.setText("支付宝支付运费");
            viewHolder.count.setText("+" + result + "元");
        } else if (info.getType() == 10) {
            viewHolder.type.setText("支付宝支付运费");
            viewHolder.count.setText("-" + result + "元");
        } else if (info.getType() == 11) {
            viewHolder.type.setText("钱包支付运费");
            viewHolder.count.setText("+" + result + "元");
        } else if (info.getType() == 12) {
            viewHolder.type.setText("钱包支付运费");
            viewHolder.count.setText("-" + result + "元");
        }else if (info.getType() == 13) {
            viewHolder.type.setText("平台奖励[活动补贴]");
            viewHolder.count.setText("+" + result + "元");
        }
        //备注
        viewHolder.remark.setText(info.getRemark());
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_count) TextView count;
        @Bind(R.id.iv_status) ImageView status;
        @Bind(R.id.tv_time) TextView time;
        @Bind(R.id.tv_order_number) TextView orderNumber;
        @Bind(R.id.tv_type) TextView type;
        @Bind(R.id.tv_remark) TextView remark;
        /**
         * Holds the layout's own text colours for the amount, so getZkView can undo the fixed grey
         * set for failed withdrawals.
         */
        ColorStateList countColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding, before any row has recoloured count, so this is the
            // layout's original colour.
            countColors = count.getTextColors();
        }
    }
}
