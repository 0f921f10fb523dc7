/*
 * Read-only area record that Gson fills from JSON and that travels between screens inside a
 * Parcel.
 */
package com.talrolio.owner.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 开户行所在的省或市. A province has parentId 0; a city has its province's areaId as parentId.
 * Parcelable, because the list goes to MoneyTakeBankInfoChooseActivity through
 * Bundle.putParcelableArrayList.
 */
public class BankAddressInfo implements Parcelable {

    @SerializedName("areaId")
    private int areaId;

    @SerializedName("parentId")
    private int parentId;

    @SerializedName("name")
    private String name;

    /**
     * Reads the fields in the order writeToParcel writes them: areaId, parentId, name. Changing
     * one order without the other corrupts every instance passed this way.
     */
    private BankAddressInfo(Parcel in) {
        areaId = in.readInt();
        parentId = in.readInt();
        name = in.readString();
    }

    public int getAreaId() {
        return areaId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(areaId);
        dest.writeInt(parentId);
        dest.writeString(name);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BankAddressInfo> CREATOR = new Creator<BankAddressInfo>() {
        @Override
        public BankAddressInfo createFromParcel(Parcel in) {
            return new BankAddressInfo(in);
        }

        @Override
        public BankAddressInfo[] newArray(int size) {
            return new BankAddressInfo[size];
        }
    };
}
