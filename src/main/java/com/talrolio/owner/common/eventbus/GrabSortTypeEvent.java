/*
 * Event that carries the grab-order list's sort choice as a plain int, which listeners read
 * through getType.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 抢单列表排序方式：1 默认，2 用车时间最早，3 离我最近
 */
public class GrabSortTypeEvent {

    private int type;

    public GrabSortTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
