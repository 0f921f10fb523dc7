/*
 * Holds two plain int counts, points and orders, which stay 0 until set; any name-based JSON
 * mapping matches the capitalized field names.
 */
package com.talrolio.owner.common.entity;

/**
 * 积分返回信息
 */
public class Points {
    private int Integration;
    private int Orders;

    public int getIntegration() {
        return Integration;
    }

    public void setIntegration(int integration) {
        Integration = integration;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int orders) {
        Orders = orders;
    }
}
