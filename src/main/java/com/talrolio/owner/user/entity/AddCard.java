/*
 * Payload returned after binding a bank card, read by Gson into a bank id and two code strings. If
 * bankId is missing from the JSON it stays 0, while missing codes stay null.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

public class AddCard {

    @SerializedName("bankId")
    private int bankId;

    @SerializedName("cardCode")
    private String cardCode;

    @SerializedName("idcardCode")
    private String idcardCode;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }
}
