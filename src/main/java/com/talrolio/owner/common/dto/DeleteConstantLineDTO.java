/*
 * Holds a single line_id string, which is null until setLine_id is called.
 */
package com.talrolio.owner.common.dto;

public class DeleteConstantLineDTO{
	
	private String line_id;

	public String getLine_id() {
		return line_id;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

}
