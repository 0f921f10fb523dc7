/*
 * Feeds a menu grid whose labels come from a string array resource and whose icons come from a
 * fixed drawable list, pairing the two by position. The constructor loads the labels into the
 * adapter's list and computes half the screen width. getZkView applies that width to each newly
 * inflated cell.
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
import com.talrolio.owner.common.utils.DensityUtils;

import java.util.Arrays;

public class MineAdapter extends BaseListAdapter<String> {

    private String[] mTexts;
    /**
     * Icons are indexed by the same position as mTexts, so this array needs an entry for every
     * label in the string array.
     */
    private int[] mImgs = {R.drawable.common_home_mine_gift,R.drawable.common_home_mine_set};

    private int layoutHeight;
    private int layoutWidth;

    public MineAdapter(Context context) {
        super(context);
        mTexts = context.getResources().getStringArray(R.array.common_home_mine_grid);
        addAll(Arrays.asList(mTexts));

        layoutWidth = DensityUtils.getScreenWidth(context)/2;
    }

    static class ViewHolder {

        @Bind(R.id.common_home_mine_item_img)
        ImageView mImg;

        @Bind(R.id.common_home_mine_item_text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.common_home_mine_item, parent, false);

            // The width is set only when a cell is first inflated; recycled cells keep it, so
            // every cell is half the screen wide.
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.width = layoutWidth;
            convertView.setLayoutParams(params);

            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.mImg.setBackgroundResource(mImgs[position]);
        mViewHolder.mText.setText(mTexts[position]);

        return convertView;
    }
}
