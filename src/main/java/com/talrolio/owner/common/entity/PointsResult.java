/*
 * Extends Result with a Points payload, mapped from the JSON key resultData onto the field data.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

/** 积分返回结果
 */
public class PointsResult extends Result {
    @SerializedName("resultData")
    private Points data;

    public Points getData() {
        return data;
    }

    public void setData(Points data) {
        this.data = data;
    }
}
