/*
 * Event that holds a page position for the grab-order screen, fixed at construction.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 抢单页切换到的页码
 */
public class RefreshGrapEvent {

    private int position;

    public RefreshGrapEvent(int position) {
        this.position = position;
    }
}
