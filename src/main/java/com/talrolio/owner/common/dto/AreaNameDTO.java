/*
 * Wraps one dtvs string, which the only constructor sets and setDtvs can replace later.
 */
package com.talrolio.owner.common.dto;

public class AreaNameDTO {

	private String dtvs;

	public AreaNameDTO(String dtvs){
		this.dtvs=dtvs;
	}

	public String getDtvs() {
		return dtvs;
	}

	public void setDtvs(String dtvs) {
		this.dtvs = dtvs;
	}

	
}
