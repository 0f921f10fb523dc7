/*
 * Lists grab orders of one find_type, TYPE_NEARBY or TYPE_ONWAY, taken from the fragment
 * arguments. Every load goes through getOrderList, which requests ten rows of page mCurrentPage
 * with the application's current longitude and latitude, find_type, and the sort value in type. A
 * successful reply posts an EndLocationEvent with the server's address and fills the list; a
 * failure posts one with a failure text and shows the failed state. Loads are triggered by
 * pull-to-refresh, get-more, force refresh, resumes after the first refresh event, and the two
 * event handlers at the end.
 */
package com.talrolio.owner.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.YncApplication;
import com.talrolio.owner.common.activity.GrabOrderDetailActivity;
import com.talrolio.owner.common.adapter.GrabOrderAdaper;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.eventbus.EndLocationEvent;
import com.talrolio.owner.common.eventbus.GrabOrderEvent;
import com.talrolio.owner.common.eventbus.GrabSortTypeEvent;
import com.talrolio.owner.common.utils.LogUtils;
import com.talrolio.owner.user.dto.GrabOrderListDTO;
import com.talrolio.owner.user.entity.GrabOrder;
import com.talrolio.owner.user.entity.GrabOrderData;
import com.talrolio.owner.user.entity.GrabOrderResult;

import de.greenrobot.event.EventBus;

public class GrabOrderFragment extends BaseListFragment<GrabOrder> {

    public static final int TYPE_NEARBY = 1;
    public static final int TYPE_ONWAY = 2;

    /**
     * Bundle key under which newInstance stores find_type and from which onCreate reads it back.
     */
    private static final String TYPE = "find_type";
    /**
     * Sort value sent to the server; it starts at 1 and each GrabSortTypeEvent replaces it.
     */
    private int type = 1;
    private int find_type;
    /**
     * Stays false until a GrabOrderEvent with isRefresh() set arrives, so resumes before that load
     * nothing.
     */
    private boolean isGetData;

    public static GrabOrderFragment newInstance(int find_type) {
        GrabOrderFragment grabOrderFragment = new GrabOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, find_type);
        grabOrderFragment.setArguments(bundle);
        return grabOrderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to TYPE_NEARBY; with no arguments at all, find_type stays
            // 0.
            find_type = args.getInt(TYPE, TYPE_NEARBY);
            LogUtils.d("find_type: " + find_type);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        if (isPrepared && isVisible) {
            isPrepared = false;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGetData) {
            mCurrentPage = 1;
            getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
        }

    }

    @Override
    public BaseListAdapter<GrabOrder> createAdapter() {
        return new GrabOrderAdaper(getActivity(), find_type);
    }

    private void getOrderList(String longitude, String latitude) {
        GrabOrderListDTO grabOrderListDTO = new GrabOrderListDTO();
        grabOrderListDTO.setRowCount(10);
        grabOrderListDTO.setPage(mCurrentPage);
        grabOrderListDTO.setLongitude(longitude);
        grabOrderListDTO.setLatitude(latitude);
        grabOrderListDTO.setFindType(find_type);
        grabOrderListDTO.setType(type);
        UserApiClient.getGrapOrderList(getActivity(), grabOrderListDTO, new CallBack<GrabOrderResult>() {
            @Override
            public void onSuccess(GrabOrderResult result) {
                if (result.getStatus() == 0) {
                    GrabOrderData grabOrderData = result.getResultData();
                    // The address comes from the same reply as the orders, so the location label
                    // and the list update together.
                    EventBus.getDefault().post(new EndLocationEvent(grabOrderData.getAddress(), true));
                    setDataResult(grabOrderData.getData());
                } else {
                    EventBus.getDefault().post(new EndLocationEvent("定位失败", false));
                    onShowFailed();
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                EventBus.getDefault().post(new EndLocationEvent("定位失败", false));
                onShowFailed();
            }
        });
    }

    @Override
    protected void onErrorMsg(int status, String message) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the list position minus one, the same as in the saved-route list;
        // position 1 opens adapter item 0.
        startActivity(GrabOrderDetailActivity.createIntent(getContext(), find_type, mAdapter.getItem(position - 1).getOrderNumver()));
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
        getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
    }

    @Override
    public void onGetMore() {
        super.onGetMore();
        // mCurrentPage is not reset here, so the page value left by super.onGetMore() is
        // requested.
        getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        mCurrentPage = 1;
        getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(GrabOrderEvent event) {
        // A refresh event also enables reloading on later resumes, while a push event loads only
        // once. If both flags are set, the refresh branch wins.
        if (event.isRefresh()) {
            isGetData = true;
            mCurrentPage = 1;
            getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
        } else if (event.isJpush()){
            mCurrentPage = 1;
            getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
            LogUtils.d("jpush: updateGrabOrderList");
        }
    }

    public void onEventMainThread(GrabSortTypeEvent event) {
        // A new sort value restarts loading from page 1.
        type = event.getType();
        mCurrentPage = 1;
        getOrderList(YncApplication.getInstance().getLongitude(), YncApplication.getInstance().getLatitude());
    }
}
