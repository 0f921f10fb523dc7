/*
 * Latitude and longitude pair, set once in the constructor, which Gson writes under the keys lat
 * and lng.
 */
package com.talrolio.owner.common.service;

import com.google.gson.annotations.SerializedName;

/**
 * 司机当前位置, 由 HeartbeatService 定时上报
 */
public class OwnerLocation {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public OwnerLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
