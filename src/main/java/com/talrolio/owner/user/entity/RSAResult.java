/*
 * Response that adds one key string to the common Result fields; getKey() returns null if the JSON
 * has no key.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

public class RSAResult extends Result {

    // RSA 公钥 (X.509, Base64)
    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
