/*
 * Two flags about lines from a reply; a missing key reads as 0, the same as not set.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class LineStateData {

    // 1 已有定期发往
    @SerializedName("lineState")
    private int lineState;

    // 1 有一条已开启
    @SerializedName("openState")
    private int openState;

    public int getLineState() {
        return lineState;
    }

    public int getOpenState() {
        return openState;
    }
}
