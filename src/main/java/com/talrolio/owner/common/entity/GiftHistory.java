/*
 * Holds one gift history entry as four strings: a title, a number, the needed points and an image
 * URL. The image URL field is declared after its accessors, but it works like the others.
 */
package com.talrolio.owner.common.entity;

public class GiftHistory {
	private String goodsHistroyTitle;
	private String goodsHistroyNO;
	/**
	 * The points value is a string, so any caller that compares or adds points must parse it
	 * first, e.g. Integer.parseInt("200") gives 200.
	 */
	private String goodsHistroyNeedPoints;

	public String getGoodsHistroyTitle() {
		return goodsHistroyTitle;
	}

	public void setGoodsHistroyTitle(String goodsHistroyTitle) {
		this.goodsHistroyTitle = goodsHistroyTitle;
	}

	public String getGoodsHistroyNO() {
		return goodsHistroyNO;
	}

	public void setGoodsHistroyNO(String goodsHistroyNO) {
		this.goodsHistroyNO = goodsHistroyNO;
	}

	public String getGoodsHistroyNeedPoints() {
		return goodsHistroyNeedPoints;
	}

	public void setGoodsHistroyNeedPoints(String goodsHistroyNeedPoints) {
		this.goodsHistroyNeedPoints = goodsHistroyNeedPoints;
	}

	public String getGoodsHistroyImageUrl() {
		return goodsHistroyImageUrl;
	}

	public void setGoodsHistroyImageUrl(String goodsHistroyImageUrl) {
		this.goodsHistroyImageUrl = goodsHistroyImageUrl;
	}

	private String goodsHistroyImageUrl;
}
