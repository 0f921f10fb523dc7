/*
 * Lets the user pick one of two gender codes, 1 or 2, and saves the pick to the server. initData
 * preselects from the gender extra that createIntent stores. chooseGender updates both icons and
 * the pending code on each tap. saveGender sends the code and, on success, posts a
 * MineChangedEvent carrying it before closing. The genderChosen flag blocks saving until a code is
 * known.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.user.dto.MemberEditDTO;
import com.talrolio.owner.user.eventbus.MineChangedEvent;

import de.greenrobot.event.EventBus;

public class MySexActivity extends BaseTitleActivity {
    @Bind(R.id.user_choose_man)
    ImageView mUserChooseMan;
    @Bind(R.id.user_choose_woman)
    ImageView mUserChooseWoman;
    @Bind(R.id.user_sex_save)
    Button mUserSexSave;
    /**
     * Stays false when the extra was neither 1 nor 2 and no icon has been tapped. In that case the
     * save button shows a prompt instead of saving.
     */
    private boolean genderChosen = false;
    private int gender;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_choose_man:
                chooseGender(mUserChooseMan);
                break;
            case R.id.user_choose_woman:
                chooseGender(mUserChooseWoman);
                break;
            case R.id.user_sex_save:
                if (genderChosen) {
                    saveGender();
                } else {
                    showMsg("请选择性别");
                }
                break;
        }
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.user_sex));

        mUserChooseMan.setOnClickListener(this);
        mUserChooseWoman.setOnClickListener(this);
        mUserSexSave.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The default 0 covers a missing extra. For example, an extra of 2 marks the woman icon
        // pressed and allows saving at once without a tap.
        gender = getIntent().getIntExtra("gender", 0);
        if (gender == 1) {
            mUserChooseMan.setBackgroundResource(R.drawable.icon_regist_press);
            mUserChooseWoman.setBackgroundResource(R.drawable.icon_registe_nor);
            genderChosen = true;
        } else if (gender == 2) {
            mUserChooseWoman.setBackgroundResource(R.drawable.icon_regist_press);
            mUserChooseMan.setBackgroundResource(R.drawable.icon_registe_nor);
            genderChosen = true;
        }


    }


    /**
     * Any option other than mUserChooseMan counts as code 2. onClick passes in only the two icon
     * fields.
     */
    public void chooseGender(Object option) {
        if (option == mUserChooseMan) {
            mUserChooseMan.setBackgroundResource(R.drawable.icon_regist_press);
            mUserChooseWoman.setBackgroundResource(R.drawable.icon_registe_nor);
            genderChosen = true;
            gender = 1;
        } else {
            mUserChooseWoman.setBackgroundResource(R.drawable.icon_regist_press);
            mUserChooseMan.setBackgroundResource(R.drawable.icon_registe_nor);
            genderChosen = true;
            gender = 2;
        }

    }


    public static Intent createIntent(Context context, int gender) {
        Intent intent = new Intent(context, MySexActivity.class);
        intent.putExtra("gender", gender);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_my_profile_sex;
    }

    public void saveGender() {
        showDialogLoading();
        MemberEditDTO params = new MemberEditDTO();
        params.setParamType(2);
        // The code is sent as text, e.g. 1 becomes "1". paramType is fixed at 2 for this request.
        params.setParam(String.valueOf(gender));
        UserApiClient.changeUserInfos(this, params, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                // Only status 0 posts the event and finishes. Any other status has already hidden
                // the dialog and leaves the screen open, so the user can press save again.
                if (result.getStatus() == 0) {
                    MineChangedEvent event = new MineChangedEvent();
                    event.setGender(gender);
                    event.setGenderChanged(true);
                    // MyProfileActivity's onEventMainThread reads getGender from this event to
                    // update its label and stored gender.
                    EventBus.getDefault().post(event);
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
