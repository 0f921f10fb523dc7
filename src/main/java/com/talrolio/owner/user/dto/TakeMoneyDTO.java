/*
 * Withdrawal request holding the amount, the bank card and account holder details, the payment
 * password as MD5, and an SMS code. It implements Serializable, so Java serialization can carry
 * the whole object, for example as an Intent extra. The getters let a later step read back what an
 * earlier step filled in. Gson writes every field under the key shown.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakeMoneyDTO implements Serializable {

    @SerializedName("type")
    private int type;

    // 提现金额
    @SerializedName("amount")
    private int amount;

    /**
     * bankId and firstOne are primitives, so they go out as 0 when never set, because Gson always
     * writes primitives.
     */
    @SerializedName("bankId")
    private int bankId;

    @SerializedName("firstOne")
    private int firstOne;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    // 开户地址
    @SerializedName("bankAddress")
    private String bankAddress;

    // 支付密码 MD5
    @SerializedName("password")
    private String password;

    // 卡号
    @SerializedName("bankInfo")
    private String bankInfo;

    // 开户姓名
    @SerializedName("takeName")
    private String takeName;

    /**
     * If left null, Gson's default settings leave this key out of the JSON.
     */
    @SerializedName("sms_validate")
    private String sms_validate;

    /**
     * The amount is an int, so it never carries a fractional part.
     */
    public int getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getTakeName() {
        return takeName;
    }

    public String getSms_validate() {
        return sms_validate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setFirstOne(int firstOne) {
        this.firstOne = firstOne;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setTakeName(String takeName) {
        this.takeName = takeName;
    }

    public void setSms_validate(String sms_validate) {
        this.sms_validate = sms_validate;
    }
}
