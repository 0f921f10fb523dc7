/*
 * Order list response: the Result fields plus a list of Order read from resultData under default
 * naming; null if the key is absent.
 */
package com.talrolio.owner.user.entity;

import com.talrolio.owner.common.entity.Result;

import java.util.List;

public class OrderResult extends Result {

    private List<Order> resultData;

    public List<Order> getResultData() {
        return resultData;
    }

    public void setResultData(List<Order> resultData) {
        this.resultData = resultData;
    }

}
