/*
 * Static entry points for backend calls, one method per endpoint. Each method wraps the caller's
 * CallBack in a new AsyncCallBack, together with the result class that matches the callback's
 * type. It resolves its relative path through getAbsoluteUrl and sends its parameter object
 * through BaseApiClient.post, which serializes it into the data form field. Methods without a
 * parameter object use the shorter post overload, which sends an empty JSON object instead. Every
 * call returns at once, and the outcome arrives later through the callback.
 */
package com.talrolio.owner.common.api;

import android.content.Context;

import com.talrolio.owner.common.dto.AdBoxDTO;
import com.talrolio.owner.common.dto.AddConstantLineDTO;
import com.talrolio.owner.common.dto.AddressVersionDTO;
import com.talrolio.owner.common.dto.AreaNameDTO;
import com.talrolio.owner.common.dto.ConstantLineDTO;
import com.talrolio.owner.common.dto.DeleteConstantLineDTO;
import com.talrolio.owner.common.dto.FindTextDTO;
import com.talrolio.owner.common.dto.FinishOrderDTO;
import com.talrolio.owner.common.dto.LineStateDTO;
import com.talrolio.owner.common.dto.OrderDetailDTO;
import com.talrolio.owner.common.dto.ParentIdDTO;
import com.talrolio.owner.common.dto.PickUpDTO;
import com.talrolio.owner.common.dto.PoiRequestDTO;
import com.talrolio.owner.common.dto.PriceDTO;
import com.talrolio.owner.common.dto.RevokeDTO;
import com.talrolio.owner.common.dto.ShareADBoxDTO;
import com.talrolio.owner.common.dto.UploadImgDTO;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.AdBoxResultData;
import com.talrolio.owner.common.entity.AreaNames;
import com.talrolio.owner.common.entity.AreasResult;
import com.talrolio.owner.common.entity.ConstantLineResultData;
import com.talrolio.owner.common.entity.FindTextResult;
import com.talrolio.owner.common.entity.GrabDetailResult;
import com.talrolio.owner.common.entity.IsHasAreasResult;
import com.talrolio.owner.common.entity.LineStateResult;
import com.talrolio.owner.common.entity.OrderDetailResult;
import com.talrolio.owner.common.entity.PoiResults;
import com.talrolio.owner.common.entity.PriceResult;
import com.talrolio.owner.common.entity.ProvinceAreasResult;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.entity.UploadImgResult;
import com.talrolio.owner.common.entity.VoiceCodePhoneResult;
import com.talrolio.owner.common.service.OwnerLocation;
import com.talrolio.owner.user.dto.NoOrderPiceGoodsDTO;
import com.talrolio.owner.user.dto.ValidateVcodeDTO;
import com.talrolio.owner.user.entity.SystemTime;

public class CommonApiClient extends BaseApiClient {

    /**
     * 价格预算
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getPrice(Context context, final PriceDTO params, CallBack<PriceResult> callback) {
        // The callback's type argument and the class token must agree, here PriceResult, because
        // AsyncCallBack is built from both; the same pairing holds in every method below.
        AsyncCallBack<PriceResult> asyncCallBack = new AsyncCallBack<PriceResult>(context, callback, PriceResult.class);
        // A null params is accepted, and post then sends an empty JSON object as data.
        post(context, getAbsoluteUrl("common/Budget"),
                params, asyncCallBack);
    }

    /***
     *获取系统时间
     *
     * @param context
     * @param callback
     */
    public static void getSystemTime(Context context, CallBack<SystemTime> callback) {
        // The class token SystemTime comes from the user package, unlike most result types here.
        AsyncCallBack<SystemTime> asyncCallBack = new AsyncCallBack<SystemTime>(context, callback, SystemTime.class);
        // No parameter object, so the three-argument post fills data with an empty object and only
        // the shared fields carry information.
        post(context, getAbsoluteUrl("common/GetTime"), asyncCallBack);
    }

