/*
 * Extends Result with a dtvs string and a list of AreaName under the JSON keys dtvs and data.
 * AreaNames wraps it again as its own resultData.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaNameResult extends Result {

    @SerializedName("dtvs")
    private String dtvs;

    @SerializedName("data")
    private List<AreaName> data;

    public String getDtvs() {
        return dtvs;
    }

    public void setDtvs(String dtvs) {
        this.dtvs = dtvs;
    }

    /**
     * Returns the list by reference, so changes a caller makes to it show up in this object.
     */
    public List<AreaName> getData() {
        return data;
    }

    public void setData(List<AreaName> data) {
        this.data = data;
    }

}
