/*
 * Shows a wallet summary and four rows that open other screens. The summary is the balance minus
 * the frozen amount, plus the frozen amount when it is non-zero. initData shows a MoneyPackage at
 * once if one came in the launch Intent. onResume then fetches a fresh one, stores it, posts it on
 * the default EventBus and redraws. onEventMainThread also accepts MoneyPackage events from the
 * bus. The moneyPackage field is therefore written by the intent, the network callback and the
 * bus, and setData renders whichever value came last.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class MyMoneyActivity extends BaseTitleActivity {
    @Bind(R.id.money_package_balance)
    TextView mBalance;
    @Bind(R.id.money_package_take_money)
    LinearLayout mTackMoney;
    @Bind(R.id.money_package_taking)
    TextView mTaking;
    @Bind(R.id.money_package_mine_card)
    LinearLayout mMineCard;
    @Bind(R.id.money_package_take_passwd)
    LinearLayout mTakePasswd;
    @Bind(R.id.money_package_take_passwd_line)
    View mTackPasswdLine;
    @Bind(R.id.money_package_transaction_detail)
    LinearLayout mTransactionDetail;

    private MoneyPackage moneyPackage;


    /**
     * The package travels as a Serializable extra under the key "moneyPackage", which initData
     * reads back. A null package gives a null extra, and initData skips it.
     */
    public static Intent createIntent(Context context,MoneyPackage moneyPackage) {
        Intent intent=new Intent(context,MyMoneyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("moneyPackage",moneyPackage);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_my_money_package;
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_my_purse);
        mTackMoney.setOnClickListener(this);
        mMineCard.setOnClickListener(this);
        mTakePasswd.setOnClickListener(this);
        mTransactionDetail.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // Without the extra, moneyPackage stays null until getData succeeds, and until then the
        // two card-related rows show an error instead of opening a screen.
        if(bundle!=null&&bundle.getSerializable("moneyPackage")!=null){
            moneyPackage= (MoneyPackage) bundle.getSerializable("moneyPackage");
            setData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only after creation, so the balance is fetched again whenever
        // the screen comes back to the front.
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.money_package_take_money:
                if(moneyPackage!=null){
                    // getHasBank()==1 opens the withdraw or card screen. Any other value goes to
                    // card entry, with TAKEMONEY or ADDCARD telling it which button led there.
                    if(moneyPackage.getHasBank()==1){
                        startActivity(MoneyTakeActivity.createIntent(this,moneyPackage));
                    }else {
                        startActivity(MoneyCardAddActivity.createIntent(this, MoneyCardAddActivity.TAKEMONEY,moneyPackage));
                    }
                }else {
                    showMsg(R.string.msg_http_error);
                }

                break;
            case R.id.money_package_mine_card:
                if(moneyPackage!=null){
                    if(moneyPackage.getHasBank()==1){
                        startActivity(MoneyCardActivity.createIntent(this,moneyPackage));
                    }else {
                        startActivity(MoneyCardAddActivity.createIntent(this,MoneyCardAddActivity.ADDCARD,moneyPackage));
                    }
                }else {
                    showMsg(R.string.msg_http_error);
                }

                break;
            case R.id.money_package_take_passwd:
                // Unlike the two rows above, this one opens even when moneyPackage is null and
                // passes the null on.
                startActivity(MoneyTakePasswdActivity.createIntent(this,moneyPackage,null));
                break;
            case R.id.money_package_transaction_detail:
                startActivity(MoneyDetailActivity.createIntent(this));
                break;
            default:
                break;
        }
    }

    /**
     * 获取钱包信息
     */
    private void getData(){
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(this,new CallBack<MoneyPackageResult>(){
            @Override
            public void onSuccess(MoneyPackageResult result) {
                hideDialogLoading();
                // A non-zero status dismisses the dialog but leaves moneyPackage and the view
                // unchanged, with no message shown.
                if(result.getStatus()==0){
                    moneyPackage=result.getResultData();
                    // If this activity is registered on the bus, the post also reaches its own
                    // onEventMainThread, which sets the same package and runs setData again; other
                    // subscribers receive the fresh package too.
                    EventBus.getDefault().post(moneyPackage);
                    setData();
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

    private void setData(){
        DecimalFormat df=new DecimalFormat("#0.00");
        // Shows balance minus freeze with two decimals: a balance of 150.5 and a freeze of 50 give
        // "100.50". The leading "#0" keeps one integer digit, so 0.5 shows as "0.50".
        mBalance.setText(df.format(moneyPackage.getBalance()-moneyPackage.getFreeze()));
        // A zero freeze clears the text, so no stale amount from an earlier package remains
        // visible.
        if(moneyPackage.getFreeze()!=0){
            mTaking.setText("提现中"+df.format(moneyPackage.getFreeze())+"元");
        }else {
            mTaking.setText("");
        }
        // The password row and its divider are switched together, so the divider never shows
        // without the row; both hide when PrefUtils reports isTakePasswd() as true.
        if(PrefUtils.getInstance(this).isTakePasswd()){
            mTakePasswd.setVisibility(View.GONE);
            mTackPasswdLine.setVisibility(View.GONE);
        }else {
            mTakePasswd.setVisibility(View.VISIBLE);
            mTackPasswdLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread for each MoneyPackage posted, which lets setData
     * touch the views directly.
     */
    public void onEventMainThread(MoneyPackage mMoneyPackage){
        this.moneyPackage=mMoneyPackage;
        setData();
    }
}
