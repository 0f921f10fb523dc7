/*
 * Autocomplete place result holding a list of PoiResult entries, a service-availability code and a
 * position index; PoiResults holds it under its resultData key. Implementing Serializable lets it
 * go through Java serialization, which also needs each PoiResult in the list to be serializable.
 */
package com.talrolio.owner.common.eventbus;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.PoiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 自动补全地点
 */
public class PoiResultInfo  implements Serializable {

    @SerializedName("hasService")
    private int hasService; //是否有服务 0无服务 1有服务 2提醒有服务

    private int position;

    public int getHasService() {
        return hasService;
    }

    public void setHasService(int hasService) {
        this.hasService = hasService;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private List<PoiResult> data;

    public List<PoiResult> getData() {
        return data;
    }

    public void setData(List<PoiResult> data) {
        this.data = data;
    }
}
