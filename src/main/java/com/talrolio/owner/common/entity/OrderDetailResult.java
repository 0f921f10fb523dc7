/*
 * Extends the shared Result envelope with an OrderDetail payload, mapped from the JSON key
 * resultData onto the field data.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 订单详情返回结果
 */
public class OrderDetailResult extends Result {

    @SerializedName("resultData")
     private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }
}
