/*
 * Adds nothing to PagingDTO and carries only what PagingDTO itself declares.
 */
package com.talrolio.owner.common.dto;

public class GiftListDTO extends PagingDTO {

}
