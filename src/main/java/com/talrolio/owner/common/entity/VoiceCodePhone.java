/*
 * Read-only reply with one string field, telephone.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class VoiceCodePhone {

    // 语音验证码的来电号码
    @SerializedName("telephone")
    private String telephone;

    public String getTelephone() {
        return telephone;
    }
}
