/*
 * Request to check an SMS code for a phone number. Both values are strings stored as given and
 * written by Gson.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class ValidateVcodeDTO {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("smsCode")
    private String smsCode;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
