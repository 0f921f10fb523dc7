/*
 * Extends Result and nests one AreaNameResult, itself a Result, as resultData, so the response
 * carries two Result layers.
 */
package com.talrolio.owner.common.entity;

public class AreaNames extends Result{
	
	private AreaNameResult resultData;
	
	public AreaNameResult getResultData() {
		return resultData;
	}
	public void setResultData(AreaNameResult resultData) {
		this.resultData = resultData;
	}
}
