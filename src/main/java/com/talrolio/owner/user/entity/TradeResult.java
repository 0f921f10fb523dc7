/*
 * Trade list response. The field is named resultDate, but its annotation reads the list from the
 * resultData key, and getResultDate returns it.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

import java.util.List;

public class TradeResult extends Result {

    @SerializedName("resultData")
    private List<TradeData> resultDate;

    public List<TradeData> getResultDate() {
        return resultDate;
    }

    public void setResultDate(List<TradeData> resultDate) {
        this.resultDate = resultDate;
    }

}
