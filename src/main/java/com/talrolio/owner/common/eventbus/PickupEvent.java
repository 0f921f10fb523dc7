/*
 * Event with one int flag, set only in the constructor, since no setter exists.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 取货
 */
public class PickupEvent {
    private int flag;//标注 1.表示去取货，2.表示去送达

    public PickupEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }


}
