/*
 * Holds one account's profile, vehicle and money fields, plus its card, lines, trade records and
 * contacts, as package-private fields, so only code in com.talrolio.server can set them while
 * other code reads them through getters. The list getters return the final lists themselves rather
 * than copies, so callers see later changes and their own edits change the account. The nested
 * records name their JSON keys with Gson's SerializedName, and Line.lineType is transient, so Gson
 * skips it when serializing or parsing.
 */
package com.talrolio.server;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A driver account held by the server replacement (StubServer), with the bank card, constant
 * lines, deal records and address book that belong to it. Fields are the server's; tests read
 * them through the getters.
 */
public class User {
    int id;
    String phone;
    String passwordMd5;
    String alias;
    String tag;
    String selfInviteCode;
    String inviteCode = "";
    String userName = "";
    int gender;
    String avatar = "";
    String plate = "";
    int carModel;
    String carModelName = "";
    String idcardUrl = "";
    String licenseUrl = "";     // driving licence (Member key driverLicense)
    String travelCarUrl = "";   // vehicle licence (Member key drivingLicense)
    String carSideUrl = "";
    int valid = 1;              // 1 not submitted, 2 under review, 3 approved, 4 rejected
    int workState = 1;          // push: 1 on, 2 off
    double lat;
    double lng;
    String payPasswordMd5;
    double balance;
    double freeze;
    long lastWithdraw;
    Card card;
    final List<Line> lines = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Contact> contacts = new ArrayList<>();

    public int getId() { return id; }
    public String getPhone() { return phone; }
    public String getPasswordMd5() { return passwordMd5; }
    public String getInviteCode() { return inviteCode; }
    public String getSelfInviteCode() { return selfInviteCode; }
    public String getUserName() { return userName; }
    public int getGender() { return gender; }
    public String getAvatar() { return avatar; }
    public String getPlate() { return plate; }
    public int getCarModel() { return carModel; }
    public String getIdcardUrl() { return idcardUrl; }
    public String getLicenseUrl() { return licenseUrl; }
    public String getTravelCarUrl() { return travelCarUrl; }
    public String getCarSideUrl() { return carSideUrl; }
    public int getValid() { return valid; }
    public int getWorkState() { return workState; }
    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public String getPayPasswordMd5() { return payPasswordMd5; }
    public double getBalance() { return balance; }
    public double getFreeze() { return freeze; }
    public Card getCard() { return card; }
    public List<Line> getLines() { return lines; }
    public List<Trade> getTrades() { return trades; }
    public List<Contact> getContacts() { return contacts; }

    /** The bound bank card, numbers decrypted. */
    public static class Card {
        int bankId;
        String cardName = "";
        String cardPhone = "";
        String cardCode = "";
        String idcardCode = "";
        String bankName = "";
        String province = "";
        String city = "";
        String bankAddress = "";
        int firstOne = 1;

        public int getBankId() { return bankId; }
        public String getCardName() { return cardName; }
        public String getCardPhone() { return cardPhone; }
        public String getCardCode() { return cardCode; }
        public String getIdcardCode() { return idcardCode; }
        public String getBankName() { return bankName; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getBankAddress() { return bankAddress; }
    }

    /** A constant line ("定期发往"): its points in order, first the start, last the end. */
    public static class Line {
        @SerializedName("lineId") int lineId;
        @SerializedName("state") int state;     // 1 open, 2 closed
        transient int lineType;
        @SerializedName("data") List<Map<String, String>> points;

        public int getLineId() { return lineId; }
        public int getState() { return state; }
        public List<Map<String, String>> getPoints() { return points; }
    }

    /** A deal record, keyed as the app's TradeData reads it. */
    public static class Trade {
        @SerializedName("amount") double amount;
        @SerializedName("opt_code") String optCode;
        @SerializedName("create_time") String createTime;
        @SerializedName("type") int type;       // 4 bank withdrawal, 11 wallet freight income
        @SerializedName("status") int status;   // withdrawals: 1 processing, 2 done, 3 failed
        @SerializedName("remark") String remark;

        public double getAmount() { return amount; }
        public String getOptCode() { return optCode; }
        public int getType() { return type; }
        public int getStatus() { return status; }
        public String getRemark() { return remark; }
    }

    /** An address book entry, keyed as the app's Address reads it. */
    public static class Contact {
        @SerializedName("contactID") String contactID;
        @SerializedName("contactName") String contactName;
        @SerializedName("contactPhone") String contactPhone;
        @SerializedName("contactAddress") String contactAddress;
        @SerializedName("code") String code;    // area id

        public String getContactID() { return contactID; }
        public String getContactName() { return contactName; }
        public String getContactPhone() { return contactPhone; }
        public String getContactAddress() { return contactAddress; }
        public String getCode() { return code; }
    }
}
