/*
 * Declares the two setup hooks, initView and initData, that implementing activities provide.
 */
package com.talrolio.owner.common.interf;

/**
 * 标题: IBaseActivity
 * 注释:Activity基础接口
 */
public interface IBaseActivity {
    void initView();
    void initData();
}
