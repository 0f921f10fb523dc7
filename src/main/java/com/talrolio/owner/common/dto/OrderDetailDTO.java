/*
 * Holds three strings: findType, onb and qrcode. Only onb has an explicit @SerializedName, so the
 * other two are keyed by their field names. The accessors only read or write their fields.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class OrderDetailDTO  {

   private String findType;

    @SerializedName("onb")
    private String onb;

    private String qrcode;

    public String getFindType() {
        return findType;
    }

    public void setFindType(String findType) {
        this.findType = findType;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getOnb() {
        return onb;
    }

    public void setOnb(String onb) {
        this.onb = onb;
    }

    /**
     * Each value is wrapped in single quotes, e.g. qrcode='abc'. A null field prints as
     * qrcode='null', because string concatenation turns null into the text null.
     */
    @Override
    public String toString() {
        return "OrderDetailDTO{" +
                "qrcode='" + qrcode + '\'' +
                ", onb='" + onb + '\'' +
                ", findType='" + findType + '\'' +
                '}';
    }
}
