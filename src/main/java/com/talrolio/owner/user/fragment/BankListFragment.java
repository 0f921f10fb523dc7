/*
 * Loads the bank name list from the server once and shows it without pull-to-refresh, merging
 * entries that share a name into one row. initData calls getBankName, which shows a loading dialog
 * and fetches through UserApiClient. On status 0 it builds a deduplicated list and hands it to
 * setDataResult. A network error hides the dialog and shows a busy message.
 */
package com.talrolio.owner.user.fragment;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.entity.BankName;
import com.talrolio.owner.common.entity.BankNameResult;
import com.talrolio.owner.user.adapter.BankListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表Fragment
 */
public class BankListFragment extends BaseListFragment<BankName> {

    /**
     * Rebuilt from scratch on every successful response; it holds one BankName per distinct name,
     * each with its types joined together.
     */
    private List<BankName> bankNameList;

    public static BankListFragment newInstance() {
        return new BankListFragment();
    }


    @Override
    public BaseListAdapter<BankName> createAdapter() {
        return new BankListAdapter(getContext());
    }

    /**
     * Both refresh switches return false, so only the initial request made from initData fills the
     * list.
     */
    @Override
    protected boolean isRefresh() {
        return false;
    }
    @Override
    protected boolean isPullToRefresh() {
        return false;
    }

    @Override
    public void initData() {
        getBankName();
    }

    private void getBankName(){
        showDialogLoading();
        UserApiClient.getBankName(getContext(), new CallBack<BankNameResult>() {
            @Override
            public void onSuccess(BankNameResult result) {
                hideDialogLoading();
                // A non-zero status, or a null or empty result list, leaves the shown list as it
                // was and only hides the dialog.
                if (result.getStatus()==0){
                    List<BankName> listDate = result.getResultData();
                    if(listDate!=null&&listDate.size()>0){
                        bankNameList = new ArrayList<>();
                        bankNameList.clear();
                        for (int i=0;i<listDate.size();i++){
                            BankName bank = listDate.get(i);
                            String name = bank.getName();
                            String type = bank.getType();
                            boolean isCurrentTpye=false;
                            // Skips a name that was already added, so a later duplicate counts
                            // only through the forward scan below.
                            for (int j=0;j<bankNameList.size();j++){
                                BankName showBank = bankNameList.get(j);
                                String nameShow = showBank.getName();
                                if (nameShow.equals(name)){
                                    isCurrentTpye=true;
                                    break;
                                }
                            }
                            if(!isCurrentTpye){
                                // For the first occurrence of a name, appends the type of each
                                // later entry with that name, joined by "、". For example,
                                // [A/debit, B/credit, A/credit] becomes [A with "debit、credit", B
                                // with "credit"].
                                for (int j=i+1;j<listDate.size();j++){
                                    BankName bankBack = listDate.get(j);
                                    String backName = bankBack.getName();
                                    String backType = bankBack.getType();
                                    if(name.equals(backName)){
                                        type+="、"+backType;
                                    }
                                }
                                // Writes the merged type back onto the response object itself; the
                                // list keeps the order in which each name first appears in the
                                // response.
                                bank.setType(type);
                                bankNameList.add(bank);
                            }
                        }
                        setDataResult(bankNameList);
                    }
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



}
