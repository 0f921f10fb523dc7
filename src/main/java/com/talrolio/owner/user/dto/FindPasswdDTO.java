/*
 * Request body for resetting a password by SMS. The caller fills the phone number, the hashed
 * password, the SMS code and the type through the setters, and Gson writes each one under the key
 * shown.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class FindPasswdDTO {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    // MD5
    @SerializedName("password")
    private String password;

    @SerializedName("smsCode")
    private String smsCode;

    /**
     * This is a primitive int, so it is sent as 0 when setType is never called.
     */
    @SerializedName("type")
    private int type;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
