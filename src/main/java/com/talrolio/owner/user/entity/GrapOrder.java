/*
 * Holds one order returned when grabbing an order. Gson maps short JSON keys onto these fields,
 * such as "onb" for the order number and "pamt" for the pay amount. Every getter and setter copies
 * the value with no checks, so each field is whatever the server sent. Keys missing from the JSON
 * leave Java defaults: null for strings, 0 for ints, and 0.0 for the amount.
 */
package com.talrolio.owner.user.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 抢单返回信息
 */

public class GrapOrder {

	@SerializedName("onb")
	private String	orderNumver;			//单号
	@SerializedName("stm")
	private String	send_time;				//送货时间
	/**
	 * The state is a raw int code; nothing here defines what each value means.
	 */
	@SerializedName("ost")
	private int		orderState;				//状态
	@SerializedName("snm")
	private String	startName;				//起始地
	@SerializedName("enm")
	private String	endName;				//终点地址
	@SerializedName("gnm")
	private String	goodsName;				//货物类型
	@SerializedName("rmk")
	private String	Remark;					//备注
	@SerializedName("rng")
	private int		Range;					//里程
	@SerializedName("gtp")
	private String	Goods_type;				//货物详情
	@SerializedName("gsz")
	private int		Goods_size;				//物品大小
	@SerializedName("csv")
	private String	Carry_serve;			// 挑货服务 
	@SerializedName("psv")
	private int		Pay_serve;				// 付款方式 
	/**
	 * is_vip and has_back are int flags rather than booleans, so callers compare them against
	 * numbers.
	 */
	@SerializedName("vip")
	private int		is_vip;					// 是否是vip单 
	@SerializedName("hbk")
	private int		has_back;				// 是否超范围 
	@SerializedName("pamt")
	private double	Pay_amount;				//支付金额
	
	/**
	 * The accessors keep the spelling orderNumver, and callers must use that name.
	 */
	public String getOrderNumver() {
		return orderNumver;
	}
	public void setOrderNumver(String orderNumver) {
		this.orderNumver = orderNumver;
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
	public String getRemark() {
		return Remark;
	}
	/**
	 * Setters for fields that start with a capital letter assign without this, because the
	 * parameter differs only in case.
	 */
	public void setRemark(String remark) {
		Remark = remark;
	}
	public int getRange() {
		return Range;
	}
	public void setRange(int range) {
		Range = range;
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
	public double getPay_amount() {
		return Pay_amount;
	}
	public void setPay_amount(double pay_amount) {
		Pay_amount = pay_amount;
	}

	
}
