/*
 * Request that completes an order. Gson writes the order number, the delivery photo URL and the
 * consignee's code as orderNumber, imageUrl and validCode.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class FinishOrderDTO {

    // 订单号
    @SerializedName("orderNumber")
    private String orderNumber;

    // 送达照片
    @SerializedName("imageUrl")
    private String imageUrl;

    // 收货人的短信验证码
    @SerializedName("validCode")
    private String validCode;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
