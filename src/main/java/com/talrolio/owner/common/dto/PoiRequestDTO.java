/*
 * Builds a lookup request from two strings whose meaning depends on a mode flag. The constructor
 * stores them either as lat and lng or as ctnm and arnm, and leaves the other pair null. Only arnm
 * and ctnm carry @SerializedName, and arnm is read and written through getAreaName and
 * setAreaName.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PoiRequestDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only mapLocation 1 selects lat and lng. Any other value, e.g. 0 or 2, routes the first
	 * string into ctnm and the second into arnm.
	 */
	public PoiRequestDTO(String latOrCtnm, String lngOrArnm, int mapLocation) {
		if (1 == mapLocation) {
			this.lat = latOrCtnm;
			this.lng = lngOrArnm;
		} else {
			this.ctnm = latOrCtnm;
			this.arnm = lngOrArnm;
		}
	}

	private String lat;
	private String lng;

	@SerializedName("arnm")
	private String arnm;

	@SerializedName("ctnm")
	private String ctnm;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getAreaName() {
		return arnm;
	}

	public void setAreaName(String arnm) {
		this.arnm = arnm;
	}

	public String getCtnm() {
		return ctnm;
	}

	public void setCtnm(String ctnm) {
		this.ctnm = ctnm;
	}

}
