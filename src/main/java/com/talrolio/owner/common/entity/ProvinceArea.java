/*
 * A node of the area tree: the ids and name as strings, with child areas of the same type in data,
 * so one type serves every level.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProvinceArea {

    @SerializedName("areaId")
    private String areaId;

    // 省的 parentId 为 "0"
    @SerializedName("parentId")
    private String parentId;

    @SerializedName("name")
    private String name;

    // 下级地区, 服务端给空数组
    @SerializedName("data")
    private ArrayList<ProvinceArea> data;

    public String getAreaId() {
        return areaId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ProvinceArea> getData() {
        return data;
    }
}
