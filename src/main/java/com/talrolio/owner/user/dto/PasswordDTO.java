/*
 * Change-password request with the old and new passwords. The setters store the text as given, so
 * callers pass MD5 strings.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class PasswordDTO {

    // MD5
    @SerializedName("oldPwd")
    private String oldPwd;

    // MD5
    @SerializedName("newPwd")
    private String newPwd;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
