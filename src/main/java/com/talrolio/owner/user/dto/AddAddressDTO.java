/*
 * Request body for adding a contact address, holding the phone, name, address text and a code as
 * plain strings that Gson turns into JSON.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class AddAddressDTO {

    /**
     * 联系电话
     */
    private String contactPhone;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 详细地址
     */
    @SerializedName("detailAddress")
    private String contactAddress;
    /**
     * code
     */
    private String code;


    public final String getContactPhone() {
        return contactPhone;
    }

    public final void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public final String getContactName() {
        return contactName;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * The address text travels under the JSON key detailAddress, not contactAddress, because of
     * its annotation. The other three fields use their own names as keys under Gson's default
     * naming.
     */
    public final String getContactAddress() {
        return contactAddress;
    }

    public final void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

}
