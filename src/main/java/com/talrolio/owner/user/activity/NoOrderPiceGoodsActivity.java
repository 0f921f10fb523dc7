/*
 * Screen for publishing a pickup request without an order: the user picks sender and receiver from
 * the address screen, enters goods name, remarks and a freight price, and submits it to the
 * server. Address picks return through onActivityResult, which fills the sender or receiver views
 * and stores the sender's code. getTime asks the server for the time and posts it as a TimeEvent
 * on EventBus, and onEventMainThread writes an event's time into the pickup label. The submit
 * button runs isValidateForm, then getMyGoodsRelease copies the views into a NoOrderPiceGoodsDTO
 * and sends it; on status 0 a success dialog opens whose button resets the form through
 * cleanContent.
 */
package com.talrolio.owner.user.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.user.dto.NoOrderPiceGoodsDTO;
import com.talrolio.owner.user.entity.Address;
import com.talrolio.owner.user.entity.SystemTime;
import com.talrolio.owner.user.eventbus.TimeEvent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类说明：发布无单取件
 */
public class NoOrderPiceGoodsActivity extends BaseTitleActivity implements TextWatcher {

    /**
     * onClick starts the address screen with this code for both sender layouts, and
     * onActivityResult uses it to decide that the sender side is filled.
     */
    public static int sendGoodsCode = 1001;  //发货人常用地址请求code
    public static int takeGoodsCode = 1002; //收货人的常用地址请求code
    /**
     * onActivityResult accepts a pick only when the address screen returns this result code; any
     * other result leaves the form unchanged.
     */
    public static int resultCode = 1003;    //常用地址回调code

    @Bind(R.id.my_country_address)
    TextView mMyCountryAddress;

    @Bind(R.id.my_country_name)
    TextView mMyCountryName;

    @Bind(R.id.my_country_phone)
    TextView mMyCountryPhone;

    /**
     * Each side has two layouts: the goods_send / goods_take ones are shown while no address is
     * chosen, and the send_goods / take_goods ones show a chosen address. onActivityResult hides
     * the first and shows the second, and cleanContent reverses this.
     */
    @Bind(R.id.my_country_send_goods_layout)
    LinearLayout mMyCountrySendGoodsLayout;

    @Bind(R.id.my_country_goods_send_layout)
    LinearLayout mMyCountryGoodsSendLayout;

    @Bind(R.id.my_country_goods_take_layout)
    LinearLayout mMyCountryGoodsTakeLayout;

    @Bind(R.id.my_country_take_address)
    TextView mMyCountryTakeAddress;

    @Bind(R.id.my_country_take_name)
    TextView mMyCountryTakeName;

    @Bind(R.id.my_country_take_phone)
    TextView mMyCountryTakePhone;

    @Bind(R.id.my_country_take_goods_layout)
    LinearLayout mMyCountryTakeGoodsLayout;

    @Bind(R.id.common_pickup_time)
    TextView mCommonPickupTime;

    @Bind(R.id.common_my_order_pickup_goods_name)
    EditText mCommonMyOrderPickupGoodsName;

    @Bind(R.id.common_my_order_goods_pickup_remarks)
    EditText mCommonMyOrderGoodsPickupRemarks;

    @Bind(R.id.common_my_order_goods_price)
    EditText mCommonMyCountryLowestPrice;

    @Bind(R.id.common_pickup_replace)
    Button mCommonPickupReplace;

    /**
     * Lives inside the success dialog and is looked up in successDialog; its clicks go through the
     * same onClick as the form's views.
     */
    Button mReleaseSuccessBtn;
    /**
     * Created by successDialog after a successful submission and dismissed by the release_success
     * click.
     */
    private Dialog dialog;
    /**
     * Last sender address returned by the address screen; its contact fields go into the sender
     * views and its code into addressCode.
     */
    private Address mStartAddress;
    private Address mEndAddress;
    /**
     * Holds the latest server time from getTime; initView copies whatever it holds at that moment
     * into the label.
     */
    private String time;

    /**
     * Sent as the DTO's code; it changes only when a sender address is picked.
     */
    private String addressCode;

    private NoOrderPiceGoodsDTO noOderDTO;

    double price;

    public static NoOrderPiceGoodsActivity newInstance() {
        return new NoOrderPiceGoodsActivity();
    }

    /**
     * The label is filled here and, when getTime() answers, through TimeEvent.
     */
    @Override
    public void initView() {
        setTitle(R.string.common_my_no_order_title);
        mCommonPickupTime.setText(time);
        // Every listener here is the activity itself, so onClick dispatches on the view id; both
        // the empty and the filled layout of each side open the address screen.
        mMyCountryGoodsSendLayout.setOnClickListener(this);
        mMyCountryGoodsTakeLayout.setOnClickListener(this);
        mCommonPickupReplace.setOnClickListener(this);
        mMyCountryTakeGoodsLayout.setOnClickListener(this);
        mMyCountrySendGoodsLayout.setOnClickListener(this);
        // With the activity as TextWatcher, onTextChanged runs on every edit of the price field.
        mCommonMyCountryLowestPrice.addTextChangedListener(this);

    }

