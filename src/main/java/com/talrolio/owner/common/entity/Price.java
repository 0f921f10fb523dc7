package com.talrolio.owner.common.entity;

/**
 * Payload of PriceResult (common/Budget). No present code reads a member.
 */
public class Price {
}
