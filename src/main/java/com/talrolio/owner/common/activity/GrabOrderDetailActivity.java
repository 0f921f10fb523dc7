/*
 * Shows one order's detail, fetched by its order number, and lets the user grab the order. The
 * order number and a find type arrive in the launch intent. initData requests the detail, and a
 * status-0 reply is stored in order and rendered by setData, which turns raw distances, codes and
 * flags into labels. The map button offers to hand the route to the map app when it is installed.
 * The grab button sends a claim, and on success shows a dialog whose two buttons both finish the
 * activity. Only the order number is kept across state saves, and restoring it requests the detail
 * again.
 */
package com.talrolio.owner.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.OrderDetailDTO;
import com.talrolio.owner.common.entity.GrabDetailData;
import com.talrolio.owner.common.entity.GrabDetailResult;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.SystemUtils;
import com.talrolio.owner.common.widget.CustomDialog;
import com.talrolio.owner.user.dto.GrabOrderDTO;

import java.net.URISyntaxException;
import java.text.DecimalFormat;

/**
 * Description： 抢单详情页面
 */
public class GrabOrderDetailActivity extends BaseTitleActivity {

    @Bind(R.id.grab_order_detail_usetime)
    TextView mGrabDetailUserTime;
    @Bind(R.id.user_grap_order_detail_take_address)
    TextView mGrabDetailTakeAddress;
    @Bind(R.id.user_grap_order_detail_send_address)
    TextView mGrabDetailSendAddress;
    @Bind(R.id.user_grap_order_detail_take_lengths)
    TextView mGrabDetailTakeLength;
    @Bind(R.id.user_grap_order_detail_total_length)
    TextView mGrabDetailTotalLength;
    @Bind(R.id.user_grap_order_detail_map)
    TextView mGrabDetailMap;
    @Bind(R.id.user_grap_detail_goods_type)
    TextView mGrabDetailGoodsType;
    @Bind(R.id.user_grap_order_detail_goods_size)
    TextView mGrabDetailGoodsSize;
    @Bind(R.id.user_grap_detail_carry_service)
    TextView mGrabDetailCarrayService;
    @Bind(R.id.user_grap_detail_money_service)
    TextView mGrabDetailMoneyService;
    @Bind(R.id.grab_order_detail_owner_msg)
    TextView mGrabDetailOwnerMsg;
    @Bind(R.id.user_grap_detail_order_back)
    TextView mGrabDetailRoderBack;
    @Bind(R.id.grab_order_detail_grab)
    TextView mGrabDetailGrabOrder;
    @Bind(R.id.detail_length_layout)
    LinearLayout mLengthLayout;

    /**
     * Read from the launch extras and sent unchanged as the grab type when grabbing. It is 0 when
     * the intent had no extras.
     */
    private int findType;
    private Dialog dialog;
    Button mReleaseSuccessBtn;
    Button mReleaseSuccessOrder;
    private double latitude;
    private double longitude;

    /**
     * Set from the launch extras or from restored state. Both the detail request and the grab
     * request use it, so a grab can be sent before the detail has loaded.
     */
    private String orderNumber;

    /**
     * Null until a detail request succeeds with status 0 and non-null data. The map button and the
     * dial button both check it before use.
     */
    private GrabDetailData order;

