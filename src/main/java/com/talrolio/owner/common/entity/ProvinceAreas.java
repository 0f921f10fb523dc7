/*
 * The whole area tree as one reply: a version string beside the top-level areas in data.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProvinceAreas {

    @SerializedName("version")
    private String version;

    @SerializedName("data")
    private ArrayList<ProvinceArea> data;

    public String getVersion() {
        return version;
    }

    public ArrayList<ProvinceArea> getData() {
        return data;
    }
}
