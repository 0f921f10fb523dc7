/*
 * Shows one delivery order and lets the user act on it according to the page type passed in: pick
 * up the goods with an entered price, attach a goods photo and finish with an SMS code, or revoke
 * the order. initData reads the order number and type from the intent, sets which sections are
 * visible and the title, and sends two requests: one for the order detail and one for a prompt
 * text. Taps arrive at onClick, which validates input before calling the matching CommonApiClient
 * method. The detail, upload and action requests show a loading dialog and hide it in both
 * callbacks. The order number, the loaded OrderDetail and the uploaded image URL are shared across
 * these paths.
 */
package com.talrolio.owner.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.FindTextDTO;
import com.talrolio.owner.common.dto.FinishOrderDTO;
import com.talrolio.owner.common.dto.OrderDetailDTO;
import com.talrolio.owner.common.dto.PickUpDTO;
import com.talrolio.owner.common.dto.RevokeDTO;
import com.talrolio.owner.common.dto.UploadImgDTO;
import com.talrolio.owner.common.entity.FindTextResult;
import com.talrolio.owner.common.entity.OrderDetail;
import com.talrolio.owner.common.entity.OrderDetailResult;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.entity.UploadImgResult;
import com.talrolio.owner.common.eventbus.ChooseTabEvent;
import com.talrolio.owner.common.eventbus.RefreshOrderEventEnum;
import com.talrolio.owner.common.eventbus.RevokeEvent;
import com.talrolio.owner.common.listener.SelectPictureListener;
import com.talrolio.owner.common.listener.TakePictureListener;
import com.talrolio.owner.common.utils.CameraUtils;
import com.talrolio.owner.common.utils.FileUtils;
import com.talrolio.owner.common.utils.ImageOptions;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.user.utils.camera.DialogPhotoChooseView;
import com.talrolio.owner.user.utils.camera.DropDownList;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;

public class OrderDetailActivity extends BaseTitleActivity {
    @Bind(R.id.user_order_item_id)
    TextView mOrderDetailId;
    @Bind(R.id.user_order_item_create_time)
    TextView mOrderDetailTime;
    @Bind(R.id.user_order_item_address_begin)
    TextView mOrderDetailStartAddress;
    @Bind(R.id.user_order_item_address_end)
    TextView mOrderDetailEndAddress;
    @Bind(R.id.ll_translate_price)
    LinearLayout mOrderDetailLLTranslatePrice;
    @Bind(R.id.tv_translate_price)
    TextView mOrderDetailTranslatePrice;
    @Bind(R.id.iv_pay_state_detail1)
    ImageView mOrderDetailPayState1;
    @Bind(R.id.iv_pay_state_detail2)
    ImageView mOrderDetailPayState2;
    @Bind(R.id.tv_order_get_goods_time)
    TextView mOrderDetailGetGoodTime;
    @Bind(R.id.tv_goods_type)
    TextView mOrderDetailGoodsType;
    @Bind(R.id.tv_goods_note)
    TextView mOrderDetailGoodsNote;
    @Bind(R.id.tv_goods_service)
    TextView mOrderDetailGoodsService;
    @Bind(R.id.tv_goods_money_service)
    TextView mOrderDetailGoodsMoneyService;
    @Bind(R.id.tv_get_goods_person)
    TextView mOrderDetailGetGoodsPersonName;
    @Bind(R.id.tv_get_goods_phone)
    TextView mOrderDetailGetGoodsPersonPhoneCall;
    @Bind(R.id.tv_give_goods_person)
    TextView mOrderDetailGiveGoodsPersonName;
    @Bind(R.id.tv_give_goods_phone)
    TextView mOrderDetailGiveGoodsPhoneCall;
    @Bind(R.id.my_order_detail_send_tale_goods_layout)
    LinearLayout mMyOrderDetailSendTaleGoodsLayout;
    @Bind(R.id.et_talk_owner_price)
    EditText mOrderDetailTalkOwnerPrice;
    @Bind(R.id.common_order_detail_real_price_layout)
    LinearLayout mOrderDetailLLTalkOwnerPrice;
    @Bind(R.id.et_receive_sms_code)
    EditText mOrderDetailSmsCode;
    @Bind(R.id.common_order_detail_sms_code_layout)
    LinearLayout mOrderDetailLLSmsCodeLayout;
    @Bind(R.id.common_order_detail_goods_image)
    ImageView mOrderDetailGoodsImage;
    @Bind(R.id.common_order_detail_finish)
    Button mOrderDetailFinish;
    @Bind(R.id.common_order_detail_goods_image_layout)
    LinearLayout mOrderDetailGoodsImageLayout;
    @Bind(R.id.common_order_detail_revoke_btn)
    Button mOrderDetailRevokeBtn;
    @Bind(R.id.common_order_pickup_goods_btn)
    Button mOrderPickupGoodsBtn;
    @Bind(R.id.user_order_detail_change_driver_layout)
    LinearLayout mUserOrderDetailChangeDriverLayout;
    @Bind(R.id.myorder_detail)
    LinearLayout mMyorderDetail;
    @Bind(R.id.common_order_detail_waite_photo_layout)
    LinearLayout mCommonOrderDetailWaitePhotoLayout;
    @Bind(R.id.wait_pay_text_introduce)
    TextView mWaitPayTextIntroduce;

