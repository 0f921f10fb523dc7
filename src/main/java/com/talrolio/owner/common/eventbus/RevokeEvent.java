/*
 * Event carrying one int order flag, set in the constructor and changeable by the setter.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 撤销事件
 */
public class RevokeEvent {
    private int orderFlag;//标注，0表示撤销

    public RevokeEvent(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }
}
