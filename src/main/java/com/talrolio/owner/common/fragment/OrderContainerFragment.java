/*
 * Shows three OrderFragment pages, one per order state, in a ViewPager under a SlidingTabLayout,
 * using the same layout as the grab-order container. initData builds the page list and adapter and
 * links the strip to the pager. onEventMainThread takes ChooseTabEvent on the main thread and
 * switches the visible page, so other screens can bring this container to a chosen order tab.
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

public class OrderContainerFragment extends BaseFragment {
    /**
     * These state codes are passed to the pages, and their order in initData maps TYPE_WAIT,
     * TYPE_SERVED and TYPE_ARRIVED to pages 0, 1 and 2.
     */
    public static final int TYPE_WAIT = 1; //待服务

    public static final int TYPE_SERVED = 2; //已服务

    public static final int TYPE_ARRIVED = 3; //待成服务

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

        fragmentList.add(OrderFragment.newInstance(TYPE_WAIT));
        fragmentList.add(OrderFragment.newInstance(TYPE_SERVED));
        fragmentList.add(OrderFragment.newInstance(TYPE_ARRIVED));

        String[] titles = getResources().getStringArray(R.array.common_home_order_tab);

        mAdapter = new TabListAdapter(getChildFragmentManager(), titles, fragmentList);

        mCommonTabContent.setAdapter(mAdapter);
        // A limit of 3 keeps all pages alive, so each OrderFragment keeps its list and stays able
        // to receive events while off screen.
        mCommonTabContent.setOffscreenPageLimit(fragmentList.size());
        mCommonTab.setDistributeEvenly(true);
        mCommonTab.setViewPager(mCommonTabContent);
    }



    @Override
    protected void onErrorMsg(int status, String message) {

    }

    /**
     * Maps the event type to a page index: YISONGDA selects page 2, DAISONGDA page 1 and DAIQUHUO
     * page 0. ORDER scrolls the strip back to its start and selects page 0 only when getItemTab()
     * is 0. The null checks skip all of this while the pager is unbound.
     */
    public void onEventMainThread(ChooseTabEvent event) {
        if (event.getType() == ChooseTabEvent.ORDER) {
            if (mCommonTabContent != null) {
                mCommonTab.scrollToTab(0,0);
                if (event.getItemTab() == 0) {
                    mCommonTabContent.setCurrentItem(0);
                }
            }
        }else if(event.getType() == ChooseTabEvent.YISONGDA){
            if (mCommonTabContent != null) {
                mCommonTabContent.setCurrentItem(2);
            }
        }else if (event.getType() == ChooseTabEvent.DAISONGDA) {
            if (mCommonTabContent != null) {
                mCommonTabContent.setCurrentItem(1);
            }
        }else if(event.getType() == ChooseTabEvent.DAIQUHUO){
            if (mCommonTabContent != null) {
                mCommonTabContent.setCurrentItem(0);
            }
        }
    }
}
