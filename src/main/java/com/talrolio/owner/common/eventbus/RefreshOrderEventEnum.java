/*
 * Enum of the three my-orders tabs. Each constant pairs an int value, read with getValue, with a
 * display label, read with getName. The values run from 1 to 3 in declaration order.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 刷新我的订单中的某一页，value 与订单列表的状态相同
 */
public enum RefreshOrderEventEnum {

    TAB_DAIQUHUO(1, "待取货"),
    TAB_DAISONGDA(2, "待送达"),
    TAB_YISONGDA(3, "已送达");

    private int value;

    private String name;

    RefreshOrderEventEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