    /***
     * 无单报价
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void noOrderPiceGoods(Context context, NoOrderPiceGoodsDTO params, CallBack<Result> callback) {
        // The request type NoOrderPiceGoodsDTO comes from the user package.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Posted under the driver path group, as are revokeOrder, pickUpGoods and finishOrder.
        post(context, getAbsoluteUrl("driver/AddNewOrder"),
                params, asyncCallBack);
    }

    /**
     * 图片上传
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void uploadImage(Context context, final UploadImgDTO params, CallBack<UploadImgResult> callback) {
        // The result type is UploadImgResult, not the plain Result used by the other write calls.
        AsyncCallBack<UploadImgResult> asyncCallBack = new AsyncCallBack<UploadImgResult>(context, callback, UploadImgResult.class);
        // Whatever UploadImgDTO holds is serialized to JSON inside the form field, since post
        // always builds a form-encoded body and never a multipart one.
        post(context, getAbsoluteUrl("common/UploadImage"), params, asyncCallBack);
    }

    /***
     * 获取省市县地址信息
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getAreas(Context context, ParentIdDTO params, CallBack<AreasResult> callback) {
        // Takes the same ParentIdDTO type as getIsHasAreas, which sends it to a different
        // endpoint.
        AsyncCallBack<AreasResult> asyncCallBack = new AsyncCallBack<AreasResult>(context, callback, AreasResult.class);
        // Path strings are matched by the server exactly as written, so their spelling must stay
        // unchanged.
        post(context, getAbsoluteUrl("common/SelectAddress"), params, asyncCallBack);
    }

    /**
     * 获取省市县地址信息
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getProvinceAreas(Context context, AddressVersionDTO params, CallBack<ProvinceAreasResult> callback) {
        // Takes an AddressVersionDTO instead of a ParentIdDTO and parses into ProvinceAreasResult.
        AsyncCallBack<ProvinceAreasResult> asyncCallBack = new AsyncCallBack<ProvinceAreasResult>(context, callback, ProvinceAreasResult.class);
        // Also under the common path group, beside SelectAddress.
        post(context, getAbsoluteUrl("common/LoadAddressThrid1"), params, asyncCallBack);
    }

    /**
     * 查询订单详细信息
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getOrderDetail(Context context, OrderDetailDTO params, CallBack<OrderDetailResult> callback) {
        // getOrderDetail and getOrderDetail2 take the same OrderDetailDTO and the same
        // OrderDetailResult; only the endpoint path differs.
        AsyncCallBack<OrderDetailResult> asyncCallBack = new AsyncCallBack<OrderDetailResult>(context, callback, OrderDetailResult.class);
        // Uses FindOrderByCode, while the next two methods both use FindOrderByCodeTPO.
        post(context, getAbsoluteUrl("common/FindOrderByCode"), params, asyncCallBack);
    }

    /**
     * 无车订单详情查看
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getOrderDetail2(Context context, OrderDetailDTO params, CallBack<OrderDetailResult> callback) {
        // Same result class as getOrderDetail, so callers can handle both replies alike.
        AsyncCallBack<OrderDetailResult> asyncCallBack = new AsyncCallBack<OrderDetailResult>(context, callback, OrderDetailResult.class);
        // Same path as getGrabDetail; the two differ only in the result class handed to
        // AsyncCallBack, so a change to this endpoint's reply affects both.
        post(context, getAbsoluteUrl("common/FindOrderByCodeTPO"), params, asyncCallBack);
    }

    /**
     * 查询订单详细信息(司机抢单后详情)
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getGrabDetail(Context context, OrderDetailDTO params, CallBack<GrabDetailResult> callback) {
        // Maps the FindOrderByCodeTPO reply onto GrabDetailResult instead of OrderDetailResult.
        AsyncCallBack<GrabDetailResult> asyncCallBack = new AsyncCallBack<GrabDetailResult>(context, callback, GrabDetailResult.class);
        // Same endpoint and same DTO as getOrderDetail2.
        post(context, getAbsoluteUrl("common/FindOrderByCodeTPO"), params, asyncCallBack);
    }

    /**
     * 取消订单
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void revokeOrder(Context context, RevokeDTO params, CallBack<Result> callback) {
        // revokeOrder, pickUpGoods and finishOrder each report through a plain Result.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Each takes its own DTO type: RevokeDTO, PickUpDTO and FinishOrderDTO.
        post(context, getAbsoluteUrl("driver/CancelOrder"), params, asyncCallBack);
    }

    /**
     * 增补订单
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void pickUpGoods(Context context, PickUpDTO params, CallBack<Result> callback) {
        // Posted with the same shared fields as every other call, including the token when logged
        // in.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        post(context, getAbsoluteUrl("driver/ReplenishOrder"), params, asyncCallBack);
    }

    /**
     * 完成订单
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void finishOrder(Context context, FinishOrderDTO params, CallBack<Result> callback) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Lives in the same driver path group as CancelOrder and ReplenishOrder.
        post(context, getAbsoluteUrl("driver/CompleteOrder"), params, asyncCallBack);
    }

    /**
     * 判断是否是最后一级地址
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getIsHasAreas(Context context, ParentIdDTO params, CallBack<IsHasAreasResult> callback) {
        // The reply is parsed into IsHasAreasResult, separate from the list types returned by the
        // two area loaders above.
        AsyncCallBack<IsHasAreasResult> asyncCallBack = new AsyncCallBack<IsHasAreasResult>(context, callback, IsHasAreasResult.class);
        // Shares ParentIdDTO with getAreas, so a change to that DTO alters both requests.
        post(context, getAbsoluteUrl("common/ChenckIsLast"), params, asyncCallBack);
    }

    /**
     * 更新用户地址
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void updateOwnerLocation(Context context, OwnerLocation params, CallBack<Result> callback) {
        // The OwnerLocation object from the service package is serialized as-is, so all of its
        // fields that Gson sees are sent.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Only a plain Result comes back.
        post(context, getAbsoluteUrl("common/UpdateUserAddress"), params, asyncCallBack);
    }

    /**
     * 获取验证码拨打的电话
     *
     * @param context
     * @param callback
     */
    public static void getVoiceCodePhone(Context context, CallBack<VoiceCodePhoneResult> callback) {
        // Parsed into VoiceCodePhoneResult.
        AsyncCallBack<VoiceCodePhoneResult> asyncCallBack = new AsyncCallBack<VoiceCodePhoneResult>(context, callback, VoiceCodePhoneResult.class);
        // Uses the overload without params, so only the token, device id, version and request type
        // reach the server.
        post(context, getAbsoluteUrl("common/VoiceCodePhone"), asyncCallBack);
    }

