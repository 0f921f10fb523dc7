package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope whose resultData is an array of lines. The annotation fixes the key name, so
 * renaming the field is safe.
 */
public class ConstantLineResultData extends Result {
	
	@SerializedName("resultData")
    private List<ConstantLineData> resultData;

	/**
	 * Getter method for property <tt>resultData</tt>.
	 * 
	 * @return property value of resultData
	 */
	public List<ConstantLineData> getResultData() {
		return resultData;
	}

	/**
	 * Setter method for property <tt>resultData</tt>.
	 */
	public void setResultData(List<ConstantLineData> resultData) {
		this.resultData = resultData;
	}
	
	
}
