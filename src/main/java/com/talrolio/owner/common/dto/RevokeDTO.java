/*
 * Request that revokes one order, sent as the single field orderNumber.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class RevokeDTO {

    // 订单号
    @SerializedName("orderNumber")
    private String orderNumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
