package com.talrolio.owner.common.dto;

/**
 * Request of common/Budget (CommonApiClient.getPrice). No present code calls it or sets a field.
 */
public class PriceDTO {
}
