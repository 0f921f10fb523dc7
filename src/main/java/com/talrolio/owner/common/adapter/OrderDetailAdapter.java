/*
 * Builds an OrderDetail from a JSON object whose keys are short abbreviations, as a Gson
 * deserializer for that type. Each expected key is checked with has() and, when present, copied
 * through the matching setter. Absent keys leave the field untouched and unknown keys are ignored.
 * String fields are read directly, but each int and double field is read inside its own try block,
 * so one badly formed number never aborts the rest of the object.
 */
package com.talrolio.owner.common.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.talrolio.owner.common.entity.OrderDetail;

import java.lang.reflect.Type;

public class OrderDetailAdapter implements JsonDeserializer<OrderDetail> {

    @Override
    public OrderDetail deserialize(JsonElement elem, Type type, JsonDeserializationContext ctx)
            throws JsonParseException {
        final OrderDetail order = new OrderDetail();
        // The element must be a JSON object; an array or primitive here makes this cast throw
        // ClassCastException, which escapes the method.
        JsonObject json = (JsonObject) elem;
        if (json.has("onb")) {
            order.setOrderNumber(json.get("onb").getAsString());//订单号
        }
        if (json.has("stm")) {
            order.setSend_time(json.get("stm").getAsString());//发货时间
        }
        // A numeric parse failure is caught and only logged. For example, "ost":"2" becomes state
        // 2, while "ost":"x" throws NumberFormatException inside getAsInt, and the state keeps
        // whatever the new OrderDetail started with.
        try {
            if (json.has("ost")) {
                order.setOrderState(json.get("ost").getAsInt());//订单状态
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json.has("snm")) {
            order.setStartName(json.get("snm").getAsString());//起点
        }
        if (json.has("enm")) {
            order.setEndName(json.get("enm").getAsString());//终点
        }
        if (json.has("gnm")) {
            order.setGoodsName(json.get("gnm").getAsString());//货物名称
        }
        if (json.has("drnm")) {
            order.setDriverName(json.get("drnm").getAsString());//司机名称
        }
        if (json.has("drph")) {
            order.setDriverPhone(json.get("drph").getAsString());//司机电话
        }
        if (json.has("imu")) {
            order.setImageUrl(json.get("imu").getAsString());//图片地址
        }
        try {
            if (json.has("pty")) {
                order.setPayType(json.get("pty").getAsInt());//支付方式
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Price is the only numeric field with an explicit fallback: "prc":"12.5" parses to 12.5,
        // but an unparseable value reaches the catch, which sets the price to 0 before logging.
        try {
            if (json.has("prc")) {
                order.setPrice(json.get("prc").getAsDouble());//价格
            }
        } catch (Exception e) {
            order.setPrice(0);
            e.printStackTrace();
        }
        if (json.has("puph")) {
            order.setPulishUserPhone(json.get("puph").getAsString());//发布着手机号
        }
        if (json.has("punm")) {
            order.setPulishUserName(json.get("punm").getAsString());//发布着名字
        }
        if (json.has("rcnm")) {
            order.setReciveName(json.get("rcnm").getAsString());//下单人名字
        }
        if (json.has("rcph")) {
            order.setRecivePhone(json.get("rcph").getAsString());//下单人手机号
        }
        if (json.has("rmk")) {
            order.setRemark(json.get("rmk").getAsString());//备注
        }

        if (json.has("gtp")) {
            order.setGoods_type(json.get("gtp").getAsString());//货物类型
        }

        try {
            if (json.has("gsz")) {
                order.setGoods_size(json.get("gsz").getAsInt());//货物大小
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json.has("csv")) {
            order.setCarry_serve(json.get("csv").getAsString());//搬运服务	字符串格式 :1,2,3
        }

        try {
            if (json.has("psv")) {
                order.setPay_serve(json.get("psv").getAsInt());//付款方式
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (json.has("hbk")) {
                order.setHas_back(json.get("hbk").getAsInt());//是否返单
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read as an int, so a string such as "12.5" fails Integer parsing and leaves the amount
        // unset rather than rounding it.
        try {
            if (json.has("pamt")) {
                order.setPay_amount(json.get("pamt").getAsInt());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json.has("ct")) {
            order.setCreate_time(json.get("ct").getAsString());//创建时间
        }
        return order;
    }
}
