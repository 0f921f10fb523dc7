/*
 * Paging request for the trade list with a page number and rows per page. Both are ints and are
 * sent as 0 when unset.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;

public class TradeDTO {

    @SerializedName("page")
    private int page;

    @SerializedName("rowCount")
    private int rowCount;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
