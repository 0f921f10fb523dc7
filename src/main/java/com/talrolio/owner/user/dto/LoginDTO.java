/*
 * Login request holding the account and the password. The setters store the text exactly as given,
 * so the caller must pass the MD5 string, not the plain password.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class LoginDTO {

    // 手机号
    @SerializedName("account")
    private String account;

    // MD5
    @SerializedName("password")
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
