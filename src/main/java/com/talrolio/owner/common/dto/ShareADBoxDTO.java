/*
 * Stores the item_id passed to its only constructor, and no accessor exposes it.
 */
package com.talrolio.owner.common.dto;

public class ShareADBoxDTO {

	private int item_id;
	
	public ShareADBoxDTO(int item_id){
		this.item_id=item_id;
	}
}
