/*
 * Feeds a ViewPager from two parallel inputs: fragments gives the page count and each page, and
 * titles gives the tab label at the same index.
 */
package com.talrolio.owner.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面：每页一个 Fragment 和一个标题
 */
public class TabListAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private List<Fragment> fragments;

    public TabListAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
