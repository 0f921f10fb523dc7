/*
 * Extends Result with one LineStateData in resultData. It is null until set and is read through
 * getResultData.
 */
package com.talrolio.owner.common.entity;

public class LineStateResult extends Result {

	private LineStateData resultData;

	public LineStateData getResultData() {
		return resultData;
	}

	public void setResultData(LineStateData resultData) {
		this.resultData = resultData;
	}
	

}
