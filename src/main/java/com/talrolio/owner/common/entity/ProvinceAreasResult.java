/*
 * Extends Result with a ProvinceAreas payload, held in an unannotated field named resultData.
 */
package com.talrolio.owner.common.entity;

/** 省份城市地区列表返回结果
 */
public class ProvinceAreasResult extends Result {

    private ProvinceAreas resultData;

    public ProvinceAreas getResultData() {
        return resultData;
    }

    public void setResultData(ProvinceAreas resultData) {
        this.resultData = resultData;
    }
}
