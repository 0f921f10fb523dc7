/*
 * Shows the user's bound bank card, or sends the user to add one when none exists. initData takes
 * the MoneyPackage from the arguments that newInstance set, or fetches it from the server when
 * none was passed. Either way, setPackageData then either fills the three text views or opens the
 * add-card screen. A MoneyPackage posted through EventBus replaces the current data and goes
 * through the same choice.
 */
package com.talrolio.owner.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseFragment;
import com.talrolio.owner.user.activity.MoneyCardActivity;
import com.talrolio.owner.user.activity.MoneyCardAddActivity;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;

public class MoneyCardFragment extends BaseFragment {
    @Bind(R.id.mine_card_name)
    TextView mCardName;
    @Bind(R.id.mine_card_idcode)
    TextView mCardIDCode;
    @Bind(R.id.mine_card_code)
    TextView mCardCode;

    private MoneyPackage moneyPackage;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_my_money_package_card;
    }

    /**
     * The argument key "moneyPackage" must match the one initData reads; passing null makes
     * initData fetch from the server instead.
     */
    public static MoneyCardFragment newInstance(MoneyPackage moneyPackage) {
        MoneyCardFragment f = new MoneyCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("moneyPackage", moneyPackage);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // 获取传过来的银行卡信息初始化数据
        Bundle bundle = getArguments();
        if(bundle!=null&&bundle.getSerializable("moneyPackage")!=null){
            moneyPackage = (MoneyPackage) bundle.getSerializable("moneyPackage");
            setPackageData();
        }else{
            getMoneyPackage();
        }
    }

    /**
     * Only status 0 updates the screen; any other status just hides the loading dialog, and a
     * network error also shows the busy message.
     */
    private void getMoneyPackage(){
        showDialogLoading();
        UserApiClient.getMoneyPackageInfo(getActivity(), new CallBack<MoneyPackageResult>() {
            @Override
            public void onSuccess(MoneyPackageResult result) {
                hideDialogLoading();
                if(result.getStatus()==0){
                    moneyPackage = result.getResultData();
                    setPackageData();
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
    // 设置数据
    private void setPackageData(){
        // A hasBank value of 1 shows the card; any other value, including 0, leaves this screen
        // for the add-card activity.
        int ishasBank = moneyPackage.getHasBank();
        // The cast requires the host activity to be a MoneyCardActivity; setEnsure is called
        // before the text fields are filled.
        if(ishasBank==1){
            ((MoneyCardActivity)getActivity()).setEnsure();
            mCardName.setText(moneyPackage.getCardName());
            mCardIDCode.setText(moneyPackage.getIdcardCode());
            mCardCode.setText(moneyPackage.getBankCode());
        }else{
            // ADDCARD is passed with no card data, so the add screen opens empty.
            startActivity(MoneyCardAddActivity.createIntent(getActivity(), MoneyCardAddActivity.ADDCARD, null));
            // Finishing the host removes it from the back stack, so backing out of the add screen
            // does not return to this screen.
            getActivity().finish();
        }
    }

    // 接收银行卡信息
    public void onEventMainThread(MoneyPackage moneyPackage) {
        // EventBus calls this on the main thread for each posted MoneyPackage while the fragment
        // is registered, which is why it can set view text directly.
        this.moneyPackage = moneyPackage;
        setPackageData();
    }


}
