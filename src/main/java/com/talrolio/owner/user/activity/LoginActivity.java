/*
 * Runs the login screen: it keeps the clear-mobile icon in step with the mobile field, checks that
 * mobile and password are filled in, hashes the password with MD5 and sends both through
 * UserApiClient.login. A reply with status 0 saves the returned account details to PrefUtils,
 * marks the user as logged in and replaces this screen with HomeActivity. Any other status shows
 * the server message. strMobile is refreshed by the listeners and read during validation, and
 * strPassword holds the hash only after validation passes, so login must follow a successful
 * isValidateForm.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseActivity;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.dto.LoginDTO;
import com.talrolio.owner.user.dto.LoginResult;
import com.talrolio.owner.user.utils.MD5;

public class LoginActivity extends BaseActivity implements TextWatcher {

    /**
     * Created in initData and filled on each attempt, so login relies on initData having run
     * first.
     */
    private LoginDTO mParamsDTO;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;// 退出的时间

    @Bind(R.id.user_login_mobile)
    EditText mMobile;
    @Bind(R.id.user_login_mobile_delete)
    ImageView mMobileDelete;
    @Bind(R.id.user_login_passwd)
    EditText mPasswd;
    @Bind(R.id.user_login)
    Button mLogin;
    @Bind(R.id.user_login_free_register)
    TextView mFreeRegister;
    @Bind(R.id.user_login_forget_password)
    TextView mForgetPassword;

    /**
     * Mirror of the mobile field's untrimmed text, refreshed on every text change and focus
     * change.
     */
    private String strMobile;
    private String strPassword;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    public static Intent createIntent(Context context, int flags) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(flags);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_login_activity;
    }

    @Override
    public void initView() {
        // Both fields report to the activity's own onTextChanged, which in either case looks only
        // at the mobile text.
        mMobile.addTextChangedListener(this);
        mPasswd.addTextChangedListener(this);
        mMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                strMobile = mMobile.getText().toString();

                // The delete icon is GONE whenever the field loses focus, even if it holds text,
                // and it shows again on focus if text remains.
                if (hasFocus && !TextUtils.isEmpty(strMobile)) {
                    mMobileDelete.setVisibility(View.VISIBLE);
                } else {
                    mMobileDelete.setVisibility(View.GONE);
                }
            }
        });

        mMobileDelete.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);
        mFreeRegister.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mParamsDTO = new LoginDTO();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_login_mobile_delete:
                mMobile.setText("");
                break;

            case R.id.user_login:
                if (isValidateForm()) {
                    login();
                }

                break;
            case R.id.user_login_free_register:
                startActivity(RegisterActivity.createIntent(this));
                break;
            case R.id.user_login_forget_password:
                startActivity(ForgetPasswordActivity.createIntent(this));
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        strMobile = mMobile.getText().toString();
        if (TextUtils.isEmpty(strMobile)) {
            // INVISIBLE here, unlike GONE in the focus listener, keeps the icon's space in the
            // layout while the field is empty.
            mMobileDelete.setVisibility(View.INVISIBLE);
        } else {
            mMobileDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录时验证提示
     */
    private boolean isValidateForm() {
        boolean result = false;
        strPassword = mPasswd.getText().toString().trim();

        // Reads strMobile as the listeners last set it instead of rereading the field. The mobile
        // is checked first, so only one message shows at a time.
        if (TextUtils.isEmpty(strMobile)) {
            showMsg(R.string.regiter_phonenumberisnull);
        } else if (TextUtils.isEmpty(strPassword)) {
            showMsg(R.string.register_passwordisnull);
        } else {
            // The plain password is replaced by its hash here, so only the hash reaches the
            // request.
            strPassword = MD5.getMd5(strPassword);
            result = true;
        }
        return result;
    }

    private void login() {
        showDialogLoading();
        mParamsDTO.setAccount(strMobile);
        mParamsDTO.setPassword(strPassword);

        UserApiClient.login(this, mParamsDTO, new CallBack<LoginResult>() {

            @Override
            public void onSuccess(LoginResult data) {
                hideDialogLoading();
                // Status 0 marks success. Any other value is shown through getMsg, and the screen
                // stays open.
                if (data.getStatus() == 0) {
                    PrefUtils.getInstance(LoginActivity.this).setAlias(data.getData().getAlias());
                    PrefUtils.getInstance(LoginActivity.this).setTag(data.getData().getTag());
                    PrefUtils.getInstance(LoginActivity.this).setToken(data.getData().getToken());

                    PrefUtils.getInstance(LoginActivity.this).setPhone(data.getData().getPhoneNumber());
                    PrefUtils.getInstance(LoginActivity.this).setUserName(data.getData().getUserName());
                    PrefUtils.getInstance(LoginActivity.this).setSelfInviteCode(data.getData().getSelfInviteCode());
                    LogUtils.d("userName:"+data.getData().getUserName()+"---phoneNumber:"+data.getData().getPhoneNumber());
                    // The logged-in flag is written after all the account fields are stored.
                    PrefUtils.getInstance(LoginActivity.this).setIsLogin(true);//设置已登录

                    startActivity(HomeActivity.createIntent(LoginActivity.this));
                    finish();
                } else {
                    showMsg(data.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Apart from passing the error to super, this only hides the loading dialog, so
                // the form keeps its input for another try.
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    /**
     * 点击两次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms after a toast at 9,000 ms gives 1,000, which is not
            // over 2000, so the screen finishes. A press at 12,000 ms gives 3,000, shows the toast
            // again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, R.string.touchagin_exit, Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed here, so super never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBarColor() {

    }
}
