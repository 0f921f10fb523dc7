package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class GrapOrderDTO {

    @SerializedName("orderNumber")
    private String orderNumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
