/*
 * Holds a box's settings: dtvs, a title, an item capacity, an item switch time, a show time and a
 * list of AdBoxData items. AdBoxResultData carries one instance as its resultData.
 */
package com.talrolio.owner.common.entity;

import java.util.List;

public class AdBoxResult {

	private int dtvs;
	private String title;
	private int itemCapacity;
	/**
	 * itemSwichTime and showTime are plain ints, and no unit is fixed here. Every int field reads
	 * 0 when it has not been set.
	 */
	private int itemSwichTime;
	private int showTime;
	/**
	 * The list is stored and returned by reference, and it is null until set.
	 */
	private List<AdBoxData> data;
	
	
	public int getDtvs() {
		return dtvs;
	}
	public void setDtvs(int dtvs) {
		this.dtvs = dtvs;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getItemCapacity() {
		return itemCapacity;
	}
	public void setItemCapacity(int itemCapacity) {
		this.itemCapacity = itemCapacity;
	}
	public int getItemSwichTime() {
		return itemSwichTime;
	}
	public void setItemSwichTime(int itemSwichTime) {
		this.itemSwichTime = itemSwichTime;
	}
	public int getShowTime() {
		return showTime;
	}
	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}
	public List<AdBoxData> getData() {
		return data;
	}
	public void setData(List<AdBoxData> data) {
		this.data = data;
	}
	
	
}
