/*
 * Finds the pull-to-refresh grid in the source view by id and casts it into the fragment's
 * mPullRefresh field.
 */
package com.talrolio.owner.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.talrolio.owner.R;

public class BaseGridFragment$$ViewBinder<T extends BaseGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_gridview, "field 'mPullRefresh'");
    target.mPullRefresh = finder.castView(view, R.id.pull_refresh_gridview, "field 'mPullRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field lets setDataResult's null check skip work after unbinding.
    target.mPullRefresh = null;
  }
}
