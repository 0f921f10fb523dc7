/*
 * Reply that carries a list of areas under resultData, beside Result's status and msg.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreasResult extends Result {

    @SerializedName("resultData")
    private List<Area> data;

    public List<Area> getData() {
        return data;
    }
}
