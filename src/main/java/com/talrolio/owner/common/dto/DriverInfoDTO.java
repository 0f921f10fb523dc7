/*
 * Holds a driver's profile for Gson: a car model and a gender as ints, and a user name, icon, card
 * code and four image URLs as strings. Each field carries a @SerializedName equal to its own name,
 * and each accessor only reads or writes its field.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class DriverInfoDTO {

    /**
     * Every annotation here repeats its field name, so renaming a Java field keeps its JSON key
     * only if the annotation is left unchanged.
     */
    @SerializedName("carModel")
    private int carModel;

    @SerializedName("userName")
    private String userName;

    /**
     * carModel and gender are primitives, so an unset value, or a key missing from parsed JSON,
     * reads as 0 and not as null.
     */
    @SerializedName("gender")
    private int gender;

    @SerializedName("icon")
    private String icon;

    @SerializedName("cardCode")
    private String cardCode;

    /**
     * The URL fields keep the strings exactly as given, and nothing here checks their form.
     */
    @SerializedName("licenseUrl")
    private String licenseUrl;

    @SerializedName("travelCarUrl")
    private String travelCarUrl;

    @SerializedName("carSideUrl")
    private String carSideUrl;

    @SerializedName("idcardFrontUrl")
    private String idcardFrontUrl;

    public int getCarModel() {
        return carModel;
    }

    public void setCarModel(int carModel) {
        this.carModel = carModel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getTravelCarUrl() {
        return travelCarUrl;
    }

    public void setTravelCarUrl(String travelCarUrl) {
        this.travelCarUrl = travelCarUrl;
    }

    public String getCarSideUrl() {
        return carSideUrl;
    }

    public void setCarSideUrl(String carSideUrl) {
        this.carSideUrl = carSideUrl;
    }

    public String getIdcardFrontUrl() {
        return idcardFrontUrl;
    }

    public void setIdcardFrontUrl(String idcardFrontUrl) {
        this.idcardFrontUrl = idcardFrontUrl;
    }
}
