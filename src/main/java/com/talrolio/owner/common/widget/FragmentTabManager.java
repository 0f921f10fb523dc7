/*
 * Connects a TabHost to fragments held in one container view. addTab registers each tab's fragment
 * class and arguments under the tab's tag. onTabChanged, called by the TabHost, hides the previous
 * tab's fragment and then either shows the new tab's fragment or creates it on first use. lastTab
 * records which TabInfo is visible and is the only state carried between switches.
 */
package com.talrolio.owner.common.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

/**
 * 用 TabHost 切换 Fragment：每个 tab 的 Fragment 第一次选中时创建，之后隐藏和显示
 */
public class FragmentTabManager implements TabHost.OnTabChangeListener {

    private final FragmentActivity activity;

    private final TabHost tabHost;

    private final int containerId;

    private final HashMap<String, TabInfo> tabs = new HashMap<>();

    private TabInfo lastTab;

    private static final class TabInfo {
        private final String tag;
        private final Class<?> clss;
        private final Bundle args;
        private Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
        this.activity = activity;
        this.tabHost = tabHost;
        this.containerId = containerId;
        // Registered before any tab exists, so the TabHost reports tab changes here starting with
        // the first tab.
        tabHost.setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The TabHost needs a content view for each tab. It gets an empty zero-size view because
        // the real content is the fragment in containerId.
        tabSpec.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                View v = new View(activity);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        String tag = tabSpec.getTag();
        // The TabInfo goes into the map before tabHost.addTab, because adding the first tab may
        // select it at once, and onTabChanged must then find it.
        tabs.put(tag, new TabInfo(tag, clss, args));
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = tabs.get(tabId);
        // Re-selecting the visible tab does nothing.
        if (lastTab == newTab) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (lastTab != null && lastTab.fragment != null) {
            ft.hide(lastTab.fragment);
        }
        if (newTab.fragment == null) {
            // Created only on first selection, with the tab's args and tag, and kept afterwards so
            // its state survives switching.
            newTab.fragment = Fragment.instantiate(activity, newTab.clss.getName(), newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        ft.commit();
        // Runs the commit right away rather than on a later main-thread pass, so the new fragment
        // exists when this method returns.
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}
