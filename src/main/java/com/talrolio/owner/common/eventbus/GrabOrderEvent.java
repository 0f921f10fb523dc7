/*
 * Event with three flags (relocate, refresh and push) set together in the constructor, plus a
 * latitude and longitude that only the setters fill. The constructor stores each flag as given and
 * derives none from another. The pairing described for jpush therefore holds only if the sender
 * passes those values.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 抢单了提示
 */
public class GrabOrderEvent {
    private boolean isLocation; //是否重新定位

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh; //刷新
    private boolean jpush; //如果是true,说明是派单通知，isLocation也是true，isrefresh是false


    public GrabOrderEvent(boolean isLocation,boolean isRefresh,boolean jpush) {
        this.isLocation = isLocation;
        this.isRefresh =isRefresh;
        this.jpush =jpush;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }


    public boolean isJpush() {
        return jpush;
    }

    public void setJpush(boolean jpush) {
        this.jpush = jpush;
    }

    /**
     * The constructor does not set these, so they read 0.0 unless setLat and setLng are called
     * before the event is sent.
     */
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
