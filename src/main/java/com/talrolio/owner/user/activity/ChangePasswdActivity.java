/*
 * Lets the user change the login password. The save button validates the old, new and repeated
 * password fields, then sends MD5 hashes of the old and new values to the server. On a zero status
 * it posts an ExitAppEvent, opens the login screen and finishes the activities held in
 * allActivity, so the user must sign in again. Errors hide the loading dialog and fall through to
 * the callback's default handling.
 */
package com.talrolio.owner.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.eventbus.ExitAppEvent;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.user.dto.PasswordDTO;
import com.talrolio.owner.user.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 修改登录密码：Activity
 */
public class ChangePasswdActivity extends BaseTitleActivity {
    @Bind(R.id.user_enter_info_oldpasswd)
    EditText mUserEnterInfoOldpasswd;
    @Bind(R.id.user_enter_info_newpasswd)
    EditText mUserEnterInfoNewpasswd;
    @Bind(R.id.user_ensure_info_newpasswd)
    EditText mUserEnsureInfoNewpasswd;
    @Bind(R.id.user_save)
    Button mUserSave;
    /**
     * Created in initView holding only this activity; the success path finishes each entry.
     */
    private List<Activity> allActivity;


    @Override
    public void onClick(View v) {
        // The base class handles the click before any validation runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_save:
                // Checks run in a fixed order and stop at the first failure with one toast: old
                // empty, new equal to old, new empty, repeat empty, repeat different. For example,
                // old abc and new abc gives the cannot-reuse message; old abc, new xyz and repeat
                // xy gives the mismatch message and sends no request.
                if (mUserEnterInfoOldpasswd.getText().toString() != null
                        && mUserEnterInfoOldpasswd.getText().length() != 0) {
                    if (mUserEnterInfoOldpasswd.getText().toString()
                            .equals(mUserEnterInfoNewpasswd.getText().toString())) {
                        ToastUtils.showShort(this, "不能输入原密码");
                    } else if (mUserEnterInfoNewpasswd.getText().toString() != null
                            && mUserEnterInfoNewpasswd.getText().length() != 0) {
                        if (mUserEnsureInfoNewpasswd.getText().toString() != null
                                && mUserEnsureInfoNewpasswd.getText().length() != 0) {
                            if (mUserEnterInfoNewpasswd.getText().toString()
                                    .equals(mUserEnsureInfoNewpasswd.getText().toString())) {
                                getSave();
                            } else {
                                ToastUtils.showShort(this, "密码前后输入不一致");
                            }
                        } else {
                            ToastUtils.showShort(this, "请再次输入新密码");
                        }
                    } else {
                        ToastUtils.showShort(this, "请输入新密码");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入原密码");
                }
                break;
            default:
                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePasswdActivity.class);
    }

    /**
     * 改变密码
     */
    private void getSave() {
        // The loading dialog shown here is hidden at the start of both callbacks, so every outcome
        // of the request closes it.
        showDialogLoading();
        PasswordDTO params = new PasswordDTO();
        // Only MD5 hashes of the trimmed text are put into PasswordDTO; the plain passwords are
        // not set on it.
        params.setOldPwd(MD5.getMd5(mUserEnterInfoOldpasswd.getText().toString().trim()));
        params.setNewPwd(MD5.getMd5(mUserEnterInfoNewpasswd.getText().toString().trim()));
        UserApiClient.getChangePwd(this, params, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                // A non-zero status hides the dialog but leaves the screen open, with no message
                // from this code.
                if (result.getStatus() == 0) {
                    showMsg("修改成功");
                    // Posts ExitAppEvent(true) on the default EventBus first, then starts
                    // LoginActivity from the application context, then walks allActivity to finish
                    // this screen.
                    EventBus.getDefault().post(new ExitAppEvent(true));
                    startActivity(LoginActivity.createIntent(getApplicationContext()));
                    for (int i = 0; i < allActivity.size(); i++) {
                        Activity activity = allActivity.get(i);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                // Default CallBack error handling runs only after the dialog is hidden.
                super.onError(errorCode, msg);
            }

        });

    }

    @Override
    protected int getContentResId() {
        return R.layout.user_my_profile_changepasswd;
    }

    @Override
    public void initView() {
        // Creates allActivity here together with the save listener, so the list exists before any
        // save can succeed.
        setTitleText(R.string.user_changepasswd);
        mUserSave.setOnClickListener(this);
        allActivity = new ArrayList<>();
        allActivity.add(this);

    }

    @Override
    public void initData() {

    }

}