    /**
     * 发送短信
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void sendSMSCode(Context context, VcodeDTO params, CallBack<Result> callback) {
        // sendSMSCode and sendVoiceCode take the same VcodeDTO and differ only in the path, so one
        // DTO fills either request.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Posted to the SendSMSCode endpoint.
        post(context, getAbsoluteUrl("common/SendSMSCode"), params, asyncCallBack);
    }

    /***
     * 验证验证码
     * @param context
     * @param params
     * @param callback
     */
    public static void validSMSCode(Context context, ValidateVcodeDTO params, CallBack<Result> callback) {
        // Validation takes ValidateVcodeDTO from the user package rather than VcodeDTO.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // The outcome comes back as a plain Result.
        post(context, getAbsoluteUrl("common/ValidSMSCode"), params, asyncCallBack);
    }

    /***
     * 发送语音验证码
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void sendVoiceCode(Context context, VcodeDTO params, CallBack<Result> callback) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/SendVoiceCode"), params, asyncCallBack);
    }

    /***
     * 获得广告盒子---
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getFindAdbox(Context context, AdBoxDTO params, CallBack<AdBoxResultData> callback) {
        // The reply is parsed into AdBoxResultData.
        AsyncCallBack<AdBoxResultData> asyncCallBack = new AsyncCallBack<AdBoxResultData>(context, callback, AdBoxResultData.class);
        // Uses the advice path group, which shareAdbox below also uses.
        post(context, getAbsoluteUrl("advice/FindAdbox"), params, asyncCallBack);
    }

    /***
     * 常线路列表查询
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void findConstantLineList(Context context, final ConstantLineDTO params, CallBack<ConstantLineResultData> callback) {
        // params is final but is used only as an argument here.
        AsyncCallBack<ConstantLineResultData> asyncCallBack = new AsyncCallBack<ConstantLineResultData>(context, callback, ConstantLineResultData.class);
        // The list of constant lines comes back as ConstantLineResultData.
        post(context, getAbsoluteUrl("lineMng/FindConstantLineList"), params, asyncCallBack);
    }

    /***
     *添加常线路
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void addConstantLine(Context context, AddConstantLineDTO params, CallBack<Result> callback) {
        // addConstantLine, constantLineStateChange and deleteConstantLine all post under the
        // lineMng group and return a plain Result.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Takes an AddConstantLineDTO.
        post(context, getAbsoluteUrl("lineMng/AddConstantLine"), params, asyncCallBack);
    }

    /***
     * 取消发起子时更改状态
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void constantLineStateChange(Context context, LineStateDTO params, CallBack<Result> callback) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Takes a LineStateDTO.
        post(context, getAbsoluteUrl("lineMng/ConstantLineStateChange"), params, asyncCallBack);
    }

    /***
     * 删除常线路
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void deleteConstantLine(Context context, DeleteConstantLineDTO params, CallBack<Result> callback) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        // Takes a DeleteConstantLineDTO.
        post(context, getAbsoluteUrl("lineMng/DeleteConstantLine"), params, asyncCallBack);
    }

    /***
     * 查询常线路状态
     *
     * @param context
     * @param callback
     */
    public static void constantLineState(Context context, CallBack<LineStateResult> callback) {
        // The only lineMng call without a parameter object; its reply is LineStateResult.
        AsyncCallBack<LineStateResult> asyncCallBack = new AsyncCallBack<LineStateResult>(context, callback, LineStateResult.class);
        // Sends an empty data object through the short overload.
        post(context, getAbsoluteUrl("lineMng/ConstantLineState"), asyncCallBack);
    }

