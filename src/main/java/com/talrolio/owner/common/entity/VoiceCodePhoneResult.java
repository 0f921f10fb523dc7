/*
 * Extends Result with a VoiceCodePhone payload, kept in an unannotated field named resultData.
 */
package com.talrolio.owner.common.entity;

/**
 * 物流公司客服电话返回的结果
 */
public class VoiceCodePhoneResult extends Result {

    private VoiceCodePhone resultData;

    public VoiceCodePhone getResultData() {
        return resultData;
    }

    public void setResultData(VoiceCodePhone resultData) {
        this.resultData = resultData;
    }
}
