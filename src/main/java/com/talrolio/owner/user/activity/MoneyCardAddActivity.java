/*
 * Screen where the user enters holder name, ID number, card number, phone and SMS code to add a
 * bank card or change the current one. initView reads the requested type and the MoneyPackage,
 * fetching the package from the server when none was passed, while initData fetches the server's
 * RSA public key. On submit the form is checked and the card and ID numbers are AES-encrypted with
 * a fresh random key, which is itself RSA-encrypted with that public key. The request is then
 * sent, and on success the package is updated and posted on EventBus before moving on by type. The
 * fields of addCardDTO are filled step by step by setTypeData, getVcode and isValidateForm.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.AESUtils;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.RSAUtils;
import com.talrolio.owner.common.utils.TimeCountDown;
import com.talrolio.owner.common.utils.ValidateUtils;
import com.talrolio.owner.user.dto.AddCardDTO;
import com.talrolio.owner.user.entity.AddCardResult;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.entity.RSAResult;

import de.greenrobot.event.EventBus;

import java.math.BigInteger;
import java.security.SecureRandom;

public class MoneyCardAddActivity extends BaseTitleActivity {
    /**
     * Intent extra key whose value is one of the three codes below; it picks the title and which
     * screen follows a successful add.
     */
    public static final String TYPE = "type";
    public static final int ADDCARD = 1001;
    public static final int CUTCARD = 1002;
    public static final int TAKEMONEY = 1003;

    @Bind(R.id.user_card_name)
    EditText mUserCardName;
    @Bind(R.id.user_card_idcard)
    EditText mUserCardIDCard;
    @Bind(R.id.user_card_code)
    EditText mUserCardCode;
    @Bind(R.id.user_card_phone)
    EditText mUserCardPhone;
    @Bind(R.id.user_card_sms_validate)
    EditText mUserCardSmsValidate;
    @Bind(R.id.user_card_getvcode)
    TextView mUserCardGetVcode;
    @Bind(R.id.user_card_list)
    TextView mUserCardList;
    @Bind(R.id.user_card_protocol)
    TextView mUserCardProtocol;
    @Bind(R.id.user_card_add)
    Button mUserCardAdd;

    /**
     * Created in initData around the get-code view and started after each code request.
     */
    private TimeCountDown mTimeCountDown;
    private int type;

    /**
     * Stays null until getRSA answers with status 0; isValidateForm uses it to encrypt the AES
     * key.
     */
    private String publickey;
    /**
     * Request body shared by the whole flow and never replaced, so values from earlier steps carry
     * over into the submit.
     */
    private AddCardDTO addCardDTO = new AddCardDTO();
    /**
     * Comes from the intent or from getMoneyPackageInfo; it stays null if that call returns a
     * nonzero status.
     */
    private MoneyPackage moneyPackage;

    /**
     * moneyPackage may be null; initView then loads it from the server instead of reading it from
     * the bundle.
     */
    public static Intent createIntent(Context context, int type, MoneyPackage moneyPackage) {
        Intent intent = new Intent(context, MoneyCardAddActivity.class);
        intent.putExtra(TYPE, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_add_card;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra counts as ADDCARD.
        type = intent.getIntExtra(TYPE, ADDCARD);
        if (intent != null) {
            // TAKEMONEY uses the same add-card title; CUTCARD and any other value get the
            // change-card title.
            if (type == ADDCARD || type == TAKEMONEY) {
                setTitleText("添加银行卡");
            } else {
                setTitleText("换卡");
            }
        } else {
            finish();
            showMsg(R.string.msg_action_failed);
        }
        Bundle bundle = intent.getExtras();
        // Either path ends in setTypeData, which fills in the bank id and request type.
        if (bundle == null || bundle.getSerializable("moneyPackage") == null) {
            getData();
        } else {
            moneyPackage = (MoneyPackage) bundle.getSerializable("moneyPackage");
            setTypeData();
        }

        // The activity is the listener for all four views, and onClick dispatches on the view id.
        mUserCardGetVcode.setOnClickListener(this);
        mUserCardList.setOnClickListener(this);
        mUserCardProtocol.setOnClickListener(this);
        mUserCardAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The key is requested as the screen opens so it is ready by submit time; if the request
        // fails the screen closes.
        getPublicKey();
        mTimeCountDown = new TimeCountDown(mUserCardGetVcode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_card_getvcode:
                getVcode();
                break;
            case R.id.user_card_list:
                startActivity(BankListActivity.createIntent(this));
                break;
            case R.id.user_card_protocol:
                startActivity(MoneyRuleActivity.createIntent(this, "protocol"));
                break;
            case R.id.user_card_add:
                addCard();
                break;
        }
    }

    private void getPublicKey() {
        showDialogLoading();
        UserApiClient.getRSA(this, new CallBack<RSAResult>() {
            @Override
            public void onSuccess(RSAResult result) {
                hideDialogLoading();
                // A nonzero status leaves publickey unchanged and shows nothing.
                if (result.getStatus() == 0) {
                    publickey = result.getKey();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                // Without a key the AES key cannot be encrypted, so the screen is closed.
                finish();
                showMsg(R.string.msg_card_getkey_failed);
            }
        });
    }

    private void getData() {
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this, new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult result) {
                hideDialogLoading();
                // As with the key, a nonzero status does nothing, so setTypeData is not called.
                if (result.getStatus() == 0) {
                    moneyPackage = result.getResultData();
                    setTypeData();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                finish();
                showMsg("网络不畅");
            }
        });
    }

    /**
     * Needs moneyPackage to be non-null. A package with hasBank 1 makes a change request: type 2
     * carrying its bank_id. Otherwise the request is type 1 with no bank_id.
     */
    protected void setTypeData() {
        if (moneyPackage.getHasBank() == 1) {
            addCardDTO.setBank_id(moneyPackage.getBankId());
            addCardDTO.setType(2);
        } else {
            addCardDTO.setType(1);
        }
    }

    private void getVcode() {
        // The trimmed phone must pass ValidateUtils.isMobile before any code is requested;
        // otherwise only the hint is shown.
        if (ValidateUtils.isMobile(mUserCardPhone.getText().toString().trim())) {
            addCardDTO.setCard_phone(mUserCardPhone.getText().toString().trim());
            VcodeDTO vcodeDTO = new VcodeDTO();
            vcodeDTO.setPhoneNumber(addCardDTO.getCard_phone());
            // The same type 2 is copied into sms_type so the add request names the kind of code it
            // carries.
            vcodeDTO.setType(2);
            addCardDTO.setSms_type(vcodeDTO.getType());
            // The response is ignored; the empty onSuccess does nothing.
            UserApiClient.getVcode(this, vcodeDTO, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                }
            });
            // The countdown starts as soon as the request is sent, without waiting for its result.
            mTimeCountDown.start();
        } else {
            showMsg(R.string.user_card_phone_hint);
        }
    }

    /**
     * Submits only when isValidateForm returns true; a false result has already shown its hint.
     */
    private void addCard() {
        if (isValidateForm()) {
            add();
        }
    }

    /**
     * Fills addCardDTO and checks fields in order: name, card number, ID number, phone, SMS code.
     * It stops at the first empty field with that field's hint, and fields filled before that
     * point stay in the DTO.
     */
    private boolean isValidateForm() {
        // Card data is AES-encrypted with this random key; the key itself is sent RSA-encrypted
        String key = new BigInteger(128, new SecureRandom()).toString();
        addCardDTO.setCard_name(mUserCardName.getText().toString().trim());
        addCardDTO.setCard_phone(mUserCardPhone.getText().toString().trim());
        // The SMS code is stored untrimmed, unlike the other fields.
        addCardDTO.setSms_validate(mUserCardSmsValidate.getText().toString());
        if (TextUtils.isEmpty(addCardDTO.getCard_name())) {
            showMsg(R.string.user_card_name_hint);
            return false;
        }
        if (TextUtils.isEmpty(mUserCardCode.getText().toString().trim())) {
            showMsg(R.string.user_card_code_hint);
            return false;
        } else {
            try {
                // An encryption exception is only printed, and validation goes on to the next
                // field.
                addCardDTO.setCard_code_aes(AESUtils.encrypt(key, mUserCardCode.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(mUserCardIDCard.getText().toString().trim())) {
            showMsg(R.string.user_card_idcode_hint);
            return false;
        } else {
            try {
                addCardDTO.setIdcard_code_aes(AESUtils.encrypt(key, mUserCardIDCard.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The phone is read again from the field here, so the number submitted is whatever the
        // field holds now, even if it changed after the code was requested.
        if (TextUtils.isEmpty(addCardDTO.getCard_phone())) {
            showMsg(R.string.user_card_phone_hint);
            return false;
        } else if (TextUtils.isEmpty(addCardDTO.getSms_validate())) {
            showMsg(R.string.sms_validate_hint);
            return false;
        }
        try {
            // Runs last, only once every field is present, so the RSA step is done just for a form
            // that will be sent.
            addCardDTO.setAes(RSAUtils.encryptByPublicKey(key, publickey));
            LogUtils.d("public: "+addCardDTO.getAes());
            LogUtils.d("public: "+publickey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sends addCardDTO; on an error it only shows a failure message and keeps the screen open.
     */
    private void add() {
        showDialogLoading();
        UserApiClient.addCard(this, addCardDTO, new CallBack<AddCardResult>() {
            @Override
            public void onSuccess(AddCardResult result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    // Rewrites the local package to describe the new card. The name comes from the
                    // field; the bank id, card code and ID code come from the response; bank name
                    // and address are blanked. The package is then posted on EventBus for
                    // subscribers.
                    if (moneyPackage != null) {
                        moneyPackage.setHasBank(1);
                        moneyPackage.setFirstOne(1);
                        moneyPackage.setBankName("");
                        moneyPackage.setBankAddress("");
                        moneyPackage.setBankId(result.getResultData().getBankId());
                        moneyPackage.setCardName(mUserCardName.getText().toString().trim());
                        moneyPackage.setBankCode(result.getResultData().getCardCode());
                        moneyPackage.setIdcardCode(result.getResultData().getIdcardCode());
                        EventBus.getDefault().post(moneyPackage);
                    }
                    // Runs on status 0 even when moneyPackage is null.
                    setAction();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                showMsg(R.string.msg_card_add_failed);
            }
        });
    }

    /**
     * TAKEMONEY opens MoneyTakeActivity and ADDCARD opens MoneyCardActivity, both with the updated
     * package; any other type just closes. The success message is shown in every case.
     */
    protected void setAction() {
        if (type == TAKEMONEY) {
            startActivity(MoneyTakeActivity.createIntent(this, moneyPackage));
            finish();
        } else if (type == ADDCARD) {
            startActivity(MoneyCardActivity.createIntent(this, moneyPackage));
            finish();
        } else {
            finish();
        }
        showMsg(R.string.msg_card_add_success);
    }
}
