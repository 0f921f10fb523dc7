/*
 * Payload of the grab order response: the list of orders plus an address string and three int
 * values, type, driveType and inServiceArea.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrabOrderData {
    /**
     * If the data key is missing or null, getData returns null, not an empty list, so callers must
     * check before iterating.
     */
    @SerializedName("data")
    private List<GrabOrder> data;
    @SerializedName("address")
    private String address;
    @SerializedName("type")
    private int type;

    @SerializedName("driveType")
    private int driveType;
    /**
     * Kept as an int rather than a boolean, so a JSON true or false here makes Gson fail instead
     * of mapping it.
     */
    @SerializedName("inServiceArea")
    private int inServiceArea;

    public List<GrabOrder> getData() {
        return data;
    }

    public void setData(List<GrabOrder> data) {
        this.data = data;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDriveType() {
        return driveType;
    }

    public void setDriveType(int driveType) {
        this.driveType = driveType;
    }

    public int getInServiceArea() {
        return inServiceArea;
    }

    public void setInServiceArea(int inServiceArea) {
        this.inServiceArea = inServiceArea;
    }
}
