package com.talrolio.owner.common.entity;

import java.io.Serializable;

public class JPushEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps older serialized forms readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private boolean isrefresh;

	/**
	 * Getter method for property <tt>isrefresh</tt>.
	 * 
	 * @return property value of isrefresh
	 */
	public boolean isrefresh() {
		return isrefresh;
	}

	/**
	 * Setter method for property <tt>isrefresh</tt>.
	 */
	public void setIsrefresh(boolean isrefresh) {
		this.isrefresh = isrefresh;
	}

}
