/*
 * List adapter for AreaName items. Each row shows the item's arnm text, plus a check mark only for
 * items whose isCheck is true. Rows are inflated once and reused through a tagged ViewHolder that
 * ButterKnife fills.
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
import com.talrolio.owner.common.entity.AreaName;

public class AreaNameResultAdapter extends BaseListAdapter<AreaName>{

    private Context context;

    public AreaNameResultAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A recycled row already carries its holder as the tag, so inflation and binding happen
        // only for new rows.
        if (convertView == null){
            convertView = getInflater().inflate(R.layout.opened_city_activity_item,parent,false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        AreaName mItem = getItem(position);
        // Both branches set visibility, because a reused row may still show the previous item's
        // check mark.
        if(mItem.isCheck()){
            mViewHolder.userChoose.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.userChoose.setVisibility(View.GONE);
        }
        mViewHolder.userCity.setText(mItem.getArnm());
        return convertView;
    }


    static class ViewHolder{
        @Bind(R.id.user_opened_city)
        TextView userCity;
        @Bind(R.id.user_opened_choose)
        ImageView userChoose;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
