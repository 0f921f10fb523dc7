/*
 * Holds a phone number and an sms type string for Gson. setType picks the type string by index
 * from a fixed array, while getType returns the chosen string rather than the index.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class VcodeDTO {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("smsType")
    private String smsType;

    public String getType() {
        return smsType;
    }

    private String[] type = { "", "USER_REGISTER", "SMS_MNG_BANK",
            "SMS_MNG_PAY_PWD", "LOGIN_CHANGE_PWD" };

    /**
     * Copies type[n] into smsType, so n must be 0 to 4. For example, setType(1) gives
     * USER_REGISTER, and 5 or -1 throws ArrayIndexOutOfBoundsException.
     */
    public void setType(int type) {
        this.smsType = this.type[type];
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
