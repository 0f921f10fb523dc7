/*
 * Reply flag read from state; it is false when the key is absent, the default for boolean.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class IsHasAreas {

    // true: 还有下一级(乡镇)
    @SerializedName("state")
    private boolean state;

    public boolean getState() {
        return state;
    }
}
