// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): one fix,
// taken from what Android's LocationManager reports.
package com.tencent.map.geolocation;

import android.location.Location;

/**
 * Position only; Tencent's fix also gives accuracy and address.
 */
public class TencentLocation {

    public static final int ERROR_OK = 0;

    /** No provider has a position to report. */
    public static final int ERROR_UNKNOWN = 404;

    private final Location location;

    TencentLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
