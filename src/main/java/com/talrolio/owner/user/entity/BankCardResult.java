/*
 * Response that adds a BankCard payload to the Result fields; with no annotation, Gson's default
 * naming reads it from the resultData key.
 */
package com.talrolio.owner.user.entity;

import com.talrolio.owner.common.entity.Result;

/**
 * 获取银行卡返回参数
 */

public class BankCardResult extends Result {

    private BankCard resultData;

    public BankCard getResultData() {
        return resultData;
    }

    public void setResultData(BankCard resultData) {
        this.resultData = resultData;
    }

}
