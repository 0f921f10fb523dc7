/*
 * Read-only text entry with a title and its content, the content coming from the JSON key context.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class FindTextData {

    @SerializedName("title")
    private String title;

    // 文字内容
    @SerializedName("context")
    private String context;

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
