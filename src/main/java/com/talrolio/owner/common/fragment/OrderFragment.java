/*
 * Shows one paged, pull-to-refresh list of orders, filtered by a state code read from its
 * arguments. Loading is lazy: initData only goes ahead when both isPrepared and isVisible are set,
 * then clears isPrepared so that first load happens once. Every load sends the page number and
 * filter through UserApiClient.getOrderList and passes a status-0 result to setDataResult.
 * Refresh, load-more and the EventBus handlers differ only in how they pick the page first.
 * Tapping a row opens the detail screen with the order number and state code.
 */
package com.talrolio.owner.common.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.common.activity.OrderDetailActivity;
import com.talrolio.owner.common.adapter.OrderAdaper;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.eventbus.ChooseTabEvent;
import com.talrolio.owner.common.eventbus.RefreshOrderEventEnum;
import com.talrolio.owner.common.eventbus.RevokeEvent;
import com.talrolio.owner.user.dto.MineOrderDTO;
import com.talrolio.owner.user.entity.Order;
import com.talrolio.owner.user.entity.OrderResult;

public class OrderFragment extends BaseListFragment<Order> {

    /**
     * This is the argument key for the state code, written by newInstance and read in onCreate.
     */
    private static final String TYPE = "type";

    /**
     * One request object is reused by every load. It is created in initData, so the loaders depend
     * on initData having run first.
     */
    private MineOrderDTO mParams;
    private int type;
    private int clickedIndex;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 1, GrapContainerFragment.TYPE_DEFAULT, which has the
            // same value as OrderContainerFragment.TYPE_WAIT.
            type = bundle.getInt(TYPE, GrapContainerFragment.TYPE_DEFAULT);
        }
    }

    @Override
    public BaseListAdapter<Order> createAdapter() {
        return new OrderAdaper(getActivity());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        if (isPrepared && isVisible) {
            isPrepared = false;
        }else{
            return;
        }

        mParams = new MineOrderDTO();
        // Page size 10 and the state filter are set once here; only the page number changes
        // between requests.
        mParams.setPageSize(10);
        mParams.setOrderStates(type);

        onShowLoading();
        getOrderList();
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        getOrderList();
    }

    @Override
    public void onGetMore() {
        super.onGetMore();
        getOrderList();
    }

    /**
     * The request page is copied from mCurrentPage, so callers set the page before calling;
     * onRefresh and the RevokeEvent handler set it to 1 first.
     */
    private void getOrderList() {
        mParams.setCurrentPage(mCurrentPage);

        UserApiClient.getOrderList(getActivity(), mParams, new CallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                if (result.getStatus() == 0) {
                    setDataResult(result.getResultData());
                }
                // The content state is shown even for a non-zero status. setDataResult is skipped
                // then, so the list is not given new data.
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                onShowFailed();
            }
        });
    }

    /**
     * Asks for page 1 on reload without touching mCurrentPage, and sets mCurrentPage to 1 only
     * after a status-0 reply. For example, on page 3 a reload requests page 1; if it fails,
     * mCurrentPage is still 3.
     */
    private void getOrderList(final boolean reload) {
        mParams.setCurrentPage(mCurrentPage);
        if (reload) {
            mParams.setCurrentPage(1);
        }

        UserApiClient.getOrderList(getActivity(), mParams, new CallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {

                if (result.getStatus() == 0) {
                    if (reload) {
                        mCurrentPage = 1;
                    }

                    setDataResult(result.getResultData());
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                onShowFailed();
            }
        });
    }

    @Override
    protected void onErrorMsg(int status, String message) {
    }

    /**
     * Only orderFlag 1 restarts this list from page 1; any other flag is ignored.
     */
    public void onEventMainThread(RevokeEvent revokeEvent) {
        int orderFlag = revokeEvent.getOrderFlag();
        if (orderFlag == 1) {
            mCurrentPage = 1;
            getOrderList();
        }
    }

    /**
     * Any ChooseTabEvent reloads from page 1, whatever its type, in every page instance that
     * receives it.
     */
    public void onEventMainThread(ChooseTabEvent event) {
        getOrderList(true);
    }

    public void onEventMainThread(RefreshOrderEventEnum event) {
        // Only the page whose state code matches the event value reloads; for example, value 2
        // refreshes the TYPE_SERVED page.
        if (event.getValue() == type) {
            String name = event.getName();
            System.out.println("--name:" + name);
            getOrderList(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position runs one ahead of the adapter index, so the row at position 1 opens
        // item 0. The state code goes along to the detail screen.
        startActivity(OrderDetailActivity.createIntent(getActivity(), mAdapter.getItem(position - 1).getOrderNumber(), type));
        clickedIndex = position - 1;
        Log.i("OrderFragment", "Order" + mAdapter.getItem(position - 1).getOrderNumber());
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh always starts again from the first page.
        mCurrentPage = 1;
        getOrderList();
    }

    @Override
    protected View getEmptyView() {
        return super.getEmptyView();
    }
}
