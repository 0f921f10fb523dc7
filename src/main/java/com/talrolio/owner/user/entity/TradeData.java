/*
 * One trade record from the server, read by Gson into fields named like the JSON keys: amount,
 * serial number, creation time, type and status codes, and a remark. There are no setters, so the
 * values come only from the JSON.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

public class TradeData {

    /**
     * The amount is a double, so display code should round or format it.
     */
    @SerializedName("amount")
    private double amount;

    // 流水号
    @SerializedName("opt_code")
    private String opt_code;

    @SerializedName("create_time")
    private String create_time;

    // 交易类型, 4 银行卡提现
    @SerializedName("type")
    private int type;

    // 提现状态 1 处理中 2 已完成 3 失败
    @SerializedName("status")
    private int status;

    @SerializedName("remark")
    private String remark;

    public double getAmount() {
        return amount;
    }

    public String getOpt_code() {
        return opt_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
