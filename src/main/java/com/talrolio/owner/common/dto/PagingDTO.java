/*
 * Paging request with currentPage and pageSize; an unset field is sent as 0, the default for int.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class PagingDTO {

    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("pageSize")
    private int pageSize;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
