/*
 * Carries a list row position; MyAddressFragment's handler subtracts one from it to get the
 * adapter index.
 */
package com.talrolio.owner.user.eventbus;

/**
 * Describe：点击删除的时候需要将position传过来在这里进行接收
 */

public class DeleteAddressEvent {
    private int position;

    public DeleteAddressEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
