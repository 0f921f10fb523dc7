/*
 * Adds a bulk setup to the fragment tab manager that turns parallel arrays of fragment classes,
 * labels and argument bundles into tabs.
 */
package com.talrolio.owner.common.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TabHost;

public class MyFragmentTabManager extends FragmentTabManager {
    private TabHost tabHost;
    public MyFragmentTabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
        super(activity, tabHost, containerId);
        this.tabHost = tabHost;
    }

    /**
     * Calls setup() before adding tabs, and reads all three arrays by the same index, so classes
     * and bundles must be at least as long as tabs; each label is both the tag and the indicator.
     */
    public void setUpIntent(Class<?>[] classes, String[] tabs, Bundle[] bundles) {
        tabHost.setup();
        int tabSize = tabs.length;
        for (int i = 0; i < tabSize; i++) {
            this.addTab(tabHost.newTabSpec(tabs[i]).setIndicator(tabs[i]), classes[i], bundles[i]);
        }
    }
}
