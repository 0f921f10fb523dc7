/*
 * Request body with the cached address version, written by Gson as the field version.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class AddressVersionDTO {

    // 本地缓存的地址版本号
    @SerializedName("version")
    private String version;

    public void setVersion(String version) {
        this.version = version;
    }
}
