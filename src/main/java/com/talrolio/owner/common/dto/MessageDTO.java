/*
 * Carries one int workState under the JSON key workState, which reads 0 until it is set or parsed.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

public class MessageDTO {

    @SerializedName("workState")
    private int workState;

	public int getWorkState() {
		return workState;
	}

	public void setWorkState(int workState) {
		this.workState = workState;
	}

}
