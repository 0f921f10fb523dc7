/*
 * Extends Result with a list of FindTextData held in resultData. The list is null until set and is
 * returned by reference.
 */
package com.talrolio.owner.common.entity;

import java.util.List;

public class FindTextResult extends Result{

    private List<FindTextData> resultData;

    public List<FindTextData> getResultData() {
        return resultData;
    }

    public void setResultData(List<FindTextData> resultData) {
        this.resultData = resultData;
    }

    
}