    /**
     * These three fields are not annotated. Each call to driverOrderRevokeDialog assigns them, and
     * they stay null until the first revoke tap.
     */
    TextView mOrderRevokeTV;
    Button mOrderRevokeCancleBtn;
    Button mOrderRevokeSureCancle;

    private Dialog revokeDialog;

    /**
     * Read from the "orderNumber" extra in initData and sent with every request on this page.
     */
    private String orderNumber;

    /** 页面类型 1 待取货 2 待送达 3 已送达*/
    private int type;

    /**
     * Assigned by getOrderDetailData on a status-0 response and stays null until then. baseGoBack
     * checks it before choosing a refresh event.
     */
    private OrderDetail orderDetail;

    private OrderDetailDTO orderDetailDTO;

    private FinishOrderDTO finishOrderDTO;

    private PickUpDTO pickUpDTO;

    private RevokeDTO revokeDTO;

    /**
     * Image URL from the last successful upload. finishOrder sends it as it stands, so it is null
     * if no upload has succeeded.
     */
    private String url;

    private Context context;


    /**
     * The extra keys used here must match the ones initData reads. type takes the 1/2/3 values
     * described on the type field.
     */
    public static Intent createIntent(Context ctx, String orderNumber, int type){
        Intent intent = new Intent(ctx, OrderDetailActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_order_detail;
    }

    @Override
    public void initView() {
        // Registers the activity as the click listener for the six tappable views, so all taps go
        // through onClick. The revoke dialog's buttons are registered later, in
        // driverOrderRevokeDialog.
        mOrderDetailRevokeBtn.setOnClickListener(this);
        mOrderPickupGoodsBtn.setOnClickListener(this);
        mOrderDetailGetGoodsPersonPhoneCall.setOnClickListener(this);
        mOrderDetailGiveGoodsPhoneCall.setOnClickListener(this);
        mOrderDetailFinish.setOnClickListener(this);
        mOrderDetailGoodsImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        // A missing extra gives -1. That value matches no branch in controlView or in the title
        // checks below, so this code changes neither the visibility nor the title.
        type = getIntent().getIntExtra("type", -1);
        // Visibility is set before the detail request goes out, so the sections for the page type
        // appear before the data arrives.
        controlView(type);
        getOrderDetailData(orderNumber);
        if(type == 1){
            setTitleText(R.string.common_order_waite_take_detail);
        }else if(type ==2){
            setTitleText(R.string.common_order_waite_delivery_detail);
        }else if(type ==3){
            setTitleText(R.string.common_order_already_delivery_detail);
        }
        // This request shows no loading dialog and updates only mWaitPayTextIntroduce.
        getPayTextIndroduce();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_order_detail_goods_image:
                // Builds a new picker on each tap. onActivityResult matches the results against
                // the REQUEST_CODE of TakePictureListener and SelectPictureListener.
                DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this).setCameraListener(new TakePictureListener(this)).setAlbumListener(new SelectPictureListener(this));
                DropDownList.showDialog(this, mChooseView);
                break;
            case R.id.common_order_detail_finish:
                // Only checks that the SMS code is not empty. No uploaded photo URL is required to
                // reach finishOrder.
                if (isSmsCodeForm()) {
                    finishOrder();
                }
                break;
            case R.id.common_order_detail_revoke_btn:
                driverOrderRevokeDialog(this);
                break;
            case R.id.common_order_pickup_goods_btn:
                // The price must pass validation here, because pickUpGoods parses it without
                // checking it again.
                if (isValidateForm()) {
                    pickUpGoods();
                }
                break;
            case R.id.tv_get_goods_phone:
                // ACTION_DIAL opens the dialer with the shown number filled in; it does not place
                // the call. orderDetailSetDate fills this text from the publisher phone.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderDetailGetGoodsPersonPhoneCall.getText().toString())));
                break;
            case R.id.tv_give_goods_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderDetailGiveGoodsPhoneCall.getText().toString())));
                break;
            case R.id.order_revoke_cancle_btn:
                // revokeDialog is set by the time this runs, because this button id exists only in
                // the dialog that driverOrderRevokeDialog builds.
                revokeDialog.dismiss();
                break;
            // Confirm does not dismiss the dialog; on success revokeOrder closes it and the page.
            case R.id.order_revoke_cancle_sure_btn:
                revokeOrder();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (Activity.RESULT_OK == resultCode) {
            // 2001: 拍照, 2002: 相册
            if (requestCode == TakePictureListener.REQUEST_CODE){
                // The camera path reads the static CameraUtils.mCurrentFile rather than the
                // returned intent.
                uploadImage(CameraUtils.mCurrentFile);
            }
            if (requestCode == SelectPictureListener.REQUEST_CODE) {
                if (data.getData() != null) {
                    // FileUtils resolves the returned content Uri to a file path, which is then
                    // uploaded.
                    String path = FileUtils.getPath(this, data.getData());
                    File file = new File(path);
                    uploadImage(file);
                }

            }
        }
    }


    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImage(File file) {
        this.showDialogLoading();
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        // Tags the upload with the fixed type 9 and the order number. The file is turned into a
        // string by CameraUtils.bitmapToString and sent inside the request.
        uploadImgDTO.setImageType(9);
        uploadImgDTO.setCode(orderNumber);
        String content = CameraUtils.bitmapToString(file.toString());
        uploadImgDTO.setImage(content);
        CommonApiClient.uploadImage(this, uploadImgDTO, new CallBack<UploadImgResult>() {
            @Override
            public void onSuccess(UploadImgResult result) {
                // On status 0 it shows the returned image, keeps the URL for finishOrder and hides
                // the waiting-photo layout. Any other status only hides the loading dialog.
                if (result.getStatus() == 0) {
                    ImageLoader.getInstance()
                            .displayImage(result.getResultData().getImageUrl(), mOrderDetailGoodsImage, ImageOptions.getDefaultOptions());
                    url=result.getResultData().getImageUrl();
                    mCommonOrderDetailWaitePhotoLayout.setVisibility(View.GONE);
                }
                OrderDetailActivity.this.hideDialogLoading();
            }
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                OrderDetailActivity.this.hideDialogLoading();
            }
        });
    }

    private void driverOrderRevokeDialog(Context context) {
        // Builds a new dialog on each tap and replaces the previous reference held in
        // revokeDialog.
        revokeDialog = new Dialog(context, R.style.MyDialog);
        revokeDialog.setContentView(R.layout.order_revoke);
        mOrderRevokeCancleBtn = (Button) revokeDialog.findViewById(R.id.order_revoke_cancle_btn);
        mOrderRevokeSureCancle = (Button) revokeDialog.findViewById(R.id.order_revoke_cancle_sure_btn);
        mOrderRevokeTV = (TextView) revokeDialog.findViewById(R.id.order_revoke_tv);
        // The activity is the listener, so the cancel and confirm buttons are handled by their ids
        // in onClick.
        mOrderRevokeCancleBtn.setOnClickListener(this);
        mOrderRevokeSureCancle.setOnClickListener(this);
        // Touches outside the dialog no longer dismiss it. This call does not change how the back
        // key behaves.
        revokeDialog.setCanceledOnTouchOutside(false);
        revokeDialog.show();
    }

    private void  getOrderDetailData(String orderNumber){
                this.showDialogLoading();
                orderDetailDTO =new OrderDetailDTO();
                orderDetailDTO.setOnb(orderNumber);
        Log.i("ORderDeatil","OrderDeatil-ordernumber"+orderNumber);
        // On status 0 it stores result.getData() in orderDetail even when that is null, and fills
        // the views only when it is not null.
        CommonApiClient.getOrderDetail2(this, orderDetailDTO, new CallBack<OrderDetailResult>() {
                    @Override
                    public void onSuccess(OrderDetailResult result) {
                        Log.i("ORderDeatil","OrderDeati----请求网络成功");
                        if (result.getStatus() == 0) {
                            Log.i("ORderDeatil","OrderDeati----获取到数据");
                            orderDetail=result.getData();
                            if(orderDetail!=null){
                            orderDetailSetDate(orderDetail);
                                Log.i("ORderDeatil","OrderDeatil"+orderDetail.getCreate_time());
                            }
                        }
                        OrderDetailActivity.this.hideDialogLoading();
                    }
                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        OrderDetailActivity.this.hideDialogLoading();
                    }

                }
        );
    }

    private void revokeOrder(){
        this.showDialogLoading();
        revokeDTO = new RevokeDTO();
        revokeDTO.setOrderNumber(orderNumber);
        CommonApiClient.revokeOrder(this,revokeDTO,new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    // Posts RevokeEvent(1) before dismissing the dialog and finishing. The loading
                    // dialog is hidden after finish() has been called.
                    EventBus.getDefault().post(new RevokeEvent(1));
                    ToastUtils.showShort(OrderDetailActivity.this, R.string.user_my_order_cancle_success);
                    revokeDialog.dismiss();
                    OrderDetailActivity.this.finish();
                }
                OrderDetailActivity.this.hideDialogLoading();
            }
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                OrderDetailActivity.this.hideDialogLoading();
            }
        });
    }

    private void pickUpGoods(){
        this.showDialogLoading();
        pickUpDTO = new PickUpDTO();
        pickUpDTO.setOrderNumber(orderNumber);
        // The text has passed isValidateForm, so for example "250" becomes 250.0.
        pickUpDTO.setPrice(Double.parseDouble(mOrderDetailTalkOwnerPrice.getText().toString()));
        CommonApiClient.pickUpGoods(this,pickUpDTO,new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(OrderDetailActivity.this, "取货成功");
                    // On status 0 this posts ChooseTabEvent(DAISONGDA) and closes the page.
                    EventBus.getDefault().post(new ChooseTabEvent(ChooseTabEvent.DAISONGDA));
                    OrderDetailActivity.this.finish();
                }
                OrderDetailActivity.this.hideDialogLoading();
            }
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                OrderDetailActivity.this.hideDialogLoading();
            }
        });
    }

    /**
     * The SMS code is sent as typed; isSmsCodeForm only checks that it is not empty.
     */
    private void finishOrder(){
        this.showDialogLoading();
        finishOrderDTO = new FinishOrderDTO();
        finishOrderDTO.setOrderNumber(orderNumber);
        finishOrderDTO.setImageUrl(url);
        finishOrderDTO.setValidCode(mOrderDetailSmsCode.getText().toString());
        CommonApiClient.finishOrder(this, finishOrderDTO,new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // On status 0 it marks the local order as state 1, hides the loading dialog,
                // requests the detail again, hides the image section, posts
                // ChooseTabEvent(YISONGDA) and closes the page.
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(OrderDetailActivity.this, "订单完成");
                    if (orderDetail != null) {
                        orderDetail.setOrderState(1);
                    }
                    OrderDetailActivity.this.hideDialogLoading();
                    getOrderDetailData(orderNumber);
                    mOrderDetailGoodsImageLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new ChooseTabEvent(ChooseTabEvent.YISONGDA));
                    OrderDetailActivity.this.finish();
                }
                OrderDetailActivity.this.hideDialogLoading();
            }
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                OrderDetailActivity.this.hideDialogLoading();
            }
        });
    }


    /**
     * 验证价格
     *
     * @return
     */
    private boolean isValidateForm() {
        // Each rejection shows a message and returns false, and the branch order decides which
        // message appears. "05" hits the leading-zero branch, which also cuts the field back to
        // "0". "0" skips that branch because its trimmed length is 1, then fails the value check.
        // "123456" fails on length. "0.5" skips the leading-zero branch because its second
        // character is ".", then fails the digits-only match. "99999" passes every check.
        boolean result = false;
        String price = mOrderDetailTalkOwnerPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showMsg("请录入价格");
        } else if (price.startsWith("0") && price.trim().length() > 1 && !price.substring(1, 2).equals(".")) {
            // Replacing the text with its first character leaves "0" in the field for the user to
            // correct.
            mOrderDetailTalkOwnerPrice.setText(price.subSequence(0, 1));
            showMsg("输入正数的金额");
        }else if(price != null && price.length() > 5){
            showMsg("最高金额10000元");
        }else if (price!=null && price.matches("^\\d+$") && Integer.parseInt(price)<1){
            showMsg("输入正数的金额");
        }
        else if (price.trim().matches("^\\d+$")//只有数字
        ) {
            result = true;
        } else {
            showMsg("输入正数的金额");
        }
        return result;
    }

    private boolean isSmsCodeForm(){
        boolean result = false;
        // Any non-empty text passes, including text made only of spaces.
        String code = mOrderDetailSmsCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            showMsg("请输入收货短信码");
        }else{
            result = true;
        }
        return result;
    }



    /**
     * 订单详情填充数据
     *
     * @param data
     */
    private void orderDetailSetDate(OrderDetail data) {
        //取货人
        if (data.getPulishUserName() != null && !"0".equals(data.getPulishUserName()) && !"".equals(data.getPulishUserName())) {
            // Null, empty and "0" all count as missing and are shown as "无". The same test is
            // repeated for the receiver name, goods type, carry service, send time and remark.
            mOrderDetailGetGoodsPersonName.setText(data.getPulishUserName());
        } else {
            mOrderDetailGetGoodsPersonName.setText("无");
        }
            // The phone text is set without the missing-value test. The dial action in onClick
            // reads this text.
            mOrderDetailGetGoodsPersonPhoneCall.setText(data.getPulishUserPhone());

            //收货人
         if(data.getReciveName()!=null && !"0".equals(data.getReciveName()) && !"".equals(data.getReciveName())){
           mOrderDetailGiveGoodsPersonName.setText(data.getReciveName());
        }else{
            mOrderDetailGiveGoodsPersonName.setText("无");
       }
            mOrderDetailGiveGoodsPhoneCall.setText(data.getRecivePhone());
            //下单时间
            mOrderDetailTime.setText(data.getCreate_time());
            //订单号
            mOrderDetailId.setText(data.getOrderNumber());
            //起止地址和运费
            mOrderDetailStartAddress.setText(data.getStartName());
            mOrderDetailEndAddress.setText(data.getEndName());
            // String.valueOf turns the numeric price into the text that is shown.
            mOrderDetailTranslatePrice.setText(String.valueOf(data.getPrice()));
            //货物类型
        if(data.getGoods_type()!=null &&!"0".equals(data.getGoods_type()) && !"".equals(data.getGoods_type())){
            mOrderDetailGoodsType.setText(data.getGoods_type());
        }else{
            mOrderDetailGoodsType.setText("无");
        }
            // 货物服务上门取货  帮卸货 板车推车
            String carryServe =data.getCarry_serve();
            if(carryServe!=null && !"0".equals(carryServe)&& !"".equals(carryServe)){
            // Splits the codes on commas and maps 1, 2 and 3 to labels, each followed by a comma;
            // other codes are skipped. For example, "1,3" builds "帮卸货,上门取货," and the last comma is
            // then removed. "4" alone leaves empty text, not "无".
            String[] sourceStrArray = carryServe.split(",");
            StringBuffer strb =new StringBuffer();
                for(String code : sourceStrArray){
                    if(code!=null && code.equals("1")){
                        strb.append("帮卸货,");
                    }else if(code!=null && code.equals("2")){
                        strb.append("板车推车,");
                    }else if(code!=null && code.equals("3")){
                        strb.append("上门取货,");
                    }
                }
                // The guard avoids deleteCharAt(-1) when no code matched.
                if(strb.length()>0) {
                    strb.deleteCharAt(strb.length()-1);
                }
                mOrderDetailGoodsService.setText(strb.toString());

            }else{
                mOrderDetailGoodsService.setText("无");
            }

            //要求送达时间
            if(data.getSend_time()!=null && !"0".equals(data.getSend_time()) &&!"".equals(data.getSend_time())) {
                mOrderDetailGetGoodTime.setText(data.getSend_time());
            }else{
                mOrderDetailGetGoodTime.setText("无");
            }
            //备注
            if(data.getRemark()!=null &&!"0".equals(data.getRemark()) &&!"".equals(data.getRemark())) {
                mOrderDetailGoodsNote.setText(data.getRemark());
            }else{
                mOrderDetailGoodsNote.setText("无");
            }
            //回执单和 代收款
            if (data.getPay_serve() == 1) {
                if (data.getHas_back() == 1) {
                    mOrderDetailGoodsMoneyService.setText("垫付(" + data.getPay_amount() + "元),需要回执单");
                } else {
                    mOrderDetailGoodsMoneyService.setText("垫付(" + data.getPay_amount() + "元),不需回执单");
                }
            } else if (data.getPay_serve() == 2) {
                if (data.getHas_back() == 1) {
                    mOrderDetailGoodsMoneyService.setText("代收(" + data.getPay_amount() + "元),需要回执单");
                } else {
                    mOrderDetailGoodsMoneyService.setText("代收(" + data.getPay_amount() + "元),不需回执单");
                }
            } else {
                if (data.getHas_back() == 1) {
                    mOrderDetailGoodsMoneyService.setText("需要回执单");
                } else {
                    mOrderDetailGoodsMoneyService.setText("不需回执单");
                }
            }
            //支付状态
            if(data.getOrderState()==4 || data.getOrderState()==5 || data.getOrderState()==6){
                if(data.getPayType()==1){
                    mOrderDetailPayState1.setVisibility(View.GONE);
                    mOrderDetailPayState2.setVisibility(View.VISIBLE);
                    mOrderDetailPayState2.setBackgroundResource(R.drawable.cash_pay);
                }else if(data.getPayType()==2){
                    mOrderDetailPayState1.setVisibility(View.GONE);
                    mOrderDetailPayState2.setVisibility(View.VISIBLE);
                    mOrderDetailPayState2.setBackgroundResource(R.drawable.online_pay);
                }else if(data.getPayType()==3){
                    mOrderDetailPayState2.setVisibility(View.GONE);
                    mOrderDetailPayState1.setVisibility(View.VISIBLE);
                    mOrderDetailPayState1.setBackgroundResource(R.drawable.wait_pay);
                }
            }

    }

    @Override
    protected void baseGoBack() {
        // Finishes first, then posts a refresh event chosen by the loaded order's state, e.g.
        // state 3 posts TAB_DAISONGDA. Nothing is posted when no detail has loaded. State 1, which
        // finishOrder sets, matches no branch.
        finish();
        if(orderDetail == null){
            return;
        }
        if(orderDetail.getOrderState()==2){
            EventBus.getDefault().post(RefreshOrderEventEnum.TAB_DAIQUHUO);
        }else if(orderDetail.getOrderState()==3){
            EventBus.getDefault().post(RefreshOrderEventEnum.TAB_DAISONGDA);
        } else if(orderDetail.getOrderState()==4 || orderDetail.getOrderState()==5 || orderDetail.getOrderState()==6){
            EventBus.getDefault().post(RefreshOrderEventEnum.TAB_YISONGDA);
        }
    }


    /**
     * 控制页面显隐
     * @param pageType
     */
    private void controlView(int pageType){
        //待取货
        if(pageType ==1){
            // Only sets sections to visible or gone; sections not named for a page type keep their
            // layout visibility. Type 1 shows the price entry and hides the freight price. Type 2
            // shows the photo and SMS sections that finishOrder depends on.
            mMyOrderDetailSendTaleGoodsLayout.setVisibility(View.VISIBLE);
            mUserOrderDetailChangeDriverLayout.setVisibility(View.VISIBLE);
            mOrderDetailLLTalkOwnerPrice.setVisibility(View.VISIBLE);
            mOrderDetailLLTranslatePrice.setVisibility(View.GONE);
        //待送达
        }else if(pageType ==2) {
            mMyOrderDetailSendTaleGoodsLayout.setVisibility(View.VISIBLE);
            mOrderDetailLLTranslatePrice.setVisibility(View.VISIBLE);
            mOrderDetailGoodsImageLayout.setVisibility(View.VISIBLE);
            mOrderDetailLLSmsCodeLayout.setVisibility(View.VISIBLE);
        //已送达
        }else if(pageType==3){
            mMyOrderDetailSendTaleGoodsLayout.setVisibility(View.VISIBLE);
            mOrderDetailLLTranslatePrice.setVisibility(View.VISIBLE);
            mOrderDetailPayState2.setVisibility(View.VISIBLE);
            mOrderDetailPayState1.setVisibility(View.VISIBLE);
        }
    }

    //获取待支付页面的提示文字
    private void getPayTextIndroduce(){
        FindTextDTO params=new FindTextDTO();
        // Asks for text type 1 and shows only the first entry returned. On an error the text is
        // left unchanged.
        params.setText_type(1);
        CommonApiClient.findTextConfig(this, params, new CallBack<FindTextResult>() {
            @Override
            public void onSuccess(FindTextResult result) {
                if (result.getStatus() == 0) {
                if(result.getResultData()!=null && result.getResultData()!=null && result.getResultData().size()>0){
                    mWaitPayTextIntroduce.setText(result.getResultData().get(0).getContext());
                }
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }
}
