/*
 * Upload reply that gives the stored image's address as imageUrl.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class UploadImg {

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
