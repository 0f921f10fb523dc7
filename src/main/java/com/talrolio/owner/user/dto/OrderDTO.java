/*
 * Paging request parameters extended with an order-state filter, which Gson writes under the key
 * "orderStates".
 */
package com.talrolio.owner.user.dto;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.dto.PagingDTO;

public class OrderDTO extends PagingDTO {

	@SerializedName("orderStates")
	private int	orderStates;

	public int getOrderStates() {
		return orderStates;
	}

	public void setOrderStates(int orderStates) {
		this.orderStates = orderStates;
	}

}
