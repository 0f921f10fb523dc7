package com.talrolio.owner.user.entity;

/**
 * Payload of GrapOrderResult. No present code reads a member.
 */
public class GrapOrderData {
}
