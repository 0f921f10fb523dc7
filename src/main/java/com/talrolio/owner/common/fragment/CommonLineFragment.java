/*
 * Shows the user's saved routes as a paged, pull-to-refresh list and lets a long press delete one
 * after a confirmation dialog. Every load path (resume, refresh, force refresh, get-more) goes
 * through getData, which asks CommonApiClient for ten rows of page mCurrentPage and hands them to
 * the base list through setDataResult. Each path except get-more resets mCurrentPage to 1 first.
 * Route-state changes go out as LineStateEvent on the default EventBus: 1 when no routes are left,
 * and 2 when a deleted route had state 1.
 */
package com.talrolio.owner.common.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.common.adapter.ConstantLineAdapter;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.dto.ConstantLineDTO;
import com.talrolio.owner.common.dto.DeleteConstantLineDTO;
import com.talrolio.owner.common.entity.ConstantLineData;
import com.talrolio.owner.common.entity.ConstantLineResultData;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.eventbus.LineStateEvent;
import com.talrolio.owner.common.utils.DialogUtils;

import de.greenrobot.event.EventBus;

public class CommonLineFragment extends BaseListFragment<ConstantLineData> implements AdapterView.OnItemLongClickListener {

    public static CommonLineFragment newInstance() {
        return new CommonLineFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Long presses go to onItemLongClick below, while plain clicks reach the empty
        // onItemClick.
        getRefreshableView().setOnItemLongClickListener(this);
        getRefreshableView().setVerticalScrollBarEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume means a route added on another screen appears when
        // the user comes back.
        mCurrentPage = 1;
        getData();
    }

    @Override
    public BaseListAdapter<ConstantLineData> createAdapter() {
        return new ConstantLineAdapter(getContext());
    }

    private void getData() {
        ConstantLineDTO parmas = new ConstantLineDTO();
        parmas.setPage(mCurrentPage);
        parmas.setRow_count(10);
        CommonApiClient.findConstantLineList(getContext(), parmas, new CallBack<ConstantLineResultData>() {
            @Override
            public void onSuccess(ConstantLineResultData result) {
                // A non-zero status is ignored, so no data is set and no failure view is shown.
                if (result.getStatus() == 0) {
                    if (result.getResultData() != null && result.getResultData().size() > 0) {
                        setDataResult(result.getResultData());
                    } else {
                        // no constant line on the first page
                        if (mCurrentPage == 1) {
                            // Only an empty first page means the user has no routes at all; an
                            // empty later page just ends paging. In both cases setDataResult
                            // receives null.
                            EventBus.getDefault().post(new LineStateEvent(1));
                        }
                        setDataResult(null);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                onShowFailed();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The id is read before the dialog opens, so the request targets the route that was
        // pressed. The adapter index is the list position minus one; for example, a press at
        // position 3 reads adapter item 2.
        final DeleteConstantLineDTO params = new DeleteConstantLineDTO();
        params.setLine_id(mAdapter.getItem(position - 1).getLineId() + "");
        DialogUtils.confirm(getContext(), "确认删除此常用路线？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                CommonApiClient.deleteConstantLine(getContext(), params, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            // The state check has to come before remove, because after removal
                            // position - 1 points at the next route or past the end.
                            if (mAdapter.getItem(position - 1).getState() == 1) {
                                EventBus.getDefault().post(new LineStateEvent(2));
                            }
                            mAdapter.remove(position - 1);
                            // Removing the last route announces the same empty state as an empty
                            // first page.
                            if (mAdapter.getCount() == 0) {
                                EventBus.getDefault().post(new LineStateEvent(1));
                            }
                            dialog.cancel();
                            showMsg("删除成功");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        showMsg("删除失败");
                    }
                });
            }
        });
        // Returning true consumes the long press, so no item click follows it.
        return true;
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
        getData();
    }

    @Override
    public void onGetMore() {
        // mCurrentPage is not reset here, so the request uses whatever page value
        // super.onGetMore() leaves.
        super.onGetMore();
        getData();
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        mCurrentPage = 1;
        getData();
    }

}
