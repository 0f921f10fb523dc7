/*
 * Extends Result with one GrabDetailData read from the JSON key resultData. It is null until it is
 * set or parsed.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class GrabDetailResult extends Result {

	@SerializedName("resultData")
	private GrabDetailData resultData;

	public GrabDetailData getResultData() {
		return resultData;
	}

	public void setResultData(GrabDetailData resultData) {
		this.resultData = resultData;
	}
	
	

	

}
