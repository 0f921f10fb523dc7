/*
 * One area from a reply, read-only, with its id and name held as strings.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class Area {

    @SerializedName("areaId")
    private String areaId;

    @SerializedName("name")
    private String name;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }
}
