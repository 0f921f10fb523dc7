/*
 * Read-only reply item in which only the title is mapped.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class ConstantResult {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
