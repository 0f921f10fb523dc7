/*
 * Paged list of the member's orders in one state, taken from the fragment arguments. getOrderList
 * builds a request from mCurrentPage, the state and a page size of 10, and hands a status-0 result
 * to setDataResult. Resume, pull refresh, forced refresh and a MineOrderEvent that asks for a
 * refresh all reset to page 1 before loading. Loading more keeps the page number the base class
 * leaves after super.onGetMore. Tapping a row opens the order detail with the order number and
 * this list's state.
 */
package com.talrolio.owner.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.common.activity.OrderDetailActivity;
import com.talrolio.owner.common.adapter.OrderAdaper;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.eventbus.MineOrderEvent;
import com.talrolio.owner.user.dto.MineOrderDTO;
import com.talrolio.owner.user.entity.Order;
import com.talrolio.owner.user.entity.OrderResult;

public class MineOrderFragment extends BaseListFragment<Order> {

    private static final String TYPE = "type";

    private int type;

    /**
     * The state travels in the arguments Bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static MineOrderFragment newInstance(int type) {
        MineOrderFragment fragment = new MineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing key falls back to TYPE_WAIT. With no arguments at all, type stays 0.
            type = bundle.getInt(TYPE, MineOrderBoxFragment.TYPE_WAIT);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public void initData() {
        // Only clears the prepared flag. The actual loading happens in onResume.
        if (isPrepared && isVisible) {
            isPrepared = false;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, reloads from page 1.
        mCurrentPage = 1;
        getOrderList();
    }

    @Override
    public BaseListAdapter<Order> createAdapter() {
        return new OrderAdaper(getActivity());
    }

    private void getOrderList() {
        MineOrderDTO mineOrderDTO = new MineOrderDTO();
        mineOrderDTO.setCurrentPage(mCurrentPage);
        mineOrderDTO.setOrderStates(type);
        mineOrderDTO.setPageSize(10);
        UserApiClient.getOrderList(getActivity(), mineOrderDTO, new CallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                // A non-zero status is ignored, and the list keeps what it showed.
                if(result.getStatus() == 0) {
                    setDataResult(result.getResultData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one, so list position 1 maps to adapter item 0.
        startActivity(OrderDetailActivity.createIntent(getActivity(), mAdapter.getItem(position - 1).getOrderNumber(), type));
    }

    @Override
    protected boolean isRefresh() {
        return false;
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mCurrentPage = 1;
        getOrderList();
    }

    @Override
    public void onGetMore() {
        // Does not reset the page, so the request uses mCurrentPage as super.onGetMore leaves it.
        super.onGetMore();
        getOrderList();
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        mCurrentPage = 1;
        getOrderList();
    }

    public void onEventMainThread(MineOrderEvent event) {
            // Events whose refresh flag is false are ignored.
            if(event.isRefresh()) {
                mCurrentPage = 1;
                getOrderList();
            }
    }

    @Override
    protected View getEmptyView() {
        return super.getEmptyView();
    }

}
