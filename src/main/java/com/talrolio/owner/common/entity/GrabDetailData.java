/*
 * Holds one order's full details: goods, pay type and price, remark, publisher, receiver and
 * driver names and phones, goods type and size, service values, order number, times, state, and
 * start and end names with their coordinates. Each field maps to a short JSON key through
 * @SerializedName, and GrabDetailResult carries one instance as its resultData. Every getter and
 * setter only reads or writes its own field.
 */
package com.talrolio.owner.common.entity;

import com.google.gson.annotations.SerializedName;

public class GrabDetailData {
	/**
	 * Gson matches on the annotation value, such as gnm for goodsName. A Java field can therefore
	 * be renamed without changing the wire format, but only if its annotation keeps the same key.
	 */
	@SerializedName("gnm")
	private String goodsName;

	/**
	 * The int fields payType, Goods_size, Pay_serve, has_back and orderState read 0 when their key
	 * is missing from the JSON.
	 */
	@SerializedName("pty")
	private int payType;

	/**
	 * Price is a double. An amount like 12.5 keeps its fraction, but sums of prices can pick up
	 * binary rounding.
	 */
	@SerializedName("prc")
	private double Price;

	@SerializedName("rmk")
	private String Remark;

	@SerializedName("punm")
	private String pulishUserName;

	@SerializedName("puph")
	private String pulishUserPhone;

	@SerializedName("rcnm")
	private String reciveName;

	@SerializedName("rcph")
	private String recivePhone;

	@SerializedName("drnm")
	private String DriverName;

	@SerializedName("drph")
	private String DriverPhone;

	@SerializedName("imu")
	private String ImageUrl;

	@SerializedName("gtp")
	private String Goods_type;

	@SerializedName("gsz")
	private int Goods_size;

	@SerializedName("csv")
	private String Carry_serve;

	@SerializedName("psv")
	private int Pay_serve;

	@SerializedName("hbk")
	private int has_back;

	/**
	 * Pay_amount is the only boxed number here. When pamt is absent or null in the JSON, it stays
	 * null, so callers must check it before unboxing to int.
	 */
	@SerializedName("pamt")
	private Integer Pay_amount;

	@SerializedName("onb")
	private String orderNumber;

	/**
	 * send_time, create_time and et hold the server's strings as they are, and nothing here parses
	 * or compares them.
	 */
	@SerializedName("stm")
	private String send_time;

	@SerializedName("ct")
	private String create_time;

	@SerializedName("et")
	private String et;

	@SerializedName("ost")
	private int orderState;

	@SerializedName("snm")
	private String startName;

	@SerializedName("enm")
	private String endName;

	/**
	 * All four coordinates are strings, so callers must parse them before use, e.g.
	 * Double.parseDouble(getSlat()). A null value there throws NullPointerException, and a
	 * malformed one throws NumberFormatException.
	 */
	@SerializedName("elat")
	private String elat;

	@SerializedName("elng")
	private String elng;

	@SerializedName("slat")
	private String slat;

	@SerializedName("slng")
	private String slng;

	@SerializedName("br")
	private String br;

	@SerializedName("rng")
	private String rng;

	public Integer getPay_amount() {
		return Pay_amount;
	}

	public void setPay_amount(Integer Pay_amount) {
		this.Pay_amount = Pay_amount;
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

	/**
	 * The field name is capitalised, so this plain assignment reaches the field and not the
	 * parameter.
	 */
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
		this.ImageUrl = imageUrl;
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
		this.Price = price;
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
		this.Remark = remark;
	}

	public String getGoods_type() {
		return Goods_type;
	}

	public void setGoods_type(String goods_type) {
		this.Goods_type = goods_type;
	}

	public int getGoods_size() {
		return Goods_size;
	}

	public void setGoods_size(int goods_size) {
		this.Goods_size = goods_size;
	}

	public String getCarry_serve() {
		return Carry_serve;
	}

	public void setCarry_serve(String carry_serve) {
		this.Carry_serve = carry_serve;
	}

	public int getPay_serve() {
		return Pay_serve;
	}

	public void setPay_serve(int pay_serve) {
		this.Pay_serve = pay_serve;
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

	public String getSlng() {
		return slng;
	}

	public void setSlng(String slng) {
		this.slng = slng;
	}

	public String getSlat() {
		return slat;
	}

	public void setSlat(String slat) {
		this.slat = slat;
	}

	public String getElng() {
		return elng;
	}

	public void setElng(String elng) {
		this.elng = elng;
	}

	public String getElat() {
		return elat;
	}

	public void setElat(String elat) {
		this.elat = elat;
	}

	public String getBr() {
		return br;
	}

	public void setBr(String br) {
		this.br = br;
	}

	public String getRng() {
		return rng;
	}

	public void setRng(String rng) {
		this.rng = rng;
	}
}
