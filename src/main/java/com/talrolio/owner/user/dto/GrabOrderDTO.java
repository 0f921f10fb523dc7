/*
 * Request for grabbing an order, carrying a device value, an accept type and the order number.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 抢单的操作
 */

public class GrabOrderDTO {

    @SerializedName("drive_mac")
    private String drive_mac;
    /**
     * The JSON key accept_type differs from the Java name grapOrderType. The other two annotations
     * repeat their field names, which keeps their keys fixed if the fields are renamed.
     */
    @SerializedName("accept_type")
    private int grapOrderType;
    @SerializedName("orderNumber")
    private String orderNumber;


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDrive_mac() {
        return drive_mac;
    }

    public void setDrive_mac(String drive_mac) {
        this.drive_mac = drive_mac;
    }

    public int getGrapOrderType() {
        return grapOrderType;
    }

    public void setGrapOrderType(int grapOrderType) {
        this.grapOrderType = grapOrderType;
    }
}
