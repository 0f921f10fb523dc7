/*
 * Paging request sent as the JSON fields page and row_count; both stay 0 until they are set.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class ConstantLineDTO {

    @SerializedName("page")
    private int page;

    @SerializedName("row_count")
    private int row_count;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRow_count(int row_count) {
        this.row_count = row_count;
    }
}
