/*
 * Wraps each server call used by the user and account screens as a static method that sends one
 * POST request. Every method builds an AsyncCallBack from the context, the caller's CallBack and
 * the result class that matches the callback's type. It then hands that callback, together with
 * the endpoint path resolved by getAbsoluteUrl, to the inherited post. Methods that take a DTO
 * send it as the request parameters, and the rest use the post overload without parameters. No
 * method returns anything, so the outcome reaches the caller only through the callback.
 */
package com.talrolio.owner.common.api;

import android.content.Context;

import com.talrolio.owner.common.dto.DriverInfoDTO;
import com.talrolio.owner.common.dto.MessageDTO;
import com.talrolio.owner.common.dto.PagingDTO;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.BankAddressInfoResult;
import com.talrolio.owner.common.entity.BankNameResult;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.user.dto.AddAddressDTO;
import com.talrolio.owner.user.dto.AddCardDTO;
import com.talrolio.owner.user.dto.DeleteAddressDTO;
import com.talrolio.owner.user.dto.FindPasswdDTO;
import com.talrolio.owner.user.dto.GrabOrderDTO;
import com.talrolio.owner.user.dto.GrabOrderListDTO;
import com.talrolio.owner.user.dto.LoginDTO;
import com.talrolio.owner.user.dto.LoginResult;
import com.talrolio.owner.user.dto.MemberEditDTO;
import com.talrolio.owner.user.dto.MineOrderDTO;
import com.talrolio.owner.user.dto.PasswordDTO;
import com.talrolio.owner.user.dto.PayPwdDTO;
import com.talrolio.owner.user.dto.RegisterDTO;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.dto.TradeDTO;
import com.talrolio.owner.user.dto.ValidateVcodeDTO;
import com.talrolio.owner.user.entity.AddCardResult;
import com.talrolio.owner.user.entity.AddressResult;
import com.talrolio.owner.user.entity.CarModelListResult;
import com.talrolio.owner.user.entity.GrabOrderResult;
import com.talrolio.owner.user.entity.MemberResult;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.entity.OrderResult;
import com.talrolio.owner.user.entity.RSAResult;
import com.talrolio.owner.user.entity.TradeResult;

/**
 * Declares no fields, so the methods share no state and can be called in any order.
 */
public class UserApiClient extends BaseApiClient {

    /**
     * 注册
     */
    public static void register(Context context, RegisterDTO params, CallBack<LoginResult> callback) {
        // Registration expects a LoginResult, the same reply type as login, but it goes to the
        // driver path instead of the common one.
        AsyncCallBack<LoginResult> asyncCallBack = new AsyncCallBack<>(context, callback, LoginResult.class);
        post(context,getAbsoluteUrl("driver/Register"), params, asyncCallBack);
    }


    /**
     * 登录
     */
    public static void login(Context context, LoginDTO params, CallBack<LoginResult> callback) {

        // The class token given to AsyncCallBack must match the callback's type parameter, here
        // LoginResult.
        AsyncCallBack<LoginResult> asyncCallBack = new AsyncCallBack<>(context, callback, LoginResult.class);
        post(context,getAbsoluteUrl("common/Login"), params, asyncCallBack);
    }

    /**
     * 获取验证码
     */
    public static void getVcode(Context context, VcodeDTO params , CallBack<Result> callback) {
        // The reply is typed as a plain Result, with no payload class.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context,getAbsoluteUrl("common/SendSMSCode"), params, asyncCallBack);
    }


    /**
     * 验证动态码
     */
    public static void validateVcode(Context context, ValidateVcodeDTO params , CallBack<Result> callback) {
        // Posts the entered code to common/ValidSMSCode, and the reply is again a plain Result.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context,getAbsoluteUrl("common/ValidSMSCode"), params, asyncCallBack);
    }

    /**
     * 通过手机忘记密码
     */
    public static void findPasswdByMobile(Context context, FindPasswdDTO params , CallBack<Result> callback) {
        // Uses the same common/ResetPasswordBySMSCode endpoint as getResetPwd; the two differ only
        // in the DTO type they send.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context,getAbsoluteUrl("common/ResetPasswordBySMSCode"), params, asyncCallBack);
    }

    /**
     * 交易明细
     *
     * @param context
     * @param callback
     */
    public static void getTradeDetail(Context context, TradeDTO mTradeDto, CallBack<TradeResult> callback) {
        // Sends the given TradeDTO as the request parameters, and the reply is typed as
        // TradeResult.
        AsyncCallBack<TradeResult> asyncCallBack = new AsyncCallBack<>(context, callback, TradeResult.class);
        post(context, getAbsoluteUrl("common/UserDealList"), mTradeDto, asyncCallBack);
    }


