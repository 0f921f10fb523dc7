/*
 * Request body that describes one goods shipment. It holds the pick-up time, the start and end
 * place names, the sender's and receiver's names and phones, a code, a remark, the goods name and
 * the price. All of these are strings that callers fill through the setters, and Gson writes them
 * under the keys shown.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class NoOrderPiceGoodsDTO {

    @SerializedName("orderSendTime")
    private String orderSendTime;

    @SerializedName("startName")
    private String startName;

    @SerializedName("endName")
    private String endName;

    @SerializedName("publishUserName")
    private String publishUserName;

    @SerializedName("publishUserPhone")
    private String publishUserPhone;

    @SerializedName("receiveUserName")
    private String receiveUserName;

    /**
     * The JSON key is spelled receiveUserphone with a lower-case p, unlike publishUserPhone. Gson
     * uses the annotation, not the field name, so renaming the field keeps the key the same.
     */
    @SerializedName("receiveUserphone")
    private String receiveUserphone;

    @SerializedName("code")
    private String code;

    @SerializedName("remark")
    private String remark;

    @SerializedName("goodsName")
    private String goodsName;

    /**
     * The key starts with a capital P while the field name is lower-case; only this annotation
     * decides the JSON key.
     */
    @SerializedName("Price")
    private String price;

    public void setOrderSendTime(String orderSendTime) {
        this.orderSendTime = orderSendTime;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public void setPublishUserPhone(String publishUserPhone) {
        this.publishUserPhone = publishUserPhone;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setReceiveUserphone(String receiveUserphone) {
        this.receiveUserphone = receiveUserphone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The price travels as a string, so the caller decides its formatting, such as the number of
     * decimal places.
     */
    public void setPrice(String price) {
        this.price = price;
    }
}
