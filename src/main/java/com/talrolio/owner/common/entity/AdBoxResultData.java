/*
 * Extends Result with one AdBoxResult payload, which is null until set and is reached through
 * getResultData.
 */
package com.talrolio.owner.common.entity;

public class AdBoxResultData extends Result{

	private AdBoxResult resultData;

	public AdBoxResult getResultData() {
		return resultData;
	}

	public void setResultData(AdBoxResult resultData) {
		this.resultData = resultData;
	}
	
	
}
