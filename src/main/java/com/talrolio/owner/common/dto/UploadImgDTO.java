/*
 * Image upload body built by setters and written by Gson. code stays null unless it is set, and
 * Gson omits null fields by default, so it is absent for the other image types.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class UploadImgDTO {

    // 1 头像, 2 身份证, 4 驾驶证, 5 行驶证, 6 车辆侧面, 9 送达照片
    @SerializedName("imageType")
    private int imageType;

    // Base64 的 JPEG
    @SerializedName("image")
    private String image;

    // 订单号, 仅 imageType 9
    @SerializedName("code")
    private String code;

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
