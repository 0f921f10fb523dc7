/*
 * Half-screen popup list that walks an area tree one level at a time. A tap adds the item's areaId
 * and name to shared accumulators. If the item has children, the window lists them under a title
 * showing the names chosen so far. A leaf ends the walk: the window reports through the listener
 * and dismisses. The dismiss listener reports nulls only when no leaf was chosen, so when a
 * listener is set, each close produces exactly one callback.
 */
package com.talrolio.owner.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrolio.owner.common.entity.ProvinceArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择：先列省，点一项列出它的下级，直到没有下级的地区；
 * 选好后回调 onClickChooserOKPop(isLast, 各级 areaId, 各级名称连成的地址, response)，
 * 没选就关闭时 ids 和 name 为 null
 */
public class ChooserLiandongWindow extends PopupWindow {

    private final int mResponse;
    private final TextView mTitle;
    private final ArrayAdapter<String> mAdapter;
    private List<ProvinceArea> mAreas;
    /**
     * mIds and mName grow with each tap and are never cleared, so use a new window for each
     * selection.
     */
    private final List<String> mIds = new ArrayList<String>();
    private final StringBuilder mName = new StringBuilder();
    /**
     * Set only when a leaf is chosen; the dismiss listener uses it to tell a choice from a cancel.
     */
    private boolean mChosen;
    private OnResultClickListener mListener;

    public ChooserLiandongWindow(Context context, List<ProvinceArea> list, String title, int response) {
        super(context);
        mResponse = response;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mTitle.setText(title);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        content.addView(mTitle);
        ListView listView = new ListView(context);
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mAreas is the level currently listed, so position indexes the same list the
                // adapter was filled from.
                choose(mAreas.get(position));
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showAreas(list);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height: on a display 1920 px tall the window is 960 px.
        setHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mChosen && mListener != null) {
                    mListener.onClickChooserOKPop(null, null, null, mResponse);
                }
            }
        });
    }

    public void setOnResultClickListener(OnResultClickListener listener) {
        mListener = listener;
    }

    /**
     * 在 anchor 下方弹出，gravity 为相对 anchor 的对齐方式
     */
    public void showAsDropDown(View anchor, int gravity) {
        showAsDropDown(anchor, 0, 0, gravity);
    }

    private void showAreas(List<ProvinceArea> areas) {
        mAreas = areas;
        mAdapter.clear();
        for (ProvinceArea area : areas) {
            mAdapter.add(area.getName());
        }
    }

    private void choose(ProvinceArea area) {
        mIds.add(area.getAreaId());
        // Names are joined with no separator; for example, levels named A and then B give AB in
        // both the title and the result.
        mName.append(area.getName());
        // A null or empty data list marks a leaf.
        if (area.getData() != null && !area.getData().isEmpty()) {
            mTitle.setText(mName);
            showAreas(area.getData());
            return;
        }
        mChosen = true;
        if (mListener != null) {
            // 只有没有下级的地区才能选定，所以总是 "1"
            mListener.onClickChooserOKPop("1", mIds, mName.toString(), mResponse);
        }
        dismiss();
    }

    public interface OnResultClickListener {
        void onClickChooserOKPop(String isLast, List<String> ids, String name, int response);
    }
}
