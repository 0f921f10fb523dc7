/*
 * Carries one flag that says whether the address list should reload; MyAddressFragment refreshes
 * only when the flag is true.
 */
package com.talrolio.owner.user.eventbus;

public class AddAddressEvent {
    private boolean isRefreshAddress;

    public AddAddressEvent(boolean isRefreshAddress) {
        this.isRefreshAddress = isRefreshAddress;
    }

    public void setRefreshAddress(boolean isRefreshAddress) {
        this.isRefreshAddress = isRefreshAddress;
    }

    public boolean isRefreshAddress() {
        return isRefreshAddress;
    }
}
