/*
 * Response whose resultData array Gson maps to a list of Address; getData() returns null when that
 * key is absent.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;
import com.talrolio.owner.common.entity.Result;

import java.util.List;

public class AddressResult extends Result {

    @SerializedName("resultData")
    private List<Address> data;

    public List<Address> getData() {
        return data;
    }
}
