/*
 * Lists trade records page by page, with pull-to-refresh. initView creates the request DTO, with
 * the base page size as its row count, and starts the first load. Refresh and load-more both reuse
 * getMessageList, which writes mCurrentPage into the DTO before calling
 * UserApiClient.getTradeDetail. An empty first page shows a no-data message, and errors only hide
 * the loading dialog.
 */
package com.talrolio.owner.user.fragment;

import android.view.View;

import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.user.adapter.TradeDeataiAdapter;
import com.talrolio.owner.user.dto.TradeDTO;
import com.talrolio.owner.user.entity.TradeData;
import com.talrolio.owner.user.entity.TradeResult;

public class TradeTetailFragment extends BaseListFragment<TradeData>{
    /**
     * Built once in initView; only its page number changes between requests, so initView must run
     * before any load.
     */
    private TradeDTO mTradeDto;
    public static TradeTetailFragment newInstance() {
        return new TradeTetailFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public BaseListAdapter<TradeData> createAdapter() {
        return new TradeDeataiAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        // Fetches before calling super, so the request uses mCurrentPage as it was when this
        // method was called.
        getMessageList();
        super.onGetMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Page 1 means an empty reply shows the no-data text rather than appending an empty page.
        mCurrentPage = 1;
        getMessageList();
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    private void getMessageList() {
        showDialogLoading();
        mTradeDto.setPage(mCurrentPage);
        UserApiClient.getTradeDetail(getContext(),mTradeDto, new CallBack<TradeResult>() {
            @Override
            public void onSuccess(TradeResult result) {
                // A status other than 0, or a null list, only hides the dialog; a later page with
                // zero rows is still passed to setDataResult.
                if (result.getStatus() == 0 && result.getResultDate() != null) {
                    if (result.getResultDate().size() > 0) {
                        setDataResult(result.getResultDate());
                    } else {
                        if (mCurrentPage == 1) {
                            setTextNull("暂无交易数据");
                            onShowNull();
                        } else {
                            setDataResult(result.getResultDate());
                        }
                    }
                }

                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mTradeDto=new TradeDTO();
        mTradeDto.setRowCount(getPageSize());
        getRefreshableView().setDividerHeight(0);
        getMessageList();
    }
    @Override
    public void initData() {
        // Clears isPrepared and nothing else; the first load comes from initView.
        if (isPrepared && isVisible) {
            isPrepared = false;
        }
    }

}