    /**
     * The bundle keys must match the ones initView reads. For example, createIntent(ctx, 2,
     * "A100") gives findType 2 and orderNumber "A100" there.
     */
    public  static Intent createIntent(Context context,int find_type,String orderNumber){
        Intent intent = new Intent(context, GrabOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("findType",find_type);
        bundle.putString("orderNumber",orderNumber);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_grap_order_detail_activity;
    }


    @Override
    public void initView() {
        setTitleText("订单详情");
        mGrabDetailGrabOrder.setOnClickListener(this);
        mGrabDetailMap.setOnClickListener(this);
        // Without extras both fields keep their defaults, 0 and null, and the detail request is
        // then sent with a null order number.
        Bundle bundle =getIntent().getExtras();
        if (null != bundle){
            findType = bundle.getInt("findType");
            orderNumber = bundle.getString("orderNumber");
        }

    }

    @Override
    public void initData() {
        LogUtils.i("initData-=====");
        getOrderDetailData(orderNumber);
    }

    /**
     * 获取抢单详情接口
     * @param orderNumber
     */
    private void getOrderDetailData(String orderNumber) {
        OrderDetailDTO orderDetailDTO = new OrderDetailDTO();
        orderDetailDTO.setOnb(orderNumber);
        // Only status 0 with non-null data updates order and the views. Any other status is
        // ignored without feedback.
        CommonApiClient.getGrabDetail(this, orderDetailDTO, new CallBack<GrabDetailResult>() {
            @Override
            public void onSuccess(GrabDetailResult result) {
                if (result.getStatus() == 0) {
                    order = result.getResultData();
                    if(order != null){
                        setData();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Hides the loading dialog in addition to the base error handling. The success
                // path does not call it here.
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });


    }

    /**
     * 处理数据
     */
    private void setData() {
        if (order!=null) {
            mGrabDetailUserTime.setText(order.getSend_time());
            mGrabDetailTakeAddress.setText(order.getStartName());
            mGrabDetailSendAddress.setText(order.getEndName());
            //处理取送货距离
            Double takeLength = Double.parseDouble(order.getRng());
            DecimalFormat df = new DecimalFormat("#0.0");
            String takeLengthResult = df.format(takeLength / 1000);

            if (takeLength < 100) {
                mGrabDetailTakeLength.setText("取货<100米");
            } else {
                mGrabDetailTakeLength.setText("距我" + takeLengthResult + "千米");
            }

           //处理全程距离
            Double TotalLength = Double.parseDouble(order.getBr());
            String totalLengthResult = df.format(TotalLength / 1000);
            if(!order.getBr().equals("0")){
                if (TotalLength < 100) {
                    mGrabDetailTotalLength.setText("全程<100米");
                } else {
                    mGrabDetailTotalLength.setText("全程" + totalLengthResult + "千米");
                }
            }else{
                mLengthLayout.setVisibility(View.GONE);
            }

            //货物类型
            if(!order.getGoods_type().equals("")){
                mGrabDetailGoodsType.setText(order.getGoods_type());
            }else{
                mGrabDetailGoodsType.setText("无");
            }

            //处理货物型号
            if (order.getGoods_size() == 1) {
                mGrabDetailGoodsSize.setText("小件(小于10公斤)");
            } else if (order.getGoods_size() == 2) {
                mGrabDetailGoodsSize.setText("中件(10-30公斤)");
            } else if (order.getGoods_size() == 3) {
                mGrabDetailGoodsSize.setText("大件(30-100公斤)");
            }

            //处理搬运服务
            String carryServer = order.getCarry_serve();
            // Null, blank or "0" means no carrying service and leaves the field untouched.
            // Otherwise the value is a comma list of codes 1, 2 and 3, and each code adds its
            // label and a space. Unknown codes add nothing, so "1,3" ends as "帮卸货 上门取货 ".
            if (carryServer!=null&&carryServer.trim().length()>0&&!carryServer.equals("0")) {
                StringBuffer bf = new StringBuffer();
                String[] carry_serves = carryServer.split(",");
                for (String s: carry_serves){
                        if (s.equals("1")) {
                            bf.append("帮卸货" + " ");
                        }
                        if (s.equals("2")) {
                            bf.append("板车" + " ");
                        }
                        if (s.equals("3")) {
                            bf.append("上门取货" + " ");
                        }

                    // Runs on every pass, so the text set after the last code holds the full list.
                    mGrabDetailCarrayService.setText(bf.toString());
                }
            }

            //金额服务
            if(order.getPay_serve() > 0) {
                if (order.getPay_serve() == 1) {
                    mGrabDetailMoneyService.setText("垫付" + order.getPay_amount() + "元");
                } else if (order.getPay_serve() == 2) {
                    mGrabDetailMoneyService.setText("代收" + order.getPay_amount() + "元");
                }
            }
            //回执单
            if (order.getHas_back() == 1) {
                mGrabDetailRoderBack.setText("需要回执");
            } else {
                mGrabDetailRoderBack.setText("不需要回执");
            }


            mGrabDetailOwnerMsg.setText(order.getRemark());
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Ignored until the detail has loaded, because the route needs the order's coordinates
            // and names.
            case R.id.user_grap_order_detail_map:
                if (order == null) {
                    break;
                }
                try {
                    // The dialog is offered only when the map app's package is installed. Any
                    // exception here is printed and swallowed.
                    if (isInstallByread("com.baidu.BaiduMap")) {
                        showDialog();
                    } else {
                        showMsg("您尚未安装百度地图");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends the grab with the intent's order number, whether or not the detail has loaded.
            case R.id.grab_order_detail_grab: //抢单
                grapOrder(orderNumber);
                break;
            default:
                break;
        }
    }

    /**
     * 判断app是否安装
     * @param packageName
     * @return
     */
    private boolean isInstallByread(String packageName){
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is turned into false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The confirm button opens a driving route from the order's start to its end in the map app.
     * The cancel button only closes the dialog.
     */
    private void showDialog(){
        CustomDialog.Builder  builder = new CustomDialog.Builder(this);
        builder.setTitle("打开百度地图");
        builder.setMessage(" 查看导航路线");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Intent.getIntent parses the intent: URI, whose scheme and package target
                        // the map app. A malformed URI throws URISyntaxException, which is
                        // printed.
                        try {
                            // The URI carries both ends' coordinates and names from the loaded
                            // order and declares gcj02 coordinates.
                            Intent intent = Intent.getIntent(
                                    "intent://map/direction?origin="
                                            + "latlng:" + order.getSlat() + "," + order.getSlng()
                                            + "|name:" + order.getStartName()
                                            + "&destination=latlng:" + order.getElat() + "," + order.getElng()
                                            + "|name:" + order.getEndName()
                                            + "&mode="
                                            + "driving"
                                            + "&coord_type=gcj02"
                                            + "&src=ExampleCorp|ExampleApp"
                                            + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            // Starts the map app in its own task rather than on top of this
                            // activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // Reached both after launching and after a URISyntaxException, so either
                        // way the dialog closes.
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * 抢单
     */
    private void grapOrder(String orderNumber){
        // The claim carries the order number, findType as the grab type, and a device identifier
        // from SystemUtils.
        GrabOrderDTO grabOrderDTO = new GrabOrderDTO();
        grabOrderDTO.setOrderNumber(orderNumber);
        grabOrderDTO.setGrapOrderType(findType);
	    grabOrderDTO.setDrive_mac(SystemUtils.getAndroidOnly(this));
        UserApiClient.grabOrder(this, grabOrderDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only status 0 opens the success dialog. Other statuses and errors leave the page
                // as it was, apart from the base error handling.
                if(result.getStatus() == 0){
                    successDialog(GrabOrderDetailActivity.this);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });

    }

    /**
     * 抢单成功
     */
    private void successDialog(Context context) {
        // A new dialog is built for every successful grab and stored in the field that both button
        // listeners dismiss.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.common_grap_order_success);
        mReleaseSuccessBtn = (Button) dialog.findViewById(R.id.release_success);
        mReleaseSuccessOrder = (Button) dialog.findViewById(R.id.release_success_order);
        mReleaseSuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        mReleaseSuccessOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + (order == null || order.getPulishUserPhone() == null ? "" : order.getPulishUserPhone())));
                // Opens the dialer with the shipper's number filled in, or empty when the order's
                // detail is not loaded.
                startActivity(intent);

                dialog.dismiss();
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 保存数据
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the order number goes into the bundle. findType and the loaded order are not kept.
        outState.putString("orderNumber",orderNumber);
        super.onSaveInstanceState(outState);
    }

    /**
     * 重新创建数据
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the saved order number and requests the detail again, since order itself is
        // not saved.
        orderNumber = savedInstanceState.getString("orderNumber");
        getOrderDetailData(orderNumber);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Adds nothing to the base teardown. The success dialog and any pending requests are not
     * handled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
