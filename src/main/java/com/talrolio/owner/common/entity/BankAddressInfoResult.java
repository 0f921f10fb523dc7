/*
 * Extends Result with a list of BankAddressInfo read from the JSON key resultData. The list is
 * stored and returned by reference.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankAddressInfoResult extends Result {
    @SerializedName("resultData")
    private List<BankAddressInfo> resultData;

    public List<BankAddressInfo> getResultData() {
        return resultData;
    }

    public void setResultData(List<BankAddressInfo> resultData) {
        this.resultData = resultData;
    }
}
