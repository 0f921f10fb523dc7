/*
 * Wallet summary: balance and frozen amount, bound bank card details, several int flags and the
 * withdrawal bounds. Gson fills all of them from their JSON keys.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so the whole summary can go through Java serialization; every field is a primitive
 * or a String, so no nested type needs to be serializable.
 */
public class MoneyPackage implements Serializable {

    @SerializedName("balance")
    private double balance; //余额

    /**
     * hasBank, firstOne, realAuth, hasPwd and hasWithdraw are ints, not booleans. A missing key
     * leaves 0, and a JSON true or false makes Gson fail, so the JSON must carry numbers.
     */
    @SerializedName("hasBank")
    private int hasBank;

    @SerializedName("firstOne")
    private int firstOne;

    @SerializedName("bankId")
    private int bankId;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("bankAddress")
    private String bankAddress;

    @SerializedName("realAuth")
    private int realAuth;

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("hasPwd")
    private int hasPwd;

    @SerializedName("freeze")   //冻结
    private double freeze;

    @SerializedName("cardName")
    private String cardName;

    @SerializedName("idcardCode")   // 身份证号
    private String idcardCode;

    @SerializedName("hasWithdraw")
    private int hasWithdraw;

    /**
     * The withdrawal bounds are ints while balance and freeze are doubles, so a bound such as 10.5
     * in the JSON makes Gson throw instead of rounding. Comparing a balance of 10.5 with a limit
     * of 10 widens the int to 10.0.
     */
    @SerializedName("withdrawLimit")   // 最低提现费用
    private int withdrawLimit;

    @SerializedName("withdrawMax")   // 最高提现费用
    private int withdrawMax;

    /**
     * withdrawLimitBank is a third int bound read from its own key; nothing here relates it to the
     * two above.
     */
    @SerializedName("withdrawLimitBank")
    private int withdrawLimitBank;

    /**
     * Accessors store and return values unchanged; nothing here checks that freeze stays within
     * balance or that withdrawLimit is at most withdrawMax.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getHasBank() {
        return hasBank;
    }

    public void setHasBank(int hasBank) {
        this.hasBank = hasBank;
    }

    public int getFirstOne() {
        return firstOne;
    }

    public void setFirstOne(int firstOne) {
        this.firstOne = firstOne;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(int realAuth) {
        this.realAuth = realAuth;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }

    public int getHasWithdraw() {
        return hasWithdraw;
    }

    public void setHasWithdraw(int hasWithdraw) {
        this.hasWithdraw = hasWithdraw;
    }

    public int getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(int withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public int getWithdrawMax() {
        return withdrawMax;
    }

    public void setWithdrawMax(int withdrawMax) {
        this.withdrawMax = withdrawMax;
    }

    public int getWithdrawLimitBank() {
        return withdrawLimitBank;
    }

    public void setWithdrawLimitBank(int withdrawLimitBank) {
        this.withdrawLimitBank = withdrawLimitBank;
    }
}
