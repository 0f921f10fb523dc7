/*
 * Binds the pull-to-refresh list and the empty-state container from the source into the fragment's
 * fields, and unbind clears both.
 */
package com.talrolio.owner.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrolio.owner.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_listview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_listview, "field 'mPullRefreshListView'");
    // No cast is needed here, because mEmptyView is declared as a plain View.
    view = finder.findRequiredView(source, R.id.pull_refresh_empty_layout, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.mEmptyView = null;
  }
}
