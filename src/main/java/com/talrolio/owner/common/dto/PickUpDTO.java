/*
 * Request that accepts an order at an agreed price; Gson writes orderNumber as text and price as a
 * JSON number.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class PickUpDTO {

    // 订单号
    @SerializedName("orderNumber")
    private String orderNumber;

    // 与货主商定的价格
    @SerializedName("price")
    private double price;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
