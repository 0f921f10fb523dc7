/*
 * Holds a bank selection as two strings, a type and the bank details. The constructor sets both,
 * and each can be replaced through its setter.
 */
package com.talrolio.owner.user.eventbus;

public class BankInfoChooseEvent {

    private String type;

    public BankInfoChooseEvent(String type,String bankInfo) {
        this.type = type;
        this.bankInfo = bankInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    /**
     * Declared after the accessors but assigned in the constructor along with type; neither field
     * is checked for null.
     */
    private String bankInfo;
}
