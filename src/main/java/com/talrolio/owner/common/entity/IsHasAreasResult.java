/*
 * Extends Result with one IsHasAreas read from the JSON key resultData but reached through getData
 * and setData. Only the annotation links the field name data to that key.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class IsHasAreasResult extends Result{
    
    @SerializedName("resultData")
    private IsHasAreas data;

    public IsHasAreas getData() {
        return data;
    }

    public void setData(IsHasAreas data) {
        this.data = data;
    }
    
    

}
