/*
 * Adds a GrapOrderData payload, held in resultData, to the shared Result response type.
 */
package com.talrolio.owner.user.entity;

import com.talrolio.owner.common.entity.Result;

/**
 * 抢单返回信息
 */

public class GrapOrderResult extends Result {

	private GrapOrderData	resultData;

	public GrapOrderData getResultData() {
		return resultData;
	}

	public void setResultData(GrapOrderData resultData) {
		this.resultData = resultData;
	}

	
}
