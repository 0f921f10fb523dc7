/*
 * Time response whose payload is read from the resultData key into the time field, reached through
 * getTime rather than getResultData.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

public class SystemTime extends Result {

    @SerializedName("resultData")
    private STime time;

    public STime getTime() {
        return time;
    }

    public void setTime(STime time) {
        this.time = time;
    }

}
