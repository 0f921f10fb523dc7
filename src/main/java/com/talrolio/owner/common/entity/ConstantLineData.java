package com.talrolio.owner.common.entity;

import java.util.List;

/**
 * One line, made up of its id, a state code and its entries.
 */
public class ConstantLineData{

	private int lineId;
	
	/**
	 * state reads as 0 when the key is absent.
	 */
	private int state;
	
	private List<ConstantResult> data;
	
	/**
	 * Getter method for property <tt>lineId</tt>.
	 * 
	 * @return property value of lineId
	 */
	public int getLineId() {
		return lineId;
	}
	/**
	 * Setter method for property <tt>lineId</tt>.
	 */
	public void setLineId(int lineId) {
		this.lineId = lineId;
	}
	/**
	 * Getter method for property <tt>data</tt>.
	 * 
	 * @return property value of data
	 */
	public List<ConstantResult> getData() {
		return data;
	}
	/**
	 * Setter method for property <tt>data</tt>.
	 */
	public void setData(List<ConstantResult> data) {
		this.data = data;
	}
	/**
	 * Getter method for property <tt>state</tt>.
	 * 
	 * @return property value of state
	 */
	public int getState() {
		return state;
	}
	/**
	 * Setter method for property <tt>state</tt>.
	 */
	public void setState(int state) {
		this.state = state;
	}	
	
	

}
