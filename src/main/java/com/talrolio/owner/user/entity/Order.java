/*
 * One order row. Gson reads it from short JSON keys such as onb and prc into readable field names.
 * There are no setters, so every value comes only from the JSON, and primitives default to 0 when
 * their key is missing.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

public class Order {

    // 订单号
    @SerializedName("onb")
    private String orderNumber;

    // 取货日期
    @SerializedName("stm")
    private String sendTime;

    // 出发地
    @SerializedName("snm")
    private String beginAddress;

    // 目的地
    @SerializedName("enm")
    private String endAddress;

    // 订单价格
    @SerializedName("prc")
    private double price;

    // 订单状态
    @SerializedName("ost")
    private int orderState;

    // 1 现金已付, 2 线上已付, 3 待付款
    @SerializedName("pty")
    private int payType;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getBeginAddress() {
        return beginAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * The price is a double, so values such as 0.1 are not exact; round or format it before
     * display.
     */
    public double getPrice() {
        return price;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getPayType() {
        return payType;
    }
}
