/*
 * Paged query for orders that can be grabbed around a position. page and rowCount pick the slice,
 * longitude and latitude travel as strings, and two int codes choose the search mode and the sort
 * order.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class GrabOrderListDTO {

    /**
     * Gson always writes primitives, so an unset rowCount or page goes out as 0.
     */
    @SerializedName("rowCount")
    private int rowCount;

    @SerializedName("page")
    private int page;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    // 1 附近, 2 顺路
    @SerializedName("findType")
    private int findType;

    // 排序: 1 默认, 2 用车时间最早, 3 距离最近
    @SerializedName("type")
    private int type;

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setFindType(int findType) {
        this.findType = findType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
