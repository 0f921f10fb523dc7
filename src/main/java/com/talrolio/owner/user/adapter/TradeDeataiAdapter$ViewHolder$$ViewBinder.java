/*
 * Looks up the six views of a trade-detail row by id and stores them in a
 * TradeDeataiAdapter.ViewHolder. unbind nulls all six again.
 */
package com.talrolio.owner.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class TradeDeataiAdapter$ViewHolder$$ViewBinder<T extends TradeDeataiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'status'");
    // status is the only ImageView. castView fails if the layout gives iv_status another view
    // type.
    target.status = (ImageView) finder.castView(view, R.id.iv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'orderNumber'");
    target.orderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.tv_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = (TextView) finder.castView(view, R.id.tv_remark, "field 'remark'");
  }

  @Override public void unbind(T target) {
    target.count = null;
    target.status = null;
    target.time = null;
    target.orderNumber = null;
    target.type = null;
    target.remark = null;
  }
}
