/*
 * Bank card binding response that adds an AddCard payload, read from the resultData key, to the
 * fields inherited from Result; it stays null when that key is absent.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

/**
 * 绑定银行卡返回参数
 */

public class AddCardResult extends Result {

    @SerializedName("resultData")
    private AddCard resultData;

    public AddCard getResultData() {
        return resultData;
    }

    public void setResultData(AddCard resultData) {
        this.resultData = resultData;
    }

}
