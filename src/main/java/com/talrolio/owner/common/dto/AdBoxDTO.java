/*
 * Holds a box_id and a dtvs value as two int fields with plain getters and setters. Both read 0
 * until they are set.
 */
package com.talrolio.owner.common.dto;

public class AdBoxDTO {

    private int box_id;
    private int dtvs;

    public int getDtvs() {
        return dtvs;
    }

    public void setDtvs(int dtvs) {
        this.dtvs = dtvs;
    }

    public int getBox_id() {
        return box_id;
    }

    public void setBox_id(int box_id) {
        this.box_id = box_id;
    }
}
