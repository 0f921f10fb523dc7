/*
 * Request that names one line by its id, serialized as line_id.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class LineStateDTO {

    @SerializedName("line_id")
    private int line_id;

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }
}
