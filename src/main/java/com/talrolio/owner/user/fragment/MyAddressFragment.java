/*
 * Lists the user's saved addresses page by page, lets a caller pick one, and deletes one after a
 * long press and a confirmation. initView builds the paging request and starts the first load.
 * Refresh, forced refresh and load-more all go through getMessageList, which sends mCurrentPage.
 * Picking returns the chosen Address to the calling activity unless it was opened with "from"
 * equal to 2. Deletion takes two steps: the confirmed long press sends one request and posts a
 * DeleteAddressEvent, and that event's handler sends a second request and removes the row.
 */
package com.talrolio.owner.user.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.dto.PagingDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.DialogUtils;
import com.talrolio.owner.user.activity.NoOrderPiceGoodsActivity;
import com.talrolio.owner.user.adapter.AddressAdapter;
import com.talrolio.owner.user.dto.DeleteAddressDTO;
import com.talrolio.owner.user.entity.Address;
import com.talrolio.owner.user.entity.AddressResult;
import com.talrolio.owner.user.eventbus.AddAddressEvent;
import com.talrolio.owner.user.eventbus.DeleteAddressEvent;

import de.greenrobot.event.EventBus;

public class MyAddressFragment extends BaseListFragment<Address> implements AdapterView.OnItemLongClickListener {
    /**
     * Created in initView with the base page size; getMessageList only updates its current page,
     * so it must exist before any load.
     */
    private PagingDTO mPagingDTO;
    /**
     * The host activity's launch Intent, read after the first load starts; its "from" extra turns
     * item picking off.
     */
    private Intent intent;
    public static MyAddressFragment newInstance() {
        return new MyAddressFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads through getMessageList after the base handling, using whatever value mCurrentPage
     * holds at that point.
     */
    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        getMessageList();
    }

    @Override
    public BaseListAdapter<Address> createAdapter() {
        return new AddressAdapter(getActivity());
    }

    /**
     * Fetches before calling super, so the request carries mCurrentPage as it was on entry.
     */
    @Override
    public void onGetMore() {
        getMessageList();
        super.onGetMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to page 1 means an empty reply shows the no-data text instead of appending
        // nothing.
        mCurrentPage = 1;
        getMessageList();
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    private void getMessageList() {
        showDialogLoading();
        mPagingDTO.setCurrentPage(mCurrentPage);
        UserApiClient.getAddressList(getActivity(), mPagingDTO, new CallBack<AddressResult>() {
            @Override
            public void onSuccess(AddressResult result) {
                // A non-zero status or a null list changes nothing except hiding the dialog. An
                // empty list shows the no-data text on page 1; on later pages it is still passed
                // to setDataResult, for example when page 3 returns zero rows.
                if (result.getStatus() == 0 && result.getData() != null) {
                    if (result.getData().size() > 0) {
                        setDataResult(result.getData());
                    } else {
                        if (mCurrentPage == 1) {
                            setTextNull(getResources().getString(R.string.user_detail_no_data));
                            onShowNull();
                        } else {
                            setDataResult(result.getData());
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking stays on unless the launch Intent carries "from" = 2; a missing extra reads as
        // 0, so picking stays on in that case too.
        if(!(intent != null && intent.getIntExtra("from", 0) == 2)) {
            Address mItem = (Address) parent.getItemAtPosition(position);
            if (mItem != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", mItem);
                intent.putExtras(bundle);
                // The result goes back under NoOrderPiceGoodsActivity.resultCode, with the Address
                // serialized under the key "address".
                getActivity().setResult(NoOrderPiceGoodsActivity.resultCode, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPagingDTO = new PagingDTO();
        mPagingDTO.setPageSize(getPageSize());
        // Long presses go to onItemLongClick for deletion, while plain clicks still reach
        // onItemClick for picking.
        getRefreshableView().setOnItemLongClickListener(this);
        getRefreshableView().setDividerHeight(0);
        getMessageList();
        intent=getActivity().getIntent();
    }

    @Override
    public void initData() {
        // Only clears isPrepared; the loading starts in initView, not here.
        if (isPrepared && isVisible) {
            isPrepared = false;
        }
    }

    public void onEventMainThread(AddAddressEvent event) {
        // A false flag is ignored; true reloads from page 1 through onRefresh.
        if (event.isRefreshAddress()) {
            onRefresh();
        }

    }

    /**
     * 地址删除的实现
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing is sent to the server until the user confirms in this dialog.
        DialogUtils.confirm(getActivity(), "确认删除此条地址记录？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list position counts a header row, hence the minus one: position 3 selects
                // adapter item 2.
                DeleteAddressDTO delete = new DeleteAddressDTO();
                // This request is keyed by the contact ID. On status 0 it only posts
                // DeleteAddressEvent; the row is removed by that event's handler.
                delete.setCode(mAdapter.getmObjects().get(position - 1).getContactID());
                UserApiClient.getDeleteContacts(getContext(), delete, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            EventBus.getDefault().post(new DeleteAddressEvent(position));
                        }
                        // The dialog is cancelled on any successful reply, whether or not the
                        // status is 0.
                        dialog.cancel();
                    }
                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        hideDialogLoading();
                    }
                });

            }
        });
        // Returning true consumes the long press, so it is not also handled as a click that would
        // pick the address.
        return true;
    }

    /**
     * 接收到删除的事件
     */
    public void onEventMainThread(DeleteAddressEvent event){

        DeleteAddressDTO delete = new DeleteAddressDTO();
        // This second request is keyed by the address code rather than the contact ID, and it uses
        // the same minus-one index as the long-press handler.
        int position = event.getPosition();
        delete.setCode(mAdapter.getmObjects().get(position - 1).getCode());
        UserApiClient.getDeleteContacts(getContext(), delete, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if(result.getStatus()==0){
                    // The row is removed only when the server returns 0; otherwise the list stays
                    // as it is and no message is shown.
                    mAdapter.remove(position - 1);
                    showMsg("删除地址成功");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });

    }
}
