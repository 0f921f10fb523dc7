/*
 * Event that carries the city name for address search, set once and read through getCity.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 地址搜索所在的城市
 */
public class PoiCityEvent {

    private String city;

    public PoiCityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
