/*
 * Request body with one address code, which Gson writes under the key "code".
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class DeleteAddressDTO {

    @SerializedName("code")
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
