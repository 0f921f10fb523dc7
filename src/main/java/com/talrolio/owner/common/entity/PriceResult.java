/*
 * Extends Result with a Price payload, mapped from the JSON key resultData onto the field data.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 计算订单价格返回的参数
 */
public class PriceResult extends Result {
    @SerializedName("resultData")
    private Price data;

    public Price getData() {
        return data;
    }

    public void setData(Price data) {
        this.data = data;
    }
}
