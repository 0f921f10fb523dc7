/*
 * Half-screen popup that lists areas by name. A tap records that a choice was made, reports the
 * area's name and areaId, and dismisses the window. Any other close, such as a touch outside,
 * reports two nulls through the dismiss listener. The listener can be set after construction,
 * because both paths read it only when they fire.
 */
package com.talrolio.owner.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talrolio.owner.common.entity.Area;

import java.util.List;

/**
 * 乡镇列表：点一项回调 onClickOKUnitPop(名称, areaId)，没选就关闭时两者为 null
 */
public class XiangWindow extends PopupWindow {

    private boolean mChosen;
    private OnItemClickListener mListener;

    /**
     * The list is final because the click handler reads it by position. The adapter holds the
     * names in the same order, so positions line up.
     */
    public XiangWindow(Context context, final List<Area> list) {
        super(context);
        ListView listView = new ListView(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        for (Area area : list) {
            adapter.add(area.getName());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is set before dismiss() so that the dismiss listener sees the choice and
                // does not also report nulls.
                mChosen = true;
                if (mListener != null) {
                    mListener.onClickOKUnitPop(list.get(position).getName(), list.get(position).getAreaId());
                }
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mChosen && mListener != null) {
                    mListener.onClickOKUnitPop(null, null);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKUnitPop(String name, String id);
    }
}
