/*
 * Extends Result with autocomplete place data; with no annotation, Gson's default naming reads the
 * payload from the key matching the field name resultData.
 */
package com.talrolio.owner.common.entity;

import com.talrolio.owner.common.eventbus.PoiResultInfo;

/**
 * 自动补全地点数据
 */
public class PoiResults extends Result {
    private PoiResultInfo resultData;

    public PoiResultInfo getResultData() {
        return resultData;
    }

    public void setResultData(PoiResultInfo resultData) {
        this.resultData = resultData;
    }
}
