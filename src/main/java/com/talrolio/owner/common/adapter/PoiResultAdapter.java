/*
 * Shows PoiResult items in a list, one row per item, with the name, the detail address and a check
 * mark that is visible only for items whose isCheck() is true. Rows are recycled using the
 * convertView and tag holder pattern.
 */
package com.talrolio.owner.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.entity.PoiResult;

public class PoiResultAdapter extends BaseListAdapter<PoiResult> {

    private Context context;

    public PoiResultAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its ViewHolder
        // is stored as the tag. Recycled rows read that tag back, so every row must come from this
        // same layout.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.user_sender_info_poi_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        PoiResult mItem = getItem(position);
        mViewHolder.userAddress.setText(mItem.getArnm());
        // Both branches set visibility because a recycled row may still show the mark left by an
        // earlier item.
        if (mItem.isCheck()) {
            mViewHolder.userChoose.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.userChoose.setVisibility(View.GONE);
        }
        mViewHolder.userArea.setText(mItem.getDtad());
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.user_sender_info_address)
        TextView userAddress;
        @Bind(R.id.user_sender_info_area)
        TextView userArea;
        @Bind(R.id.user_sender_info_choose)
        ImageView userChoose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
