package com.talrolio.server;

import com.google.gson.annotations.SerializedName;

/**
 * One freight order as the server replacement (StubServer) holds it. The annotated fields carry
 * the short keys that the app's order entities read; seed.json uses the same keys. The transient
 * fields are the server's own bookkeeping and never leave it.
 */
public class Order {
    @SerializedName("onb") String orderNumber = "";
    @SerializedName("ost") int state;               // 1 open, 2 grabbed, 3 picked up, 4 delivered
    @SerializedName("punm") String publisherName = "";
    @SerializedName("puph") String publisherPhone = "";
    @SerializedName("rcnm") String receiverName = "";
    @SerializedName("rcph") String receiverPhone = "";
    @SerializedName("snm") String startName = "";
    @SerializedName("slat") double startLat;
    @SerializedName("slng") double startLng;
    @SerializedName("enm") String endName = "";
    @SerializedName("elat") double endLat;
    @SerializedName("elng") double endLng;
    @SerializedName("gnm") String goodsName = "";
    @SerializedName("gtp") String goodsType = "";
    @SerializedName("gsz") int goodsSize;           // 1 small, 2 medium, 3 large
    @SerializedName("csv") String carryService = "";  // "1,3": 1 unload, 2 cart, 3 door pick-up
    @SerializedName("psv") int payService;          // 1 advance payment, 2 collection
    @SerializedName("pamt") int payAmount;
    @SerializedName("hbk") int receipt;             // 1 a signed receipt must come back
    @SerializedName("rmk") String remark = "";
    @SerializedName("stm") String sendTime = "";
    @SerializedName("ct") String createTime = "";
    @SerializedName("prc") double price;
    @SerializedName("pty") int payType;             // set on delivery: 1 cash, 2 paid online
    @SerializedName("vip") int vip;
    /** How the shipper pays (seed only, not sent): 1 cash on delivery, 2 paid online beforehand. */
    @SerializedName("pay") int payment = 1;

    transient String driver;          // phone of the driver who grabbed it
    transient String receiverCode;    // code the receiver gets at pick-up and tells the driver
    transient String imageUrl = "";   // delivery photo
    transient long updated;

    public String getOrderNumber() { return orderNumber; }
    public int getState() { return state; }
    public String getDriver() { return driver; }
    public double getPrice() { return price; }
    public int getPayType() { return payType; }
    public String getReceiverCode() { return receiverCode; }
    public String getImageUrl() { return imageUrl; }
    public String getStartName() { return startName; }
    public String getEndName() { return endName; }
    public String getReceiverPhone() { return receiverPhone; }
}
