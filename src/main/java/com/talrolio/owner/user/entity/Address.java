/*
 * Contact address record with an id, alongside the phone, name, address text and code fields of
 * the add request.
 */
package com.talrolio.owner.user.entity;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a String,
 * so nothing else needs to be serializable.
 */
public class Address implements Serializable {

    private String contactPhone;

    private String contactName;

    private String contactAddress;

    private String code;

    private String contactID;

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public final String getContactName() {
        return contactName;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getContactPhone() {
        return contactPhone;
    }

    public final void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * With no SerializedName annotations, Gson reads and writes this text under contactAddress,
     * whereas AddAddressDTO sends the same text as detailAddress.
     */
    public final String getContactAddress() {
        return contactAddress;
    }

    public final void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

}
