/*
 * Server time as a string read by Gson; it is null if the key is absent.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

public class STime {

    // 服务器当前时间
    @SerializedName("now")
    private String now;

    public String getNow() {
        return now;
    }
}
