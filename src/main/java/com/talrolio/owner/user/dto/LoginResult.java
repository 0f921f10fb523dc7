/*
 * Response to login and registration: the common Result fields plus a resultData object that Gson
 * maps to LoginData. LoginData holds the session token, the push alias and tag, the user's phone
 * and name, and the user's own invite code, all read through getters.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

/**
 * 登录和注册的返回结果
 */
public class LoginResult extends Result {

    /**
     * Gson leaves this null when the JSON has no resultData key, so check getData() before reading
     * from it.
     */
    @SerializedName("resultData")
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {

        @SerializedName("token")
        private String token;

        // 推送别名和标签
        @SerializedName("alias")
        private String alias;

        @SerializedName("tag")
        private String tag;

        @SerializedName("phoneNumber")
        private String phoneNumber;

        @SerializedName("userName")
        private String userName;

        // 自己的邀请码
        @SerializedName("selfInviteCode")
        private String selfInviteCode;

        public String getToken() {
            return token;
        }

        public String getAlias() {
            return alias;
        }

        public String getTag() {
            return tag;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getUserName() {
            return userName;
        }

        public String getSelfInviteCode() {
            return selfInviteCode;
        }
    }
}
