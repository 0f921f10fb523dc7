/*
 * Shows one list of names in a PickerView and reports the pick back as a BankInfoChooseEvent.
 * createIntent packs a type tag and a list. initData unpacks them, fills the picker with each
 * item's name and preselects the first, and the select listener keeps choose current. Confirm
 * posts the event with the same tag and closes the screen. Cancel closes without posting, so the
 * caller keeps its earlier values.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseActivity;
import com.talrolio.owner.common.entity.BankAddressInfo;
import com.talrolio.owner.common.entity.BankName;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.PickerView;
import com.talrolio.owner.user.eventbus.BankInfoChooseEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行名称、省份或城市
 */
public class MoneyTakeBankInfoChooseActivity extends BaseActivity {

    public static final String TYPE = "type";

    public static final String BANKNAME = "bankname";

    public static final String CHOOSEPROVINCE = "chooseprovince";

    public static final String CHOOSECITY = "choosecity";

    /**
     * Tag from the intent; it decides the title, the element type of the list, and the event tag
     * sent on confirm.
     */
    private String type;

    /**
     * Value sent on confirm; it starts as the first item's name and then follows the picker.
     */
    private String choose;


    @Override
    protected int getLayoutResId() {
        return R.layout.common_my_money_take_bank_info_choose;
    }

    /**
     * The whole list is stored as the only element of an outer ArrayList, so initData takes
     * element 0 and casts it back to the list type that the tag implies.
     */
    public static Intent createIntent(Context context, String type, List list) {
        Intent intent = new Intent(context, MoneyTakeBankInfoChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ArrayList arrayList = new ArrayList();
        arrayList.add(list);
        bundle.putParcelableArrayList("arrayList", arrayList);
        intent.putExtras(bundle);
        return intent;
    }

    @Bind(R.id.take_money_choose)
    TextView mChoose;

    @Bind(R.id.take_money_confirm)
    TextView mConfirm;

    @Bind(R.id.take_money_cancel)
    TextView mCancel;

    @Bind(R.id.take_money_bank_info)
    PickerView mBankInfo;

    @Override
    public void initView() {
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        List<BankName> bankNameList;
        List<BankAddressInfo> bankAddressInfoList;
        // Without extras or a type, nothing is filled and choose stays null, so confirm does
        // nothing.
        if (bundle != null && bundle.getString("type") != null) {
            type = bundle.getString("type");
            if (type.equals("bankname")) {
                mChoose.setText(R.string.take_money_bank_info_bankname);

                if (bundle.getParcelableArrayList("arrayList") != null) {
                    bankNameList = (List<BankName>) bundle.getParcelableArrayList("arrayList").get(0);
                    List<String> bankNames = new ArrayList<String>();
                    for (int i = 0; i < bankNameList.size(); i++) {
                        bankNames.add(bankNameList.get(i).getName());
                    }
                    mBankInfo.setData(bankNames);
                    // Preselecting index 0 assumes a non-empty list; the province and city callers
                    // only open this screen when their list has entries.
                    mBankInfo.setSelected(bankNames.get(0));
                    choose = bankNameList.get(0).getName();
                } else {
                    showMsg(R.string.msg_http_error);
                }
            } else if (type.equals("chooseprovince") || type.equals("choosecity")) {
                // Provinces and cities share one title string.
                mChoose.setText(R.string.take_money_bank_info_province);

                if (bundle.getParcelableArrayList("arrayList") != null) {
                    bankAddressInfoList = (List<BankAddressInfo>) bundle.getParcelableArrayList("arrayList").get(0);
                    List<String> areaNames = new ArrayList<String>();
                    for (int i = 0; i < bankAddressInfoList.size(); i++) {
                        areaNames.add(bankAddressInfoList.get(i).getName());
                    }
                    mBankInfo.setData(areaNames);
                    mBankInfo.setSelected(areaNames.get(0));
                    choose = bankAddressInfoList.get(0).getName();
                } else {
                    showMsg(R.string.msg_http_error);
                }
            } else {
                // An unknown tag closes the screen at once.
                LogUtils.d("type" + type);
                finish();
                showMsg(R.string.msg_action_failed);
            }
        }
        mBankInfo.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                LogUtils.d("chooseText:" + text);
                if (!TextUtils.isEmpty(text)) {
                    // Keeps the text before the first '(': "Name(extra)" gives "Name", and text
                    // without '(' is kept whole. Empty text leaves the previous choice in place.
                    String[] splits = text.split("\\(");
                    choose = splits[0];
                    LogUtils.d("choose:" + choose);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.take_money_cancel:
                // Closing without posting leaves the calling form unchanged.
                finish();
                break;
            case R.id.take_money_confirm:
                // An empty or missing choice keeps the screen open. Otherwise the event carries
                // the same tag as type, and the screen finishes.
                if (choose != null && !choose.equals("")) {
                    if (type.equals("bankname")) {
                        EventBus.getDefault().post(new BankInfoChooseEvent("bankname", choose));
                    } else if (type.equals("chooseprovince")) {
                        EventBus.getDefault().post(new BankInfoChooseEvent("chooseprovince", choose));
                    } else if (type.equals("choosecity")) {
                        EventBus.getDefault().post(new BankInfoChooseEvent("choosecity", choose));
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
