/*
 * Event that carries the common-route state as an int, fixed at construction and read through
 * getState.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 常用路线状态：1 没有路线，2 有路线未开启，3 有路线已开启
 */
public class LineStateEvent {

    private int state;

    public LineStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
