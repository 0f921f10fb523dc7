/*
 * Edits one profile value in a single text field and saves it to the server. createIntent puts the
 * field type and the current value into the intent, and onCreate reads them back. initData fills
 * the field and sets the visibility of the clear button. Save trims the text into content, rejects
 * an empty value, and sends type and content in a MemberEditDTO. On success it updates the stored
 * name, posts MineChangedEvent and closes the screen. Only type 1, the name, has hints, messages
 * and local storage handling.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.dto.MemberEditDTO;
import com.talrolio.owner.user.eventbus.MineChangedEvent;

import de.greenrobot.event.EventBus;

/**
 * 描述：个人信息单行编辑页面
 */
public class SingleLineEditActivity extends BaseTitleActivity implements TextWatcher {

    @Bind(R.id.user_enter_info_x)
    EditText mEditText;     // 输入框

    @Bind(R.id.user_profile_cancel)
    TextView mDelete;           // 清空按钮

    @Bind(R.id.user_profile_save)
    Button mSave;           // 保存按钮

    private MemberEditDTO mParams;

    /**
     * The three extras here are the ones onCreate reads back. The type selects which field is
     * edited, and 1 means the name.
     */
    public static Intent createIntent(Context context, int type, String title, String content) {
        Intent intent = new Intent(context, SingleLineEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        return intent;
    }

    //页面的类别
    private int type;

    private String title;

    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so type and content are already set for any
        // setup the base class performs there. A missing type defaults to 0, which has no case
        // below.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mDelete.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mEditText.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        switch (type) {
            case 1: // 姓名
                mEditText.setHint(R.string.user_name_tips);
                setTitleText(R.string.user_name);
                break;
        }
        // A non-empty value is shown with the cursor moved to its end, and the clear button is
        // shown only when there is text.
        if (TextUtils.isEmpty(content)) {
            mEditText.setText("");
            mDelete.setVisibility(View.GONE);
        } else {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
            mDelete.setVisibility(View.VISIBLE);
        }
        mEditText.addTextChangedListener(this);
        mParams = new MemberEditDTO();
    }

    /**
     * 保存个人信息到服务器
     */
    private void saveUserInfo() {
        showDialogLoading();
        // A fresh request is built from type and the trimmed content that onClick just stored.
        mParams = new MemberEditDTO();
        mParams.setParamType(type);
        mParams.setParam(content);

        UserApiClient.changeUserInfos(this, mParams, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // On status 0 the stored user name is updated for type 1, and the event tells
                // listeners the name changed before the screen closes. A non-zero status only
                // hides the loading dialog, with no message.
                if (result.getStatus() == 0) {
                    MineChangedEvent event = new MineChangedEvent();
                    switch (type) {
                        case 1: // 姓名
                            PrefUtils.getInstance(SingleLineEditActivity.this).setUserName(content);
                            event.setIsNameChanged(true);
                            break;
                    }
                    EventBus.getDefault().post(event);
                    finish();
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_profile_cancel:
                mEditText.setText(""); // 清空信息
                break;
            case R.id.user_profile_save:
                // The trimmed text replaces content, so a value of only spaces counts as empty and
                // is never sent.
                content = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    switch (type) {
                        case 1: // 姓名
                            showMsg("姓名不能为空");
                            break;
                    }
                    // An empty value never reaches the server. Only type 1 shows a message; other
                    // types return silently.
                    return;
                }
                saveUserInfo();
                break;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_single_line_edit_activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The local content shadows the field, so the text typed here does not change what will be
        // saved until save is clicked.
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
            mDelete.setVisibility(View.GONE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
