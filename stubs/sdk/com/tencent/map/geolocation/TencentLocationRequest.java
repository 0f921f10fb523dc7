// Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private long interval = 5000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** The fix comes from Android's providers, which have no address levels to ask for. */
    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Android's last known position is the only source here, cached or not. */
    public TencentLocationRequest setAllowCache(boolean allowCache) {
        return this;
    }

    long getInterval() {
        return interval;
    }
}
