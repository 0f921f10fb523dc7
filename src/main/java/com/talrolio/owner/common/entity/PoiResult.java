/*
 * One place from a search reply, which Gson fills from the short keys arnm and dtad and from plain
 * region and coordinate keys. isCheck is a selection flag kept on the client. The class is
 * Serializable, so the whole object can be put into an Intent or Bundle.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PoiResult implements Serializable {

    // 地点名称
    @SerializedName("arnm")
    private String arnm;

    // 详细地址
    @SerializedName("dtad")
    private String dtad;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("district")
    private String district;

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    // 列表中是否选中, 仅客户端使用
    private boolean isCheck;

    public String getArnm() {
        return arnm;
    }

    public String getDtad() {
        return dtad;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The flag is not transient, so it is kept when the object is serialized.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
