/*
 * Fetches a list of area names from the server, shows it, and returns the tapped entry to the
 * calling activity. initView calls getData, which shows a loading dialog and requests the list
 * with an AreaNameDTO built from "0". A zero status hands the returned data to the base list
 * through setDataResult. A tap stores the item, puts its getArnm() value under the "areaName"
 * extra, sets the result code defined by MySenderAddressFragment and finishes the host activity.
 */
package com.talrolio.owner.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.common.adapter.AreaNameResultAdapter;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.dto.AreaNameDTO;
import com.talrolio.owner.common.entity.AreaName;
import com.talrolio.owner.common.entity.AreaNames;

/**
 * 标题:MySenderCityFragment 城市选择fragment
 **/


public class MySenderCityFragment extends BaseListFragment<AreaName> {

    /**
     * Every newInstance call overwrites this, so it holds only the most recently created fragment.
     */
    private static MySenderCityFragment instance;
    private int cPosition = -1;
    private AreaName mItem;

    public static MySenderCityFragment newInstance() {
        instance = new MySenderCityFragment();
        return instance;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getData();
    }

    @Override
    public void initData() {
        // Loading starts from initView instead, so this method only clears isPrepared, and only
        // once the base flags say the fragment is prepared and visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mItem = (AreaName) parent.getItemAtPosition(position);
        // A null item sets no result and leaves the activity open.
        if (null != mItem) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String city = mItem.getArnm();
            bundle.putString("areaName", city);
            intent.putExtras(bundle);
            // The caller reads the chosen name from the "areaName" extra, and finishing right
            // afterwards delivers it.
            getActivity().setResult(MySenderAddressFragment.resultCode, intent);
            getActivity().finish();
        }
    }

    /**
     * Null until an item has been clicked. It keeps the last clicked item.
     */
    public AreaName getAddress() {
        return mItem;
    }

    @Override
    protected boolean isRefresh() {
        return false;
    }

    @Override
    public BaseListAdapter<AreaName> createAdapter() {
        return new AreaNameResultAdapter(getActivity());
    }

    public void clearList() {
        mAdapter.clear();
    }

    public void getData() {
        showDialogLoading();
        CommonApiClient.getServiceAreaList(getContext(), new AreaNameDTO("0"), new CallBack<AreaNames>() {
            @Override
            public void onSuccess(AreaNames result) {
                // A non-zero status leaves the list as it was, but the dialog is still hidden
                // below.
                if (result.getStatus() == 0) {
                    setDataResult(result.getResultData().getData());
                }
                hideDialogLoading();
            }


            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                // The dialog is hidden first so the server message shown next is not covered by
                // it.
                showMsg(msg);
            }
        });
    }
}
