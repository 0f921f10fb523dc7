/*
 * One point of a line, sent as a request body: region names, coordinates, a detail address, a
 * place name and a note, each under the key given. It has only setters, so the caller fills it and
 * only serialization reads it.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class LinePoitDTO {

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("district")
    private String district;

    /**
     * lat and lng are strings, so they go into the JSON as quoted text, not as numbers.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    // 详细地址
    @SerializedName("detail_address")
    private String detail_address;

    // 地点名称
    @SerializedName("title")
    private String title;

    /**
     * Gson omits null fields by default, so a note that is never set is left out.
     */
    @SerializedName("note")
    private String note;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
