/*
 * Pairs an int line_type with a list of LinePoitDTO points. The list is stored and returned by
 * reference, never copied, and is null until set.
 */
package com.talrolio.owner.common.dto;

import java.util.List;

public class AddConstantLineDTO {
	
	private int line_type;
	private List<LinePoitDTO> point;
	

	public int getLine_type() {
		return line_type;
	}
	public void setLine_type(int line_type) {
		this.line_type = line_type;
	}
	public List<LinePoitDTO> getPoint() {
		return point;
	}
	public void setPoint(List<LinePoitDTO> point) {
		this.point = point;
	}
	
	

}
