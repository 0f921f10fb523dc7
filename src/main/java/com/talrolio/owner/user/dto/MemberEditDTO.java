/*
 * Edits one profile field. paramType selects which field, and param carries its new value as text;
 * Gson serializes both.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class MemberEditDTO {

    // 1 姓名, 2 性别
    @SerializedName("paramType")
    private int paramType;

    @SerializedName("param")
    private String param;

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
