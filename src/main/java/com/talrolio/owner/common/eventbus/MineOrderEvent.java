/*
 * Event with one boolean, fixed at construction, that tells listeners of the my-orders list
 * whether to refresh.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 刷新我的订单
 */
public class MineOrderEvent {

    private boolean isRefresh;

    public MineOrderEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
