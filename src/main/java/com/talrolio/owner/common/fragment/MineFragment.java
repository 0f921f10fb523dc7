/*
 * Profile screen that shows the member's avatar, name, plate number, car model, score and rating
 * icon, plus the wallet balance. initData wires the grid and click targets and then calls getData.
 * getData fires two independent requests, and each one fills its own part of the screen when it
 * returns status 0. Clicks on the header and wallet rows open profile and wallet screens. Grid
 * positions 0 and 1 open the recommend-friends and settings screens. Event-bus callbacks on the
 * main thread patch single fields, reload everything, or replace the wallet.
 */
package com.talrolio.owner.common.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.adapter.MineAdapter;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseFragment;
import com.talrolio.owner.common.utils.ImageOptions;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.widget.NoScrollGridView;
import com.talrolio.owner.user.activity.MyMoneyActivity;
import com.talrolio.owner.user.activity.MyProfileActivity;
import com.talrolio.owner.user.activity.RecommendFriendsActivity;
import com.talrolio.owner.user.activity.UserSettingActivity;
import com.talrolio.owner.user.entity.Member;
import com.talrolio.owner.user.entity.MemberResult;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.eventbus.MineChangedEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class MineFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.common_mine_header)
    LinearLayout mHeader;

    @Bind(R.id.common_mine_avatar)
    ImageView mAvatar;

    @Bind(R.id.common_mine_username)
    TextView mUsername;

    @Bind(R.id.common_mine_plate_number)
    TextView mPlateNumber;

    @Bind(R.id.common_mine_car_model)
    TextView mCarModel;

    @Bind(R.id.common_mine_rating)
    ImageView mRating;

    @Bind(R.id.common_mine_grade)
    TextView mGrade;

    @Bind(R.id.common_mine_grid_view)
    NoScrollGridView mGridView;

    @Bind(R.id.common_mine_money)
    LinearLayout mMoney;

    @Bind(R.id.common_money_balance)
    TextView mBalance;

    private MineAdapter mAdapter;

    /**
     * Holds the last non-null member passed to setMineData.
     */
    private Member member;

    /**
     * Null until the wallet request succeeds or a MoneyPackage event arrives. The wallet click
     * passes whatever is here at that moment.
     */
    private MoneyPackage moneyPackage;

    /**
     * Rating icons in half-star steps from 0 to 5. An exact whole score n uses index 2n, and a
     * score strictly between n and n+1 uses 2n+1. For example, 3 uses index 6 and 3.4 uses index 7.
     */
    private int[] ratingIcons = {
            R.drawable.ic_rating,
            R.drawable.ic_rating_1,
            R.drawable.ic_rating_2,
            R.drawable.ic_rating_3,
            R.drawable.ic_rating_4,
            R.drawable.ic_rating_5,
            R.drawable.ic_rating_6,
            R.drawable.ic_rating_7,
            R.drawable.ic_rating_8,
            R.drawable.ic_rating_9,
            R.drawable.ic_rating_10
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.common_mine_fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Header and wallet rows share this fragment as click listener, and onClick routes by view
        // id.
        mAdapter = new MineAdapter(getActivity());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        mHeader.setOnClickListener(this);
        mMoney.setOnClickListener(this);

        getData();
    }

    @Override
    public void onClick(View v) {
        // super runs first so BaseFragment still sees every click before the id switch here.
        super.onClick(v);
        switch(v.getId()) {
            case R.id.common_mine_header:
                startActivity(MyProfileActivity.createIntent(getContext()));
                break;
            case R.id.common_mine_money:
                startActivity(MyMoneyActivity.createIntent(getContext(), moneyPackage));
                break;
        }
    }

    /**
     * The two requests are not ordered against each other. Either part of the screen may fill
     * first, and a failure of one does not stop the other.
     */
    private void getData() {
        UserApiClient.getMineInfo(getActivity(), new CallBack<MemberResult>() {
            @Override
            public void onSuccess(MemberResult result) {
                // A non-zero status is dropped silently and leaves the current views unchanged.
                if(result.getStatus() == 0) {
                    setMineData(result.getResultData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // Each failing request shows its own busy message, so two failures show it twice.
                showMsg(R.string.msg_http_busy);
            }
        });
        UserApiClient.getMoneyPackageInfo(getActivity(), new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult result) {
                if(result.getStatus() == 0) {
                    moneyPackage = result.getResultData();
                    setMoneyPackage();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                showMsg(R.string.msg_http_busy);
            }
        });
    }

    @Override
    protected void onErrorMsg(int status, String message) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first two grid cells act. Any other position does nothing.
        switch(position) {
            case 0:
                startActivity(RecommendFriendsActivity.createIntent(getActivity()));
                break;
            case 1:
                startActivity(UserSettingActivity.createIntent(getActivity()));
                break;
        }
    }

    private void setMineData(Member member) {
        // A null member changes nothing, so the views keep their previous values.
        if(member != null) {
            this.member = member;
            ImageLoader.getInstance().displayImage(member.getAvatarUrl(), mAvatar, ImageOptions.getAvatarOptions());
            // An empty or null name leaves the existing username text in place instead of blanking
            // it.
            if(member.getUserName() != null && !"".equals(member.getUserName()))
            mUsername.setText(member.getUserName());
            mPlateNumber.setText(member.getPlateNumber());
            mCarModel.setText(member.getCarModels());

            double score = member.getIntegral();
            // String.valueOf keeps one or more decimals, so 4.0 shows as "4.0" and 4.5 shows as
            // "4.5".
            mGrade.setText(String.valueOf(score));

            setStar(score);
        }
    }

    private void setMoneyPackage() {
        // The "#0.00" pattern always prints two decimals and a leading zero. For example, a
        // balance of 100.5 with 20 frozen shows "80.50", and 0.5 shows "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        mBalance.setText(df.format(moneyPackage.getBalance() - moneyPackage.getFreeze()));
        // Only a hasPwd of exactly 1 stores true. Every other value stores false.
        if(moneyPackage.getHasPwd() == 1) {
            PrefUtils.getInstance(getActivity()).setIsTakePasswd(true);
        } else {
            PrefUtils.getInstance(getActivity()).setIsTakePasswd(false);
        }
    }

    /**
     * Tests exact whole scores and the open gaps between them. For example, 4.5 falls in (4, 5)
     * and uses index 9. A score below 0, above 5 or NaN matches no branch, and the previous icon
     * stays.
     */
    private void setStar(double score) {
        if (score == 0) {
            mRating.setBackgroundResource(ratingIcons[0]);
        } else if (0 < score && score < 1) {
            mRating.setBackgroundResource(ratingIcons[1]);
        } else if (score == 1) {
            mRating.setBackgroundResource(ratingIcons[2]);
        } else if (1 < score && score < 2) {
            mRating.setBackgroundResource(ratingIcons[3]);
        } else if (score == 2) {
            mRating.setBackgroundResource(ratingIcons[4]);
        } else if (2 < score && score < 3) {
            mRating.setBackgroundResource(ratingIcons[5]);
        } else if (score == 3) {
            mRating.setBackgroundResource(ratingIcons[6]);
        } else if (3 < score && score < 4) {
            mRating.setBackgroundResource(ratingIcons[7]);
        } else if (score == 4) {
            mRating.setBackgroundResource(ratingIcons[8]);
        } else if (4 < score && score < 5) {
            mRating.setBackgroundResource(ratingIcons[9]);
        } else if (score == 5) {
            mRating.setBackgroundResource(ratingIcons[10]);
        }
    }


    public void onEventMainThread(MineChangedEvent event) {
        PrefUtils pf = PrefUtils.getInstance(getActivity());
        // The flags are checked in else-if order, so one event acts on only the first true flag.
        // The avatar and name are read back from PrefUtils rather than from the event.
        if(event.isAvatarChanged()) {
            ImageLoader.getInstance().displayImage(pf.getUserAvatar(), mAvatar, ImageOptions.getAvatarOptions());
        }else if(event.isNameChanged()) {
            mUsername.setText(pf.getUserName());
        }else if(event.isCompletedChanged()) {
            // A completion change reloads both member and wallet data.
            getData();
        }
    }

    /**
     * Wallet data posted on the bus replaces the stored package and reruns the balance and
     * password-flag update.
     */
    public void onEventMainThread(MoneyPackage moneyPackage) {
        this.moneyPackage = moneyPackage;
        setMoneyPackage();
    }
}
