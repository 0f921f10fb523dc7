/*
 * Fills address list rows with the contact name, phone and address of the Address at each
 * position. A row is inflated only when no recycled view is offered. Its ViewHolder is kept in the
 * view's tag, so reused rows skip the id lookups.
 */
package com.talrolio.owner.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.user.entity.Address;

public class AddressAdapter extends BaseListAdapter<Address> {
    public AddressAdapter(Context context) {
        super(context);
    }

    /**
     * A recycled convertView must carry the ViewHolder tag that this method set on it, because the
     * cast assumes rows come only from this adapter.
     */
    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // Passing parent with attach false lets the row take layout params from the list
            // without being added to it here, since the list adds the view itself.
            convertView = getInflater().inflate(R.layout.user_address_list_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Address mItem = getItem(position);
        mViewHolder.mTvName.setText(mItem.getContactName());
        mViewHolder.mTvNumber.setText(mItem.getContactPhone());
        mViewHolder.mTvDetailAddress.setText(mItem.getContactAddress());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.user_address_item_name) TextView mTvName;
        @Bind(R.id.user_address_item_number) TextView mTvNumber;
        @Bind(R.id.user_address_item_detailaddress) TextView mTvDetailAddress;

        ViewHolder(View view) {
            // Fills the three @Bind fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
