/*
 * Grab order response: the Result fields plus a GrabOrderData payload read from resultData, which
 * stays null when the key is absent.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

public class GrabOrderResult extends Result{
    @SerializedName("resultData")
    private GrabOrderData resultData;

    public GrabOrderData getResultData() {
        return resultData;
    }

    public void setResultData(GrabOrderData resultData) {
        this.resultData = resultData;
    }
}