    /***
     * 查询服务区域列表
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getServiceAreaList(Context context, AreaNameDTO params, CallBack<AreaNames> callback) {
        // getServiceAreaList and getPoiInfos post under the customer path group.
        AsyncCallBack<AreaNames> asyncCallBack = new AsyncCallBack<AreaNames>(context, callback, AreaNames.class);
        // The reply is parsed into AreaNames.
        post(context, getAbsoluteUrl("customer/FindServiceAreaList"), params, asyncCallBack);
    }

    /***
     * 获得提示信息的点
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getPoiInfos(Context context, PoiRequestDTO params, CallBack<PoiResults> callback) {
        // The reply is parsed into PoiResults.
        AsyncCallBack<PoiResults> asyncCallBack = new AsyncCallBack<PoiResults>(context, callback, PoiResults.class);
        // Takes a PoiRequestDTO.
        post(context, getAbsoluteUrl("customer/FindPOI"), params, asyncCallBack);
    }

    /***
     * 获得配置中的文本
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void findTextConfig(Context context, FindTextDTO params,
                                      CallBack<FindTextResult> callback) {
        // Parsed into FindTextResult.
        AsyncCallBack<FindTextResult> asyncCallBack = new AsyncCallBack<FindTextResult>(
                context, callback, FindTextResult.class);
        // Under the config path group, unique in this class.
        post(context, getAbsoluteUrl("config/FindTextConfig"), params, asyncCallBack);
    }

    /***
     * 分享广告盒
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void shareAdbox(Context context, ShareADBoxDTO params,
                                  CallBack<Result> callback) {
        // The outcome is reported as a plain Result.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callback, Result.class);
        // Posts under the advice group, beside FindAdbox.
        post(context, getAbsoluteUrl("advice/ShareAdbox"), params, asyncCallBack);
    }

}
