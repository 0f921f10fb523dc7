/*
 * Looks up thirty-one views of the order detail screen by resource id and stores each one in the
 * matching field of an OrderDetailActivity, then sets those same fields back to null on unbind.
 * bind and unbind cover the same fields, so a binding added to the activity must be added to both
 * methods. Each lookup goes through ButterKnife's Finder, which receives the source to search and
 * a text naming the field for its error messages.
 */
package com.talrolio.owner.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrolio.owner.R;

/**
 * Generic over T extends OrderDetailActivity, so the same binder also accepts a subclass of the
 * activity. The fields it writes have no access modifier in the activity, which is why this class
 * must sit in the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, and each pair reuses the local view variable.
   * findRequiredView fetches the view under the id and fails if the id is absent from the source.
   * castView then converts it to the field's declared type. If a lookup fails partway, the fields
   * bound before it stay set and the rest keep their previous values.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_order_item_id, "field 'mOrderDetailId'");
    // castView infers its return type from the field being assigned, TextView here. A layout that
    // puts another widget class under this id therefore fails at bind time rather than at first
    // use.
    target.mOrderDetailId = finder.castView(view, R.id.user_order_item_id, "field 'mOrderDetailId'");
    view = finder.findRequiredView(source, R.id.user_order_item_create_time, "field 'mOrderDetailTime'");
    target.mOrderDetailTime = finder.castView(view, R.id.user_order_item_create_time, "field 'mOrderDetailTime'");
    view = finder.findRequiredView(source, R.id.user_order_item_address_begin, "field 'mOrderDetailStartAddress'");
    target.mOrderDetailStartAddress = finder.castView(view, R.id.user_order_item_address_begin, "field 'mOrderDetailStartAddress'");
    view = finder.findRequiredView(source, R.id.user_order_item_address_end, "field 'mOrderDetailEndAddress'");
    target.mOrderDetailEndAddress = finder.castView(view, R.id.user_order_item_address_end, "field 'mOrderDetailEndAddress'");
    view = finder.findRequiredView(source, R.id.ll_translate_price, "field 'mOrderDetailLLTranslatePrice'");
    // LinearLayout, ImageView, EditText and Button fields go through the same two calls; only the
    // type inferred for castView changes. For example, ll_translate_price must be a LinearLayout
    // in the layout.
    target.mOrderDetailLLTranslatePrice = finder.castView(view, R.id.ll_translate_price, "field 'mOrderDetailLLTranslatePrice'");
    view = finder.findRequiredView(source, R.id.tv_translate_price, "field 'mOrderDetailTranslatePrice'");
    target.mOrderDetailTranslatePrice = finder.castView(view, R.id.tv_translate_price, "field 'mOrderDetailTranslatePrice'");
    view = finder.findRequiredView(source, R.id.iv_pay_state_detail1, "field 'mOrderDetailPayState1'");
    target.mOrderDetailPayState1 = finder.castView(view, R.id.iv_pay_state_detail1, "field 'mOrderDetailPayState1'");
    view = finder.findRequiredView(source, R.id.iv_pay_state_detail2, "field 'mOrderDetailPayState2'");
    target.mOrderDetailPayState2 = finder.castView(view, R.id.iv_pay_state_detail2, "field 'mOrderDetailPayState2'");
    view = finder.findRequiredView(source, R.id.tv_order_get_goods_time, "field 'mOrderDetailGetGoodTime'");
    target.mOrderDetailGetGoodTime = finder.castView(view, R.id.tv_order_get_goods_time, "field 'mOrderDetailGetGoodTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'mOrderDetailGoodsType'");
    target.mOrderDetailGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'mOrderDetailGoodsType'");
    view = finder.findRequiredView(source, R.id.tv_goods_note, "field 'mOrderDetailGoodsNote'");
    target.mOrderDetailGoodsNote = finder.castView(view, R.id.tv_goods_note, "field 'mOrderDetailGoodsNote'");
    view = finder.findRequiredView(source, R.id.tv_goods_service, "field 'mOrderDetailGoodsService'");
    target.mOrderDetailGoodsService = finder.castView(view, R.id.tv_goods_service, "field 'mOrderDetailGoodsService'");
    view = finder.findRequiredView(source, R.id.tv_goods_money_service, "field 'mOrderDetailGoodsMoneyService'");
    target.mOrderDetailGoodsMoneyService = finder.castView(view, R.id.tv_goods_money_service, "field 'mOrderDetailGoodsMoneyService'");
    view = finder.findRequiredView(source, R.id.tv_get_goods_person, "field 'mOrderDetailGetGoodsPersonName'");
    target.mOrderDetailGetGoodsPersonName = finder.castView(view, R.id.tv_get_goods_person, "field 'mOrderDetailGetGoodsPersonName'");
    view = finder.findRequiredView(source, R.id.tv_get_goods_phone, "field 'mOrderDetailGetGoodsPersonPhoneCall'");
    target.mOrderDetailGetGoodsPersonPhoneCall = finder.castView(view, R.id.tv_get_goods_phone, "field 'mOrderDetailGetGoodsPersonPhoneCall'");
    view = finder.findRequiredView(source, R.id.tv_give_goods_person, "field 'mOrderDetailGiveGoodsPersonName'");
    target.mOrderDetailGiveGoodsPersonName = finder.castView(view, R.id.tv_give_goods_person, "field 'mOrderDetailGiveGoodsPersonName'");
    view = finder.findRequiredView(source, R.id.tv_give_goods_phone, "field 'mOrderDetailGiveGoodsPhoneCall'");
    target.mOrderDetailGiveGoodsPhoneCall = finder.castView(view, R.id.tv_give_goods_phone, "field 'mOrderDetailGiveGoodsPhoneCall'");
    view = finder.findRequiredView(source, R.id.my_order_detail_send_tale_goods_layout, "field 'mMyOrderDetailSendTaleGoodsLayout'");
    target.mMyOrderDetailSendTaleGoodsLayout = finder.castView(view, R.id.my_order_detail_send_tale_goods_layout, "field 'mMyOrderDetailSendTaleGoodsLayout'");
    view = finder.findRequiredView(source, R.id.et_talk_owner_price, "field 'mOrderDetailTalkOwnerPrice'");
    // This EditText and et_receive_sms_code are the two input fields. isValidateForm and
    // isSmsCodeForm later read their text.
    target.mOrderDetailTalkOwnerPrice = finder.castView(view, R.id.et_talk_owner_price, "field 'mOrderDetailTalkOwnerPrice'");
    view = finder.findRequiredView(source, R.id.common_order_detail_real_price_layout, "field 'mOrderDetailLLTalkOwnerPrice'");
    target.mOrderDetailLLTalkOwnerPrice = finder.castView(view, R.id.common_order_detail_real_price_layout, "field 'mOrderDetailLLTalkOwnerPrice'");
    view = finder.findRequiredView(source, R.id.et_receive_sms_code, "field 'mOrderDetailSmsCode'");
    target.mOrderDetailSmsCode = finder.castView(view, R.id.et_receive_sms_code, "field 'mOrderDetailSmsCode'");
    view = finder.findRequiredView(source, R.id.common_order_detail_sms_code_layout, "field 'mOrderDetailLLSmsCodeLayout'");
    target.mOrderDetailLLSmsCodeLayout = finder.castView(view, R.id.common_order_detail_sms_code_layout, "field 'mOrderDetailLLSmsCodeLayout'");
    view = finder.findRequiredView(source, R.id.common_order_detail_goods_image, "field 'mOrderDetailGoodsImage'");
    target.mOrderDetailGoodsImage = finder.castView(view, R.id.common_order_detail_goods_image, "field 'mOrderDetailGoodsImage'");
    view = finder.findRequiredView(source, R.id.common_order_detail_finish, "field 'mOrderDetailFinish'");
    // The Button fields bound here and below, together with the goods image and the two phone
    // TextViews, get click listeners in initView. That call works only after bind has filled them.
    target.mOrderDetailFinish = finder.castView(view, R.id.common_order_detail_finish, "field 'mOrderDetailFinish'");
    view = finder.findRequiredView(source, R.id.common_order_detail_goods_image_layout, "field 'mOrderDetailGoodsImageLayout'");
    target.mOrderDetailGoodsImageLayout = finder.castView(view, R.id.common_order_detail_goods_image_layout, "field 'mOrderDetailGoodsImageLayout'");
    view = finder.findRequiredView(source, R.id.common_order_detail_revoke_btn, "field 'mOrderDetailRevokeBtn'");
    target.mOrderDetailRevokeBtn = finder.castView(view, R.id.common_order_detail_revoke_btn, "field 'mOrderDetailRevokeBtn'");
    view = finder.findRequiredView(source, R.id.common_order_pickup_goods_btn, "field 'mOrderPickupGoodsBtn'");
    target.mOrderPickupGoodsBtn = finder.castView(view, R.id.common_order_pickup_goods_btn, "field 'mOrderPickupGoodsBtn'");
    view = finder.findRequiredView(source, R.id.user_order_detail_change_driver_layout, "field 'mUserOrderDetailChangeDriverLayout'");
    target.mUserOrderDetailChangeDriverLayout = finder.castView(view, R.id.user_order_detail_change_driver_layout, "field 'mUserOrderDetailChangeDriverLayout'");
    view = finder.findRequiredView(source, R.id.myorder_detail, "field 'mMyorderDetail'");
    target.mMyorderDetail = finder.castView(view, R.id.myorder_detail, "field 'mMyorderDetail'");
    view = finder.findRequiredView(source, R.id.common_order_detail_waite_photo_layout, "field 'mCommonOrderDetailWaitePhotoLayout'");
    target.mCommonOrderDetailWaitePhotoLayout = finder.castView(view, R.id.common_order_detail_waite_photo_layout, "field 'mCommonOrderDetailWaitePhotoLayout'");
    view = finder.findRequiredView(source, R.id.wait_pay_text_introduce, "field 'mWaitPayTextIntroduce'");
    // Last binding. wait_pay_text_introduce is filled later by the text config request, not from
    // the order detail.
    target.mWaitPayTextIntroduce = finder.castView(view, R.id.wait_pay_text_introduce, "field 'mWaitPayTextIntroduce'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to these views. Each line
   * is independent, so the order does not matter. Any use of the fields after this call reads
   * null.
   */
  @Override public void unbind(T target) {
    target.mOrderDetailId = null;
    target.mOrderDetailTime = null;
    target.mOrderDetailStartAddress = null;
    target.mOrderDetailEndAddress = null;
    target.mOrderDetailLLTranslatePrice = null;
    target.mOrderDetailTranslatePrice = null;
    target.mOrderDetailPayState1 = null;
    target.mOrderDetailPayState2 = null;
    target.mOrderDetailGetGoodTime = null;
    target.mOrderDetailGoodsType = null;
    target.mOrderDetailGoodsNote = null;
    target.mOrderDetailGoodsService = null;
    target.mOrderDetailGoodsMoneyService = null;
    target.mOrderDetailGetGoodsPersonName = null;
    target.mOrderDetailGetGoodsPersonPhoneCall = null;
    target.mOrderDetailGiveGoodsPersonName = null;
    target.mOrderDetailGiveGoodsPhoneCall = null;
    target.mMyOrderDetailSendTaleGoodsLayout = null;
    target.mOrderDetailTalkOwnerPrice = null;
    target.mOrderDetailLLTalkOwnerPrice = null;
    target.mOrderDetailSmsCode = null;
    target.mOrderDetailLLSmsCodeLayout = null;
    target.mOrderDetailGoodsImage = null;
    target.mOrderDetailFinish = null;
    target.mOrderDetailGoodsImageLayout = null;
    target.mOrderDetailRevokeBtn = null;
    target.mOrderPickupGoodsBtn = null;
    target.mUserOrderDetailChangeDriverLayout = null;
    target.mMyorderDetail = null;
    target.mCommonOrderDetailWaitePhotoLayout = null;
    target.mWaitPayTextIntroduce = null;
  }
}
