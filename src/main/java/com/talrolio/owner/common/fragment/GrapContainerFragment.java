/*
 * Builds a three-tab screen of GrabOrderFragment pages, one per sort type, shown in a ViewPager
 * that a SlidingTabLayout drives. initData runs once the bound views exist. It fills the page
 * list, attaches the adapter, links the tab strip to the pager and starts listening for page
 * changes. Whenever a page is selected, an event carrying its index is posted on the default
 * EventBus, so subscribers can reload data for that tab.
 */
package com.talrolio.owner.common.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.adapter.TabListAdapter;
import com.talrolio.owner.common.base.BaseFragment;
import com.talrolio.owner.common.eventbus.RefreshGrapEvent;
import com.talrolio.owner.common.widget.SlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GrapContainerFragment extends BaseFragment {
    /**
     * These type codes are passed to each page, and their order in initData fixes them to tab
     * positions 0, 1 and 2.
     */
    public static final int TYPE_DEFAULT = 1; //默认

    public static final int TYPE_TIME = 2; //时间最新

    public static final int TYPE_NEAREST = 3; //最近

    @Bind(R.id.common_tab_container_title)
    SlidingTabLayout mCommonTab;
    @Bind(R.id.common_tab_container_content)
    ViewPager mCommonTabContent;

    private TabListAdapter mAdapter;

    private List<Fragment> fragmentList;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_tab_container;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        fragmentList = new ArrayList<>();

        fragmentList.add(GrabOrderFragment.newInstance(TYPE_DEFAULT));
        fragmentList.add(GrabOrderFragment.newInstance(TYPE_TIME));
        fragmentList.add(GrabOrderFragment.newInstance(TYPE_NEAREST));

        // The title array gives the tab labels by index, so its order must match fragmentList.
        String[] titles = getResources().getStringArray(R.array.common_home_grap_order_tab);

        mAdapter = new TabListAdapter(getChildFragmentManager(), titles, fragmentList);

        mCommonTabContent.setAdapter(mAdapter);
        // The limit equals the page count (3), so every page stays alive and swiping back never
        // recreates one or drops its loaded list.
        mCommonTabContent.setOffscreenPageLimit(fragmentList.size());
        mCommonTab.setDistributeEvenly(true);
        mCommonTab.setViewPager(mCommonTabContent);

        mCommonTabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //页面发生改变的时候数据也要改变
                EventBus.getDefault().post(new RefreshGrapEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onErrorMsg(int status, String message) {

    }
}
