/*
 * Request for the payment password, covering setting, changing and SMS recovery, with type
 * choosing the case. Which of oldPwd, newPwd, phoneNumber and sms_validate get filled depends on
 * that type. The getters let callers read back the new password, the phone and the SMS code after
 * filling them.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class PayPwdDTO {

    // 1 设置, 2 修改, 3 短信找回
    @SerializedName("type")
    private int type;

    @SerializedName("oldPwd")
    private String oldPwd;

    @SerializedName("newPwd")
    private String newPwd;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("sms_validate")
    private String sms_validate;

    public String getNewPwd() {
        return newPwd;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSms_validate() {
        return sms_validate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSms_validate(String sms_validate) {
        this.sms_validate = sms_validate;
    }
}