    /**
     * 通过手机设置交易密码
     * @param context
     * @param params
     * @param callback
     */
    public static void findTradePwdByMobile(Context context, PayPwdDTO params , CallBack<Result> callback) {
        // Posts to common/AddPayPwd, the same endpoint and PayPwdDTO type that getChangePayPwd
        // uses.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context,getAbsoluteUrl("common/AddPayPwd"), params, asyncCallBack);
    }

    /**
     * 更改登录密码 和设置资金密码
     *
     * @param context
     * @param callback
     */
    public static void getResetPwd(Context context, PasswordDTO params ,CallBack<Result> callback) {
        // The explicit type argument behaves the same as the diamond form used in the other
        // methods.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/ResetPasswordBySMSCode"), params, asyncCallBack);

    }

    /**
     * 订单列表
     *
     * @param context
     * @param callback
     */
    public static void getOrderList(Context context, MineOrderDTO params ,CallBack<OrderResult> callback) {
        // The MineOrderDTO goes to common/OrderListByState, and the reply is typed as OrderResult.
        AsyncCallBack<OrderResult> asyncCallBack = new AsyncCallBack<>(context, callback, OrderResult.class);
        post(context, getAbsoluteUrl("common/OrderListByState"),params, asyncCallBack);
    }

    /**
     * 抢单列表
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getGrapOrderList(Context context, GrabOrderListDTO params , CallBack<GrabOrderResult> callback) {
        // Orders open for grabbing come from order/NewOrderList, and the reply is typed as
        // GrabOrderResult.
        AsyncCallBack<GrabOrderResult> asyncCallBack = new AsyncCallBack<GrabOrderResult>(context, callback, GrabOrderResult.class);
        post(context, getAbsoluteUrl("order/NewOrderList"), params, asyncCallBack);
    }


    /**
     * 抢单
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void grabOrder(Context context, GrabOrderDTO params ,CallBack<Result> callback) {
        // Grabbing an order returns only a plain Result, so no order data arrives in the reply
        // type.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("driver/CompetitionOrder"), params, asyncCallBack);

    }


    /**
     * 地址簿列表
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getAddressList(Context context, PagingDTO params, CallBack<AddressResult> callback) {
        // Takes the common PagingDTO as its parameters instead of a user-specific DTO.
        AsyncCallBack<AddressResult> asyncCallBack = new AsyncCallBack<AddressResult>(context, callback, AddressResult.class);
        post(context, getAbsoluteUrl("common/AddressBookList"), params, asyncCallBack);
    }

    /**
     * 删除常用地址
     *
     * @param context
     * @param callback
     */
    public static void getDeleteContacts(Context context, DeleteAddressDTO params ,CallBack<Result> callback) {
        // Deletes through common/DelContacts, the counterpart of the common/AddContacts path that
        // addAddress uses.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/DelContacts"), params,asyncCallBack);
    }

    /**
     * 通过旧密码重置密码
     * 和 更改登录密码接口一致
     *
     * @param context
     * @param callback
     */
    public static void getChangePwd(Context context, PasswordDTO params , CallBack<Result> callback) {
        // Sends the same PasswordDTO type as getResetPwd, but posts to the old-password endpoint.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/ResetPasswordByOldPwd"), params, asyncCallBack);
    }

    /**
     * 通过旧密码修改交易密码
     * 和 通过手机设置交易密码接口一致
     *
     *
     * @param context
     * @param callback
     */
    public static void getChangePayPwd(Context context, PayPwdDTO params, CallBack<Result> callback) {
        // Uses the same endpoint and DTO type as findTradePwdByMobile, so the request is identical
        // whichever method the caller picks.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/AddPayPwd"), params, asyncCallBack);
    }

    /**
     * 添加地址
     *
     * @param context
     * @param callback
     */

    public static void addAddress(Context context, AddAddressDTO params ,CallBack<Result> callback) {
        // Adds through common/AddContacts; getAddressList reads the book back from
        // common/AddressBookList.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/AddContacts"), params, asyncCallBack);
    }

    /**
     * 编辑和保存用户信息
     *
     * @param context
     * @param paramsType
     * @param callback
     */
    public static void changeUserInfos(Context context, MemberEditDTO paramsType, CallBack<Result> callback) {
        // The reply is a plain Result, so the updated user data does not come back and must be
        // read again by another call.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/UpdateUserInfos"), paramsType, asyncCallBack);
    }


