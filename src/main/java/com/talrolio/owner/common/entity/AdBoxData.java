/*
 * One ad-box entry filled by Gson from item_id, title, image and url. AdBoxActivity lists the
 * title and passes the other three on when the row is tapped.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 广告盒子中的一条活动：编号、标题、图片和活动页面地址
 */
public class AdBoxData {

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
