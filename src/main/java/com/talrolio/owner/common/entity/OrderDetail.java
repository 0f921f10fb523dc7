/*
 * Holds one order's detail as read from JSON. Gson's @SerializedName binds each field to a short
 * wire key, so the Java field names and their capitalization never reach the JSON.
 * OrderDetailResult carries one instance under its resultData key. The class has only plain
 * getters and setters, with no checks or derived values. Gson builds it through the implicit
 * no-arg constructor, so any key absent from the JSON leaves its field at the Java default.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    @SerializedName("stm")
    private String send_time; //规定发货时间
    @SerializedName("onb")
    private String orderNumber;//订单号
    @SerializedName("ost")
    private int orderState; //0.已取消，1.待接单，2.待取货，3.待送达，4.已完成，5.已拒绝
    @SerializedName("snm")
    private String startName; //发货地址
    @SerializedName("enm")
    private String endName;//到货地址
    @SerializedName("gnm")
    private String goodsName; //货物名称
    @SerializedName("drnm")
    private String DriverName; //配送员姓名
    @SerializedName("drph")
    private String DriverPhone; //配送员手机号
    @SerializedName("imu")
    private String ImageUrl; //头像链接
    @SerializedName("pty")
    private int payType; //支付方式
    @SerializedName("prc")
    private double Price; //订单价格
    @SerializedName("pamt")
    private Integer Pay_amount; //订金
    @SerializedName("puph")
    private String pulishUserPhone;//发货人电话
    @SerializedName("punm")
    private String pulishUserName;//发货人名字
    @SerializedName("rcnm")
    private String reciveName;//收货人名字
    @SerializedName("rcph")
    private String recivePhone;//收货人电话
    @SerializedName("rmk")
    private String Remark;//备注
    @SerializedName("csv")
    private String Carry_serve;//搬运服务
    @SerializedName("hbk")
    private int has_back;//是否回头车
    @SerializedName("ct")
    private String create_time;//创建时间
    @SerializedName("et")
    private String et;  //预约时间
    @SerializedName("br")
    private int br;   //回头车
    @SerializedName("gtp")
    private String Goods_type; //货物类型
    @SerializedName("gsz")
    private int Goods_size; //货物大小
    @SerializedName("psv")
    private int Pay_serve; //接货付款   到货付款
    @SerializedName("slat")
    private double slat;//发货纬度
    @SerializedName("slng")
    private double slng;//发货经度
    @SerializedName("elat")
    private double elat;//到货纬度
    @SerializedName("elng")
    private double elng;//到货经度
    @SerializedName("rng")
    private int rng; //1:同city 2:同region  3:cross

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getPay_amount() {
        return Pay_amount;
    }

    public void setPay_amount(Integer pay_amount) {
        Pay_amount = pay_amount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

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

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        DriverPhone = driverPhone;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPulishUserPhone() {
        return pulishUserPhone;
    }

    public void setPulishUserPhone(String pulishUserPhone) {
        this.pulishUserPhone = pulishUserPhone;
    }

    public String getPulishUserName() {
        return pulishUserName;
    }

    public void setPulishUserName(String pulishUserName) {
        this.pulishUserName = pulishUserName;
    }

    public String getReciveName() {
        return reciveName;
    }

    public void setReciveName(String reciveName) {
        this.reciveName = reciveName;
    }

    public String getRecivePhone() {
        return recivePhone;
    }

    public void setRecivePhone(String recivePhone) {
        this.recivePhone = recivePhone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public int getHas_back() {
        return has_back;
    }

    public void setHas_back(int has_back) {
        this.has_back = has_back;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public int getBr() {
        return br;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public double getSlng() {
        return slng;
    }

    public void setSlng(double slng) {
        this.slng = slng;
    }

    public double getSlat() {
        return slat;
    }

    public void setSlat(double slat) {
        this.slat = slat;
    }

    public double getElng() {
        return elng;
    }

    public void setElng(double elng) {
        this.elng = elng;
    }

    public double getElat() {
        return elat;
    }

    public void setElat(double elat) {
        this.elat = elat;
    }

    public int getRng() {
        return rng;
    }

    public void setRng(int rng) {
        this.rng = rng;
    }
}
