/*
 * Holds an area's arcd and arnm strings plus an isCheck flag that starts false.
 */
package com.talrolio.owner.common.entity;

public class AreaName {

	private String arcd;
	private String arnm;
	private boolean isCheck;

	public String getArcd() {
		return arcd;
	}

	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * The parameter isCheak writes the isCheck field, which isCheck() returns.
	 */
	public void setCheck(boolean isCheak) {
		this.isCheck = isCheak;
	}

	public void setArcd(String arcd) {
		this.arcd = arcd;
	}

	public String getArnm() {
		return arnm;
	}

	public void setArnm(String arnm) {
		this.arnm = arnm;
	}

}
