/*
 * Request that carries one parent area id as the string field parentId.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class ParentIdDTO {

    @SerializedName("parentId")
    private String parentId;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
