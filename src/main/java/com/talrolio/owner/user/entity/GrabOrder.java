/*
 * One entry of the grab order list, decoded by Gson from short JSON keys into named Java fields.
 * Each getter and setter reads or writes one field with no checks.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName values, not the Java names, fix the JSON keys, so a field such as orderNumver
 * or Remark can be renamed without changing what is read or sent. Changing an annotation string
 * breaks the match with the JSON.
 */
public class GrabOrder {
    //onb 订单编号
    @SerializedName("onb")
    private String orderNumver;
    //vip 是否VIP订单
    @SerializedName("vip")
    private int is_vip;
    //sdph 发货人电话
    @SerializedName("sdph")
    private String send_phone;

    //stm 取货日期
    @SerializedName("stm")
    private String send_time;
    //ost 订单状态
    @SerializedName("ost")
    private int orderState;

    //snm 出发地名称
    @SerializedName("snm")
    private String startName;

    //enm 目的地名称
    @SerializedName("enm")
    private String endName;

    //gnm 货物名称
    @SerializedName("gnm")
    private String goodsName;
    //rmk 备注
    @SerializedName("rmk")
    private String Remark;

    //rng 定义区域
    @SerializedName("rng")
    private String Range;

    @SerializedName("way")
    private int way;

    //gtp 货物类型
    @SerializedName("gtp")
    private String Goods_type;

    //gsz 物品大小
    @SerializedName("gsz")
    private int Goods_size;

    @SerializedName("csv")
    private String Carry_serve;

    @SerializedName("psv")
    private int Pay_serve;

    @SerializedName("hbk")
    private int has_back;

    //pamt 该订单实际需要支付的
    @SerializedName("pamt")
    private double Pay_amount;

    @SerializedName("btrg")
    private int between_range;

    public String getOrderNumver() {
        return orderNumver;
    }

    public void setOrderNumver(String orderNumver) {
        this.orderNumver = orderNumver;
    }

    /**
     * The pick-up date stays the raw string from the key stm; nothing here parses or checks its
     * format.
     */
    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so
     * this assignment sets the field without this; the same holds for the other capitalised
     * fields.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    /**
     * Like the values under csv, psv, hbk and btrg, this one is passed through as received;
     * nothing here gives its codes a meaning.
     */
    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public String getGoods_type() {
        return Goods_type;
    }

    public void setGoods_type(String goods_type) {
        Goods_type = goods_type;
    }

    public int getGoods_size() {
        return Goods_size;
    }

    public void setGoods_size(int goods_size) {
        Goods_size = goods_size;
    }

    public String getCarry_serve() {
        return Carry_serve;
    }

    public void setCarry_serve(String carry_serve) {
        Carry_serve = carry_serve;
    }

    public int getPay_serve() {
        return Pay_serve;
    }

    public void setPay_serve(int pay_serve) {
        Pay_serve = pay_serve;
    }

    /**
     * The VIP flag and the other int fields are primitives, so a key missing from the JSON leaves
     * them at 0, which cannot be told apart from a sent 0.
     */
    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getHas_back() {
        return has_back;
    }

    public void setHas_back(int has_back) {
        this.has_back = has_back;
    }

    /**
     * The payable amount is a binary double, so a value such as 0.1 is stored only approximately.
     */
    public double getPay_amount() {
        return Pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        Pay_amount = pay_amount;
    }

    public int getBetween_range() {
        return between_range;
    }

    public void setBetween_range(int between_range) {
        this.between_range = between_range;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }
}
