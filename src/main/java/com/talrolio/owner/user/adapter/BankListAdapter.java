/*
 * Fills rows of the supported-bank list from BankName items. It inflates the row layout only when
 * no recycled view is passed in, then sets the name and card type texts on the row.
 */
package com.talrolio.owner.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.entity.BankName;

/**
 * 支持的银行：每行银行名称和卡的种类
 */
public class BankListAdapter extends BaseListAdapter<BankName> {

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.common_bank_list_item, parent, false);
        }
        BankName mItem = getItem(position);
        ((TextView) convertView.findViewById(R.id.bank_list_item_name)).setText(mItem.getName());
        ((TextView) convertView.findViewById(R.id.bank_list_item_type)).setText(mItem.getType());
        return convertView;
    }
}
