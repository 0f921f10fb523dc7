/*
 * Extends Result with an UploadImg payload, held in an unannotated field named resultData.
 */
package com.talrolio.owner.common.entity;

/** 上传图片返回结果
 */
public class UploadImgResult extends Result {

    private UploadImg resultData;

    public UploadImg getResultData() {
        return resultData;
    }

    public void setResultData(UploadImg resultData) {
        this.resultData = resultData;
    }
}