    @Override
    public void initData() {
        setTitleText("无单取件");
        // The reply arrives asynchronously; the label is updated through the TimeEvent that
        // getTime posts.
        getTime();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NoOrderPiceGoodsActivity.class);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_no_order_pickgoods;
    }

    /**
     * EventBus calls this on the main thread, so the label can be set directly; it serves both the
     * first load and the refresh requested by cleanContent.
     */
    public void onEventMainThread(TimeEvent event) {
        mCommonPickupTime.setText(event.getTime());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sender layouts request with sendGoodsCode and receiver layouts with takeGoodsCode, so
        // one address screen serves both sides.
        switch (v.getId()) {
            // The release_success button exists only inside the dialog built by successDialog, so
            // dialog has been set by the time this case runs.
            case R.id.release_success:
                dialog.dismiss();
                cleanContent();
                break;
            case R.id.my_country_send_goods_layout:
                startActivityForResult(MyAddressActivity.createIntent(getApplicationContext()), sendGoodsCode);
                break;
            case R.id.my_country_goods_send_layout:
                startActivityForResult(MyAddressActivity.createIntent(getApplicationContext()), sendGoodsCode);
                break;
            case R.id.my_country_goods_take_layout:
                startActivityForResult(MyAddressActivity.createIntent(getApplicationContext()), takeGoodsCode);
                break;
            case R.id.my_country_take_goods_layout:
                startActivityForResult(MyAddressActivity.createIntent(getApplicationContext()), takeGoodsCode);
                break;
            case R.id.common_pickup_replace:
                // Submission happens only when every check in isValidateForm passes.
                if (isValidateForm()) {
                    getMyGoodsRelease();
                }
                break;
            default:break;
        }
    }

    /**
     * Restores the empty form for a new request: pickers shown, chosen-address layouts hidden,
     * text inputs and both address views cleared, and a fresh server time requested. Names and
     * phones keep their text, but with the address views empty isValidateForm asks for both sides
     * again.
     */
    private void cleanContent() {

        mMyCountryGoodsSendLayout.setVisibility(View.VISIBLE);
        mMyCountrySendGoodsLayout.setVisibility(View.GONE);
        mMyCountryGoodsTakeLayout.setVisibility(View.VISIBLE);
        mMyCountryTakeGoodsLayout.setVisibility(View.GONE);
        getTime();
        mCommonMyOrderPickupGoodsName.setText("");
        mCommonMyOrderGoodsPickupRemarks.setText("");
        mCommonMyCountryLowestPrice.setText("");
        mMyCountryAddress.setText("");
        mMyCountryTakeAddress.setText("");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must match before data is read; any other
        // result leaves the form as it was.
        if (requestCode == sendGoodsCode && resultCode == NoOrderPiceGoodsActivity.resultCode) {
            // The chosen address comes as a Serializable extra under the key address; when it is
            // null the views stay untouched.
            mStartAddress = (Address) data.getSerializableExtra("address");
            if (mStartAddress != null) {
                mMyCountryGoodsSendLayout.setVisibility(View.GONE);
                mMyCountrySendGoodsLayout.setVisibility(View.VISIBLE);
                mMyCountryName.setText(mStartAddress.getContactName());
                mMyCountryPhone.setText(mStartAddress.getContactPhone());
                mMyCountryAddress.setText(mStartAddress.getContactAddress());
                // Only the sender's code is stored; the receiver branch keeps no code.
                addressCode = mStartAddress.getCode();

            }

        } else if (requestCode == takeGoodsCode && resultCode == NoOrderPiceGoodsActivity.resultCode) {
            mEndAddress = (Address) data.getSerializableExtra("address");
            if (mEndAddress != null) {
                mMyCountryGoodsTakeLayout.setVisibility(View.GONE);
                mMyCountryTakeGoodsLayout.setVisibility(View.VISIBLE);
                mMyCountryTakeName.setText(mEndAddress.getContactName());
                mMyCountryTakePhone.setText(mEndAddress.getContactPhone());
                mMyCountryTakeAddress.setText(mEndAddress.getContactAddress());

            }
        }
    }

    /**
     * Builds a new Dialog with the MyDialog style on each success and makes the activity its
     * button's listener, so onClick can dismiss it and reset the form.
     */
    private void successDialog(Context context) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.common_release_success);
        mReleaseSuccessBtn = (Button) dialog.findViewById(R.id.release_success);
        mReleaseSuccessBtn.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Checks run in order and only the first failure shows its message: sender, receiver, goods
     * name, price, then sender equal to receiver. Remarks are not checked.
     */
    private boolean isValidateForm() {
        boolean valid = false;
        if (TextUtils.isEmpty(mMyCountryAddress.getText().toString())) {
            showMsg("请选择寄货人信息");
        } else if (TextUtils.isEmpty(mMyCountryTakeAddress.getText().toString())) {
            showMsg("请选择收货人信息");
        } else if (TextUtils.isEmpty(mCommonMyOrderPickupGoodsName.getText().toString())) {
            showMsg("货物名称不能为空");
        } else if (TextUtils.isEmpty(mCommonMyCountryLowestPrice.getText().toString())) {
               showMsg("货物运费不能为空");
        } else if (isEquals()) {
            showMsg("寄货人信息与收货人信息不能相等");
        } else {
            valid = true;
        }


        return valid;
    }

    /**
     * Sender and receiver count as equal only when name, phone and address text all match exactly;
     * the same name and phone with a different address passes.
     */
    private boolean isEquals() {
        return mMyCountryName.getText().toString().equals(mMyCountryTakeName.getText().toString()) &&
                mMyCountryPhone.getText().toString().equals(mMyCountryTakePhone.getText().toString()) &&
                mMyCountryAddress.getText().toString().equals(mMyCountryTakeAddress.getText().toString());
    }

    private void getTime() {
        CommonApiClient.getSystemTime(this, new CallBack<SystemTime>() {
            @Override
            public void onSuccess(SystemTime result) {

                // Status 0 is taken as success; time is updated and posted only then and only when
                // the time object is non-null, while errors go to the base CallBack handling.
                if (result.getStatus() == 0) {
                    if (result.getTime() != null) {
                        time = result.getTime().getNow();
                        EventBus.getDefault().post(new TimeEvent(time));
                    }
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);

            }
        });
    }


    private void getMyGoodsRelease() {
        // The loading indicator is hidden in both callbacks; a non-zero status hides it without
        // showing a dialog.
        showDialogLoading();
        // A fresh DTO is built for each submission from the current view contents.
        noOderDTO = new NoOrderPiceGoodsDTO();
        ParameterAssignment(noOderDTO);
        CommonApiClient.noOrderPiceGoods(this, noOderDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    successDialog(NoOrderPiceGoodsActivity.this);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);

                hideDialogLoading();
            }
        });

    }

    /**
     * Copies view text into the DTO, trimming each value except the sender phone and the price.
     * The pickup time is read from the label, not from the time field.
     */
    private void ParameterAssignment(NoOrderPiceGoodsDTO release) {
        release.setOrderSendTime(mCommonPickupTime.getText().toString().trim());
        release.setStartName(mMyCountryAddress.getText().toString().trim());
        release.setEndName(mMyCountryTakeAddress.getText().toString().trim());
        release.setPublishUserName(mMyCountryName.getText().toString().trim());
        release.setPublishUserPhone(mMyCountryPhone.getText().toString());
        release.setReceiveUserName(mMyCountryTakeName.getText().toString().trim());
        release.setReceiveUserphone(mMyCountryTakePhone.getText().toString().trim());
        release.setCode(addressCode);
        release.setRemark(mCommonMyOrderGoodsPickupRemarks.getText().toString().trim());
        release.setGoodsName(mCommonMyOrderPickupGoodsName.getText().toString().trim());
        release.setPrice(mCommonMyCountryLowestPrice.getText().toString());
    }
    private String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each setText here triggers this method again with the new text, so the rules repeat until
     * none applies. Example: typing 12.345 gives length 6 and dot index 2, 6 - 1 - 2 = 3 > 2, so
     * the text becomes 12.34 with the cursor at the end.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //删除小数点后3位及以上的
        if (s.toString().contains(".")) {
            // length - 1 - dot index is the number of digits after the first dot.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                mCommonMyCountryLowestPrice.setText(s);
                mCommonMyCountryLowestPrice.setSelection(s.length());
            }
        }
        //如果第一个输入是 "."格式化输入
        if (s.toString().trim().equals(".")) {
            // A lone dot becomes 0. and the cursor goes after both characters.
            s = "0" + s;
            mCommonMyCountryLowestPrice.setText(s);
            mCommonMyCountryLowestPrice.setSelection(2);
        }

        //如果第一个输入是"0"且第二个不是"."格式化输入
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // substring(1, 2) is the second character: for 0.5 it is a dot and the text stays, for
            // 05 the text is cut back to 0 and the method returns.
            if (!s.toString().substring(1, 2).equals(".")) {
                mCommonMyCountryLowestPrice.setText(s.subSequence(0, 1));
                mCommonMyCountryLowestPrice.setSelection(1);
                return;
            }
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
}