    /**
     * 获取用户信息
     *
     * @param context
     * @param callback
     */
    public static void getUserInfo(Context context, CallBack<MemberResult> callback) {
        // Sends no parameters; getMineInfo returns the same MemberResult type, but from
        // driver/UserCenter instead of common/UserInfos.
        AsyncCallBack<MemberResult> asyncCallBack = new AsyncCallBack<>(context, callback, MemberResult.class);
        post(context, getAbsoluteUrl("common/UserInfos"),asyncCallBack);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param callback
     */
    public static void getMineInfo(Context context, CallBack<MemberResult> callback) {
        AsyncCallBack<MemberResult> asyncCallBack = new AsyncCallBack<>(context, callback, MemberResult.class);
        post(context, getAbsoluteUrl("driver/UserCenter"),asyncCallBack);
    }


    /**
     * 退出
     *
     * @param context
     * @param callback
     */
    public static void signOut(Context context, CallBack<Result> callback) {
        // Sends no parameters, and the reply is a plain Result.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("common/SignOut"), asyncCallBack);
    }

    /**
     * 消息推送
     *
     * @param context
     * @param paramsType
     * @param callback
     */
    public static void MessagePush(Context context, MessageDTO paramsType, CallBack<Result> callback) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<>(context, callback, Result.class);
        post(context, getAbsoluteUrl("driver/SetNewsPush"), paramsType, asyncCallBack);
    }

    /**
     * 个人信息
     * @param context
     * @param paramsType
     * @param callback
     */
    public static void updateDriverInfo(Context context, DriverInfoDTO paramsType, CallBack<Result> callback) {
        // Driver profile edits go to driver/UpdateDriver, a path separate from the
        // common/UpdateUserInfos path used by changeUserInfos.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callback, Result.class);
        post(context, getAbsoluteUrl("driver/UpdateDriver"), paramsType, asyncCallBack);
    }

    /**
     * 获取车辆型号列表
     * @param context
     * @param callback
     */
    public static void getCarModelList(Context context, CallBack<CarModelListResult> callback) {
        // Sends no parameters, and the reply is typed as CarModelListResult.
        AsyncCallBack<CarModelListResult> asyncCallBack = new AsyncCallBack<CarModelListResult>(context, callback, CarModelListResult.class);
        post(context, getAbsoluteUrl("common/CarList"), asyncCallBack);
    }

    /**
     * 获取钱包信息
     * @param context
     * @param callback
     */
    public static void getMoneyPackageInfo(Context context,CallBack<MoneyPackageResult>callback){
        // Reads the wallet data from userAccount/AccountBalance without sending any parameters.
        AsyncCallBack<MoneyPackageResult> asyncCallBack = new AsyncCallBack<MoneyPackageResult>(context,callback,MoneyPackageResult.class);
        post(context,getAbsoluteUrl("userAccount/AccountBalance"),asyncCallBack);
    }


    /**
     * 添加银行卡
     *
     * @param context
     * @param params
     * @param callBack
     */
    public static void addCard(Context context, AddCardDTO params ,CallBack<AddCardResult> callBack) {
        // Adding a card expects a typed AddCardResult reply rather than a plain Result.
        AsyncCallBack<AddCardResult> asyncCallBack = new AsyncCallBack<>(context, callBack, AddCardResult.class);
        post(context, getAbsoluteUrl("bankMng/AddBank"),params, asyncCallBack);
    }


    /**
     * 获取RSA公钥
     * @param context
     * @param callBack
     */
    public static void getRSA(Context context ,CallBack<RSAResult> callBack) {
        // Fetches the key without parameters, and the reply type is RSAResult.
        AsyncCallBack<RSAResult> asyncCallBack = new AsyncCallBack<>(context, callBack, RSAResult.class);
        post(context, getAbsoluteUrl("common/FindRSAPublicKey"), asyncCallBack);
    }

    /**
     * 获取所有银行
     * @param context
     * @param callBack
     */
    public static void getBankName(Context context, CallBack<BankNameResult> callBack) {
        AsyncCallBack<BankNameResult> asyncCallBack = new AsyncCallBack<>(context, callBack, BankNameResult.class);
        post(context, getAbsoluteUrl("bankMng/FindBankNameList"), asyncCallBack);
    }

    /**
     * 获取任意两级地址信息
     * @param context
     * @param callBack
     */
    public static void getBankAddressInfo(Context context, CallBack<BankAddressInfoResult> callBack) {
        // Sends no parameters; the two-level address data comes back as BankAddressInfoResult.
        AsyncCallBack<BankAddressInfoResult> asyncCallBack = new AsyncCallBack<>(context, callBack, BankAddressInfoResult.class);
        post(context, getAbsoluteUrl("common/LoadAddressTwo"), asyncCallBack);
    }

    /**
     * 提现申请
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void takeMoneyApply(Context context,TakeMoneyDTO params, CallBack<Result> callback){

        // The withdrawal request is sent as a TakeMoneyDTO, and the reply is a plain Result.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context,callback,Result.class);
        post(context,getAbsoluteUrl("userAccount/AddWithdraw"),params,asyncCallBack);
    }


}
