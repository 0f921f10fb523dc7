/*
 * Response holding a list of CarModel entries under resultData. Gson builds each element from the
 * field's generic type, and an empty array gives an empty list, not null.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

import java.util.List;

public class CarModelListResult extends Result {

    @SerializedName("resultData")
    private List<CarModel> resultData;

    public List<CarModel> getResultData() {
        return resultData;
    }

    public void setResultData(List<CarModel> resultData) {
        this.resultData = resultData;
    }

}
