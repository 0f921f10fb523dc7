/*
 * Base for paged list screens built on a pull-to-refresh list with an empty-state container and an
 * optional header. initView sets the pull mode from isRefresh and isPullToRefresh and adds any
 * header before the adapter. It then attaches the empty view, which the list shows whenever the
 * adapter holds no rows. Pulls route to onRefresh and onGetMore for subclasses to fill in, and
 * their data returns through setDataResult. setDataResult advances mCurrentPage. Each time the
 * page becomes visible, initData runs.
 */
package com.talrolio.owner.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrolio.owner.Config;
import com.talrolio.owner.R;

import java.util.List;

/**
 * 每次切换到该界面，默认加载数据
 * <p/>
 * 所有的item点击事件需要手动添加
 */
public abstract class  BaseListFragment<T> extends BaseFragment implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {


    @Bind(R.id.pull_refresh_listview)
    PullToRefreshListView mPullRefreshListView;


    protected BaseListAdapter<T> mAdapter;

    //当前页数
    protected int mCurrentPage = 1;

    //当前界面是否对用户可见
    protected boolean isVisible;


    /**
     * Must be a ViewGroup, because setEmptyView casts it to add children.
     */
    @Bind(R.id.pull_refresh_empty_layout)
    public View mEmptyView;


    @Override
    protected int getLayoutResId() {
        return R.layout.base_listview;
    }


    public ListView getRefreshableView() {
        return mPullRefreshListView.getRefreshableView();
    }


    /**
     * 正常加载布局
     */
    @Override
    public void initView(View view) {

        // By default isRefresh is true and isPullToRefresh is false, which gives PULL_FROM_START.
        // A true isPullToRefresh overrides either branch with BOTH.
        if (isRefresh()) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        if (isPullToRefresh()) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        mPullRefreshListView.setOnRefreshListener(this);
        mAdapter = createAdapter();

        // The header is added before setAdapter, because older ListView versions reject headers
        // added after an adapter is set.
        if (initHeaderView() != null) {
            mPullRefreshListView.getRefreshableView().addHeaderView(initHeaderView());
        }
        mPullRefreshListView.setAdapter(mAdapter);

        mPullRefreshListView.setOnItemClickListener(this);
        mPullRefreshListView.setEmptyView(getEmptyView());
    }


    protected View initHeaderView(){
        return null;
    }

    /**
     * Page 1 clears the adapter, and a non-empty list appends and moves to the next page. Unlike
     * the grid base, an empty result shows the completed message only when rows already exist. So
     * a first page with no rows shows the empty view instead, and a later empty page says loading
     * is complete.
     */
    protected void setDataResult(List<T> list) {

        if (mPullRefreshListView != null) {

            onShowContent();
            if (mCurrentPage == 1) mAdapter.clear();

            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
                mCurrentPage++;
            } else {
                if (mAdapter.getCount() > 0)
                    showMsg(getResources().getString(R.string.common_loading_completed));
            }

            if (isRefresh() || isPullToRefresh()) {
                mPullRefreshListView.onRefreshComplete();//停止刷新
            }
        }
    }


    /**
     * viewId must exist in layoutId's layout; otherwise findViewById returns null and the parent
     * check throws.
     */
    protected void setEmptyView(int layoutId, int viewId) {
        ((ViewGroup) mEmptyView).removeAllViews();
        View view = View.inflate(getActivity(), layoutId, null);
        View mView = view.findViewById(viewId);
        // A child of the inflated layout leaves its parent first; a view has one parent.
        if (mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
        ((ViewGroup) mEmptyView).addView(mView);
    }


    protected View getEmptyView() {
        return mEmptyView;
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        onGetMore();
    }

    public void onGetMore() {
        //具体业务逻辑写在子类
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        onRefresh();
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


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public abstract BaseListAdapter<T> createAdapter();

    protected boolean isRefresh() {
        return true;
    }

    protected boolean isPullToRefresh() {
        return false;
    }

    protected int getPageSize() {
        return Config.PAGE_SIZE;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    /**
     * The refreshing state is set 300 ms later, posted on the list view's own queue, rather than
     * immediately.
     */
    public void autoRefresh(){
        mPullRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullRefreshListView.setRefreshing(true);
            }
        },300);
    }
}
