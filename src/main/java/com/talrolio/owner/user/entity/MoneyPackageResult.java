/*
 * Wallet response: the Result fields plus a MoneyPackage read from resultData.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

public class MoneyPackageResult extends Result {

    @SerializedName("resultData")
    private MoneyPackage resultData;

    public MoneyPackage getResultData() {
        return resultData;
    }

    /**
     * The parameter is named resultDate, but it sets the resultData field.
     */
    public void setResultData(MoneyPackage resultDate) {
        this.resultData = resultDate;
    }
}
