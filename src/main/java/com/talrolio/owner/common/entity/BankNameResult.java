/*
 * Extends Result with a list of BankName under the JSON key resultData. The getter exposes it as a
 * List.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BankNameResult extends Result {

    @SerializedName("resultData")
    private List<BankName> resultData;

    public List<BankName> getResultData() {
        return resultData;
    }

    /**
     * Only an ArrayList is accepted here, so any other List type must be copied into an ArrayList
     * before it is set.
     */
    public void setResultData(ArrayList<BankName> resultData) {
        this.resultData = resultData;
    }
}
