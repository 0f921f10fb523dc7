/*
 * One vehicle model from the server, with an id and a display name, read-only through getters.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

public class CarModel {

    @SerializedName("id")
    private int id;

    // 车型名称
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
