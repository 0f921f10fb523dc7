/*
 * Request parameters for binding a bank card, kept as mutable fields. The plain setters and
 * getters store and return values exactly as given, with no checks or conversion.
 */
package com.talrolio.owner.user.dto;

/**
 * 绑定银行卡请求参数
 */

public class AddCardDTO {

    /**
     * 加密的银行卡号
     */
    private String card_code_aes;

    /**
     * 加密的身份证号
     */
    private String idcard_code_aes;

    /**
     * 持卡人姓名
     */
    private String card_name;

    /**
     * 银行卡预留手机号
     */
    private String card_phone;

    /**
     * 验证码
     */
    private String sms_validate;

    /**
     * 类型
     */
    private int type;

    /**
     * 银行卡标识
     */
    private int bank_id;

    /**
     * 短信类型
     */
    private String sms_type;

    /**
     * 密码保证密钥
     */
    private String aes;

    /**
     * No field has a SerializedName annotation, so under Gson's default naming the JSON keys are
     * the snake_case field names themselves, such as card_code_aes and sms_validate; renaming a
     * field changes its key.
     */
    public void setCard_code_aes(String card_code_aes) {
        this.card_code_aes = card_code_aes;
    }

    public void setIdcard_code_aes(String idcard_code_aes) {
        this.idcard_code_aes = idcard_code_aes;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_phone(String card_phone) {
        this.card_phone = card_phone;
    }

    public void setSms_validate(String sms_validate) {
        this.sms_validate = sms_validate;
    }

    /**
     * type and bank_id are primitives, so an object built without these setters still sends 0 for
     * both. Unset String fields stay null, and Gson leaves them out by default.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public void setSms_type(String sms_type) {
        this.sms_type = sms_type;
    }

    public void setAes(String aes) {
        this.aes = aes;
    }

    public String getCard_code_aes() {
        return card_code_aes;
    }

    public String getIdcard_code_aes() {
        return idcard_code_aes;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCard_phone() {
        return card_phone;
    }

    public String getSms_validate() {
        return sms_validate;
    }

    public int getType() {
        return type;
    }

    public int getBank_id() {
        return bank_id;
    }

    public String getSms_type() {
        return sms_type;
    }

    public String getAes() {
        return aes;
    }
}
