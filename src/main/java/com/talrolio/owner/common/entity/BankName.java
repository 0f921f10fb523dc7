/*
 * Bank name plus a type, built by Gson from JSON and carried between screens inside a Parcel. Only
 * type can be changed after loading.
 */
package com.talrolio.owner.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 银行名称. Parcelable, because the list goes to MoneyTakeBankInfoChooseActivity through
 * Bundle.putParcelableArrayList.
 */
public class BankName implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * The read order must match writeToParcel, name and then type.
     */
    private BankName(Parcel in) {
        name = in.readString();
        type = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * type is written to the Parcel too, so a changed type travels with the object.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BankName> CREATOR = new Creator<BankName>() {
        @Override
        public BankName createFromParcel(Parcel in) {
            return new BankName(in);
        }

        @Override
        public BankName[] newArray(int size) {
            return new BankName[size];
        }
    };
}
