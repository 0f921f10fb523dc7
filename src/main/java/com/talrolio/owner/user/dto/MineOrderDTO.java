/*
 * Order list query that adds an order state filter to the paging fields inherited from PagingDTO;
 * left unset, orderStates is sent as 0.
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.dto.PagingDTO;

public class MineOrderDTO extends PagingDTO {

    /**
     * 订单状态.
     */
    @SerializedName("orderStates")
    private int orderStates;

    public int getOrderStates() {
        return orderStates;
    }

    public void setOrderStates(int orderStates) {
        this.orderStates = orderStates;
    }

}
