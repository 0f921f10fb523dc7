/*
 * Immutable event that pairs an uploaded image's URL with an int type code. Both are fixed in the
 * constructor and read through getters.
 */
package com.talrolio.owner.user.eventbus;

/**
 * 证件照片上传完成：图片地址和照片类型
 */
public class RegisterImgEvent {

    private String imgUrl;

    private int imgType;

    public RegisterImgEvent(String imgUrl, int imgType) {
        this.imgUrl = imgUrl;
        this.imgType = imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgType() {
        return imgType;
    }
}
