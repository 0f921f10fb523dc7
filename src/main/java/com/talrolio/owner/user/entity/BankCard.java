package com.talrolio.owner.user.entity;

/**
 * 银行卡信息
 */

public class BankCard {

}
