/*
 * Order screen with three tabs, each holding a MineOrderFragment for one order state. initData
 * reads the tab titles from a string array, creates the three child fragments in wait, served and
 * arrived order, and feeds them to a TabListAdapter on the view pager. It then attaches the
 * sliding tab strip to the pager. A ChooseTabEvent on the bus can switch the visible page.
 */
package com.talrolio.owner.common.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.adapter.TabListAdapter;
import com.talrolio.owner.common.base.BaseFragment;
import com.talrolio.owner.common.eventbus.ChooseTabEvent;
import com.talrolio.owner.common.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineOrderBoxFragment extends BaseFragment {

    @Bind(R.id.common_tab_container_title)
    SlidingTabLayout mCommonTab;

    @Bind(R.id.common_tab_container_content)
    ViewPager mCommonTabContent;

    private TabListAdapter mAdapter;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * These values go to MineOrderFragment as its order state for the request.
     */
    public final static int TYPE_WAIT = 1;

    public final static int TYPE_SERVED = 2;

    public final static int TYPE_ARRIVED = 3;


    @Override
    protected int getLayoutResId() {
        return R.layout.common_tab_container;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Titles are matched to fragments by position, so the array must list them in the same
        // order as the adds below.
        String[] titles = getResources().getStringArray(R.array.common_home_order_tab);

        fragmentList.add(MineOrderFragment.newInstance(TYPE_WAIT));
        fragmentList.add(MineOrderFragment.newInstance(TYPE_SERVED));
        fragmentList.add(MineOrderFragment.newInstance(TYPE_ARRIVED));

        mAdapter = new TabListAdapter(getChildFragmentManager(), titles, fragmentList);

        mCommonTabContent.setAdapter(mAdapter);
        // A limit equal to the page count (3) keeps every tab's fragment alive while the user
        // swipes.
        mCommonTabContent.setOffscreenPageLimit(fragmentList.size());
        //使得tab宽度相等
        mCommonTab.setDistributeEvenly(true);
        mCommonTab.setViewPager(mCommonTabContent);
    }

    @Override
    protected void onErrorMsg(int status, String message) {

    }

    /**
     * 监听tab切换
     */
    public void onEventMainThread(ChooseTabEvent event) {
        // The constants are used here as page indices. An ARRIVED (3) event selects index 1, the
        // second tab, and a SERVED (2) event selects index 2, the third tab. Other types leave the
        // page unchanged.
        if(event.getType() == TYPE_ARRIVED) {
            mCommonTabContent.setCurrentItem(TYPE_WAIT);
        }
        if(event.getType() == TYPE_SERVED) {
            mCommonTabContent.setCurrentItem(TYPE_SERVED);
        }
    }

}
