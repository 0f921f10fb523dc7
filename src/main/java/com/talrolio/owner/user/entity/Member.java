/*
 * Member profile as read by Gson. Several Java names differ from their JSON keys, such as mobile
 * from userPhone and avatarUrl from userImage.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

public class Member {

    @SerializedName("userName")
    private String userName;

    @SerializedName("driverPlate")
    private String plateNumber;

    @SerializedName("carModels")
    private String carModels;

    /**
     * carType reads the singular key carModel, while the String field above reads carModels; the
     * two are separate values.
     */
    @SerializedName("carModel")
    private int carType;

    /**
     * The score key lands in integral as a double, so fractional scores are kept.
     */
    @SerializedName("score")
    private double integral;

    /**
     * gender and valid have no annotation, so their keys are their field names; both are 0 when
     * missing.
     */
    private int gender;

    /**
     * The key iDCardPositiveImgae must match the JSON exactly as spelled, as must carSiteImgae
     * below.
     */
    @SerializedName("iDCardPositiveImgae")
    private String idCardFrontPictureUrl;

    @SerializedName("driverLicense")
    private String drivingLicenceFrontPictureUrl;

    @SerializedName("drivingLicense")
    private String licenceFrontPictureUrl;

    @SerializedName("carSiteImgae")
    private String carSidePictureUrl;

    @SerializedName("userPhone")
    private String mobile;

    private int valid;

    @SerializedName("userImage")
    private String avatarUrl;

    /**
     * Gson matches keys case-sensitively, so CarModels and DriverPlate are keys distinct from
     * carModels and driverPlate. Gson rejects two fields that share one serialized name, so these
     * case differences keep the class usable by Gson.
     */
    @SerializedName("CarModels")
    private int CarModels;

    @SerializedName("DriverPlate")
    private String DriverPlate;

    /**
     * Returns the String read from carModels, not the int field named CarModels.
     */
    public String getCarModels() {
        return carModels;
    }

    public void setCarModels(String carModels) {
        this.carModels = carModels;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int  getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCardFrontPictureUrl() {
        return idCardFrontPictureUrl;
    }

    public void setIdCardFrontPictureUrl(String idCardFrontPictureUrl) {
        this.idCardFrontPictureUrl = idCardFrontPictureUrl;
    }

    public String getDrivingLicenceFrontPictureUrl() {
        return drivingLicenceFrontPictureUrl;
    }

    public void setDrivingLicenceFrontPictureUrl(String drivingLicenceFrontPictureUrl) {
        this.drivingLicenceFrontPictureUrl = drivingLicenceFrontPictureUrl;
    }

    public String getLicenceFrontPictureUrl() {
        return licenceFrontPictureUrl;
    }

    public void setLicenceFrontPictureUrl(String licenceFrontPictureUrl) {
        this.licenceFrontPictureUrl = licenceFrontPictureUrl;
    }

    public String getCarSidePictureUrl() {
        return carSidePictureUrl;
    }

    public void setCarSidePictureUrl(String carSidePictureUrl) {
        this.carSidePictureUrl = carSidePictureUrl;
    }
}
