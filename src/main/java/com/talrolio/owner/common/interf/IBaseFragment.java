/*
 * Declares the fragment setup hooks: initView receives a view to build on, and initData loads
 * content.
 */
package com.talrolio.owner.common.interf;

import android.view.View;

/**
 * 标题: Fragme基础接口
 * 注释:Fragment基础接口
 */
public interface IBaseFragment {
    void initView(View view);
    void initData();
}
