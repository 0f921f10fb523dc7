/*
 * Base for paged grid screens backed by a pull-to-refresh grid and a subclass-made adapter.
 * initView picks the pull mode from the isLoadMore and isPullToRefresh hooks, then wires the
 * listener, the adapter and the column count. Each time the fragment becomes visible to the user,
 * initData runs and shows loading. Pull gestures route to onRefresh and onGetMore, which
 * subclasses fill in, and they report data back through setDataResult. setDataResult advances the
 * shared mCurrentPage counter.
 */
package com.talrolio.owner.common.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.talrolio.owner.R;
import com.talrolio.owner.common.utils.ToastUtils;

import java.util.List;

/**
 * 每次切换到该界面，默认显示loading并加载数据
 * <p>
 * 所有的item点击事件需要手动添加
 */
public abstract class BaseGridFragment<T> extends BaseFragment implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<GridView> {


    @Bind(R.id.pull_refresh_gridview)
    PullToRefreshGridView mPullRefresh;

    /**
     * Used by getNumColumns unless a subclass overrides it.
     */
    private static final int DEFAULT_COLUMN_NUM = 2;


    protected BaseListAdapter<T> mAdapter;

    //当前页数
    protected int mCurrentPage = 1;

    /**
     * 正常加载布局
     */
    @Override
    public void initView(View view) {

        // With the defaults (load more on, pull-to-refresh off) the mode is PULL_FROM_END.
        // isPullToRefresh is checked second, so BOTH wins when both hooks are true. When both are
        // false, the mode is left unchanged.
        if (isLoadMore()) {
            mPullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (isPullToRefresh()) {
            mPullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        }

        mPullRefresh.setOnRefreshListener(this);
        mAdapter = createAdapter();
        mPullRefresh.setAdapter(mAdapter);
        mPullRefresh.setOnItemClickListener(this);

        mPullRefresh.getRefreshableView().setNumColumns(getNumColumns());
    }

    protected int getNumColumns() {
        return DEFAULT_COLUMN_NUM;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * ***************  every fragment has data to show  ***************
     */
    public boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint after super has stored it, so initData reruns on every switch back to
        // this page.
        if (getUserVisibleHint()) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void initData() {
        onShowLoading();//显示loading数据
        if (isLazyLoad()) {
            if (isPrepared && isVisible) {
                isPrepared = false;
            }
        }
    }

    /**
     * Page 1 clears the adapter first. For example, with mCurrentPage at 1, ten items replace the
     * old content and the page becomes 2, and the next call appends. A caller refreshing from the
     * top must reset mCurrentPage to 1, or new rows are appended to the old ones. An empty or null
     * list leaves the page unchanged and shows a toast.
     */
    protected void setDataResult(List<T> list) {

        // Skips all work once unbind has nulled the grid field.
        if (mPullRefresh != null) {
            onShowContent();//切换 container显示
            hideDialogLoading();//隐藏对话框

            if (mCurrentPage == 1) {
                mAdapter.clear();
            }

            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
                mCurrentPage++;
            } else {
                ToastUtils.showShort(getActivity(), R.string.common_loading_completed);
            }

            // onRefreshComplete is needed only when a pull mode is on, because only then can the
            // header or footer be spinning.
            if (isLoadMore() || isPullToRefresh()) {
                mPullRefresh.onRefreshComplete();
            }
        }
    }

    /**
     * 获取listview
     *
     */
    public GridView getListView() {
        return mPullRefresh.getRefreshableView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_listview;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        onGetMore();
    }

    public void onGetMore() {
        //具体业务逻辑写在子类
    }

    /**
     * ***正常刷新***
     */
    public void onRefresh() {
        //具体业务逻辑写在子类
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        onShowLoading();//显示loading数据
    }

    protected boolean isLoadMore() {
        return true;
    }

    protected boolean isPullToRefresh() {
        return false;
    }

    protected boolean isLazyLoad() {
        return false;
    }

    public abstract BaseListAdapter<T> createAdapter();
}
