/*
 * Collects the bank details for a withdrawal (bank name, province, city and branch address),
 * stores them in a TakeMoneyDTO, and copies the name and address into a MoneyPackage. initData
 * reads both objects from the launching intent and fetches the package from the server when it is
 * absent. Tapping a field loads the needed list through UserApiClient and opens
 * MoneyTakeBankInfoChooseActivity with a type tag. That screen posts the pick back as a
 * BankInfoChooseEvent, which onEventMainThread writes into the objects and labels. Cities depend
 * on the province already chosen, and the next button passes both objects to
 * MoneyTakeCheckActivity once isValidateForm passes.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.BankAddressInfo;
import com.talrolio.owner.common.entity.BankAddressInfoResult;
import com.talrolio.owner.common.entity.BankName;
import com.talrolio.owner.common.entity.BankNameResult;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.eventbus.BankInfoChooseEvent;
import com.talrolio.owner.user.eventbus.CardFinishEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写银行卡信息
 */
public class MoneyTakeBankInfoActivity extends BaseTitleActivity {
    /**
     * Holds the chosen bank name, province, city and address; filled by the choose events and by
     * isValidateForm.
     */
    private TakeMoneyDTO takeMoneyDTO;
    /**
     * Wallet data passed on to the check screen; it comes from the intent or from getData, and
     * gets the bank name and address copied in when present.
     */
    private MoneyPackage moneyPackage;
    /**
     * Bank names with duplicates merged; rebuilt on each successful bank-name request.
     */
    private List<BankName> bankNameList;
    /**
     * Province and city entries from one request, cached across taps: null means not loaded, and
     * an empty list means a request is in flight.
     */
    private List<BankAddressInfo> bankAddressInfoList;


    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_take_bank_info;
    }

    /**
     * Both objects travel as Serializable extras under the keys that initData reads back.
     */
    public static Intent createIntent(Context context, MoneyPackage moneyPackage, TakeMoneyDTO takeMoneyDTO) {
        Intent intent = new Intent(context, MoneyTakeBankInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        bundle.putSerializable("takeMoneyDTO", takeMoneyDTO);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void initView() {
        setTitleText("填写银行卡信息");
    }

    @Bind(R.id.take_money_bank_name_layout)
    LinearLayout mBankNameLayout;

    @Bind(R.id.take_money_bank_name)
    TextView mBankName;

    @Bind(R.id.take_money_bank_province_layout)
    LinearLayout mBankProvinceLayout;

    @Bind(R.id.take_money_bank_province)
    TextView mBankProvince;

    @Bind(R.id.take_money_bank_city_layout)
    LinearLayout mBankCityLayout;

    @Bind(R.id.take_money_bank_city)
    TextView mBankCity;

    @Bind(R.id.take_money_bank_address)
    TextView mBankAddress;

    @Bind(R.id.take_money_bank_next)
    Button mBankNext;

    @Override
    public void initData() {
        mBankNameLayout.setOnClickListener(this);
        mBankProvinceLayout.setOnClickListener(this);
        mBankCityLayout.setOnClickListener(this);
        mBankNext.setOnClickListener(this);

        // The DTO is required; without it only a failure message is shown. The package is optional
        // and is loaded with getData when the intent lacks it.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.getSerializable("takeMoneyDTO") != null) {
            // getSerializableExtra reads the same extras that the bundle holds.
            takeMoneyDTO = (TakeMoneyDTO) intent.getSerializableExtra("takeMoneyDTO");
            if (bundle.getSerializable("moneyPackage") != null) {
                moneyPackage = (MoneyPackage) bundle.getSerializable("moneyPackage");
            } else {
                getData();
            }
        } else {
            showMsg(R.string.msg_action_failed);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.take_money_bank_name_layout:
                getBankName();
                break;
            case R.id.take_money_bank_province_layout:
                // 0 asks getBankAddressInfo for the province list; 1 asks for the cities of the
                // chosen province.
                getBankAddressInfo(0);
                break;
            case R.id.take_money_bank_city_layout:
                // Cities are filtered by the province name held in the DTO, so a province has to
                // be picked first.
                if (TextUtils.isEmpty(takeMoneyDTO.getProvince())) {
                    showMsg(R.string.msg_bank_province_failed);
                } else {
                    getBankAddressInfo(1);
                }
                break;
            case R.id.take_money_bank_next:
                if (isValidateForm()) {
                    // getData runs asynchronously, so moneyPackage can still be null here if it
                    // has not returned or has failed.
                    startActivity(MoneyTakeCheckActivity.createIntent(this, moneyPackage, takeMoneyDTO));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取钱包数据
     */
    private void getData() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult result) {
                hideDialogLoading();
                // The wallet is stored only when the status is 0. Any other status just closes the
                // loading dialog, with no message.
                if (result.getStatus() == 0) {
                    moneyPackage = result.getResultData();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(R.string.msg_http_busy);
            }
        });
    }

    /**
     * 获取银行卡名
     */
    private void getBankName() {
        showDialogLoading();
        UserApiClient.getBankName(this, new CallBack<BankNameResult>() {
            @Override
            public void onSuccess(BankNameResult result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    List<BankName> list = result.getResultData();
                    if (list != null && list.size() > 0) {
                        // A fresh list for each response, so names from an earlier tap do not pile
                        // up.
                        bankNameList = new ArrayList<BankName>();
                        bankNameList.clear();
                        // Keeps the first entry of each bank name, in response order. Example:
                        // A(t1), B(t2), A(t3) yields A then B; at i = 2 the inner scan finds A
                        // already kept and skips it.
                        for (int i = 0; i < list.size(); i++) {
                            BankName backName = list.get(i);
                            String backNameName = backName.getName();
                            String backNameType = backName.getType();
                            // 已添加过同名银行则跳过
                            boolean isShown = false;
                            for (int j = 0; j < bankNameList.size(); j++) {
                                BankName showBackNmae = bankNameList.get(j);
                                String showBankNmaeName = showBackNmae.getName();
                                if (showBankNmaeName.equals(backNameName)) {
                                    isShown = true;
                                    break;
                                }
                            }
                            if (isShown) {
                                continue;
                            }

                            // Scans the later entries with the same name and joins their types
                            // onto this one's with '、'. For A(t1) and A(t3), backNameType becomes
                            // "t1、t3".
                            for (int j = i + 1; j < list.size(); j++) {
                                BankName backName2 = list.get(j);
                                String backNameName2 = backName2.getName();
                                String backNameType2 = backName2.getType();
                                if (backNameName.equals(backNameName2)){
                                    backNameType=backNameType + "、" + backNameType2;
                                }
                            }
                            backName.setType(backNameType);
                            backName.setType("");
                            bankNameList.add(backName);
                        }
                    }
                    // Opens the chooser for every status-0 response, tagged "bankname" so the pick
                    // returns to the bank-name branch of onEventMainThread.
                    startActivity(MoneyTakeBankInfoChooseActivity.createIntent(MoneyTakeBankInfoActivity.this, "bankname", bankNameList));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(R.string.msg_http_busy);
            }
        });
    }

    /**
     * 获取地址信息
     */
    private void getBankAddressInfo(final int type) {
        // A non-null list, whether loaded or still loading, skips the request; type selects which
        // level is extracted.
        if (bankAddressInfoList != null) {
            if (type == 0) {
                getBankProvince();
            } else {
                getBankCity();
            }
        } else {
            // Set before the request starts, so later calls take the cached branch instead of
            // fetching again; a failed request clears it, so the next tap fetches again.
            bankAddressInfoList = new ArrayList<BankAddressInfo>();
            showDialogLoading();
            UserApiClient.getBankAddressInfo(this, new CallBack<BankAddressInfoResult>() {
                @Override
                public void onSuccess(BankAddressInfoResult result) {
                    hideDialogLoading();
                    if (result.getStatus() == 0) {
                        // Replaces the empty placeholder with the server list and continues to the
                        // picker that was asked for.
                        bankAddressInfoList = result.getResultData();
                        if (type == 0) {
                            getBankProvince();
                        } else {
                            getBankCity();
                        }
                    } else {
                        // Resetting to null on a non-zero status lets the next tap fetch again; no
                        // message is shown in this case.
                        bankAddressInfoList = null;
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    super.onError(errorCode, msg);
                    bankAddressInfoList = null;
                    hideDialogLoading();
                    showMsg(R.string.msg_http_busy);
                }
            });
        }
    }

    /**
     * 获取银行卡省份
     */
    private void getBankProvince() {
        // Top-level entries, those with parentId 0, are taken as the provinces.
        List<BankAddressInfo> provinceList = new ArrayList<BankAddressInfo>();
        for (int i = 0; i < bankAddressInfoList.size(); i++) {
            if (bankAddressInfoList.get(i).getParentId() == 0) {
                provinceList.add(bankAddressInfoList.get(i));
            }
        }
        // An empty result shows an error instead of opening an empty picker. This also covers a
        // tap while the placeholder list is still loading.
        if (provinceList.size() > 0) {
            startActivity(MoneyTakeBankInfoChooseActivity.createIntent(MoneyTakeBankInfoActivity.this, "chooseprovince", provinceList));
        } else {
            showMsg(R.string.msg_http_error);
        }
    }

    /**
     * 获取银行卡城市
     */
    private void getBankCity() {
        // For each entry whose name matches the chosen province, collects every entry whose
        // parentId equals that entry's areaId. Example: province "P" with areaId 12 yields all
        // entries with parentId 12. If several entries share the province name, the children of
        // each are added.
        List<BankAddressInfo> cityList = new ArrayList<BankAddressInfo>();
        for (int i = 0; i < bankAddressInfoList.size(); i++) {
            if (bankAddressInfoList.get(i).getName().equals(takeMoneyDTO.getProvince())) {
                for (int j = 0; j < bankAddressInfoList.size(); j++) {
                    if (bankAddressInfoList.get(i).getAreaId() == bankAddressInfoList.get(j).getParentId()) {
                        cityList.add(bankAddressInfoList.get(j));
                    }
                }
            }
        }
        if (cityList.size() > 0) {
            startActivity(MoneyTakeBankInfoChooseActivity.createIntent(MoneyTakeBankInfoActivity.this, "choosecity", cityList));
        } else {
            showMsg(R.string.msg_http_error);
        }
    }

    /**
     * 表单校验
     */
    public boolean isValidateForm() {
        // Checks run in a fixed order: bank name, province, city, then address. Only the first
        // empty one is reported, and the result is true only when all four are set. The first
        // three are set only by choose events; the address comes from the text field.
        boolean isValid = false;
        // The address is copied into both objects (the package when there is one) before the
        // checks, so it is stored even when validation fails.
        takeMoneyDTO.setBankAddress(mBankAddress.getText().toString().trim());
        if (moneyPackage != null) {
            moneyPackage.setBankAddress(mBankAddress.getText().toString().trim());
        }
        if (TextUtils.isEmpty(takeMoneyDTO.getBankName())) {
            showMsg(R.string.msg_bank_name_failed);
        } else if (TextUtils.isEmpty(takeMoneyDTO.getProvince())) {
            showMsg(R.string.msg_bank_province_failed);
        } else if (TextUtils.isEmpty(takeMoneyDTO.getCity())) {
            showMsg(R.string.msg_bank_city_failed);
        } else if (TextUtils.isEmpty(takeMoneyDTO.getBankAddress())) {
            showMsg(R.string.take_money_bank_address_hint);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 选择结果
     */
    public void onEventMainThread(BankInfoChooseEvent event) {
        // EventBus calls methods of this name on the main thread for each posted event of the
        // parameter type while this activity is registered. The tag equals the type the chooser
        // was opened with.
        if (event.getType().equals("bankname")) {
            takeMoneyDTO.setBankName(event.getBankInfo());
            if (moneyPackage != null) {
                // Only the bank name is copied into the package; province and city stay in the
                // DTO.
                moneyPackage.setBankName(event.getBankInfo());
            }
            mBankName.setText(event.getBankInfo());
        } else if (event.getType().equals("chooseprovince")) {
            takeMoneyDTO.setProvince(event.getBankInfo());
            mBankProvince.setText(event.getBankInfo());
            // A city of the province chosen before is picked again.
            takeMoneyDTO.setCity(null);
            mBankCity.setText("");
        } else if (event.getType().equals("choosecity")) {
            takeMoneyDTO.setCity(event.getBankInfo());
            mBankCity.setText(event.getBankInfo());
        }
    }

    /**
     * flag 为 0 时关闭页面
     */
    public void onEventMainThread(CardFinishEvent event) {
        // Only flag 0 closes this screen; other flags are ignored.
        if (event.getFlag() == 0) {
            finish();
        }
    }


}
