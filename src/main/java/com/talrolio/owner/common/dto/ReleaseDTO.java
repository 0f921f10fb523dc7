/*
 * Holds the fields of one released order: send time, remark, start and end names, publisher and
 * receiver names and phones, goods name, a code and a double price. Every accessor only reads or
 * writes its own field, with no validation or formatting.
 */
package com.talrolio.owner.common.dto;

public class ReleaseDTO {

    /**
     * orderSendTime keeps the string exactly as supplied, and nothing here parses it.
     */
    private String orderSendTime;
    private String remark;
    private String startName;
    private String endName;
    private String publishUserName;
    private String publishUserPhone;
    private String receiveUserName;
    /**
     * The receiver phone field and its accessors use a lowercase p, so callers must write
     * getReceiveUserphone and setReceiveUserphone.
     */
    private String receiveUserphone;
    /**
     * Price is a double that starts at 0.0. A value like 12.5 keeps its fraction, but sums of
     * several prices may show binary rounding.
     */
    private double Price;
    private String goodsName;
    private String code;

    public String getOrderSendTime() {
        return orderSendTime;
    }

    public void setOrderSendTime(String orderSendTime) {
        this.orderSendTime = orderSendTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public String getPublishUserPhone() {
        return publishUserPhone;
    }

    public void setPublishUserPhone(String publishUserPhone) {
        this.publishUserPhone = publishUserPhone;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveUserphone() {
        return receiveUserphone;
    }

    public void setReceiveUserphone(String receiveUserphone) {
        this.receiveUserphone = receiveUserphone;
    }

    public double getPrice() {
        return Price;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment writes the
     * field.
     */
    public void setPrice(double price) {
        Price = price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
