/*
 * Connects the pull-to-refresh list in DrawCashDetailListActivity's layout to its field, failing
 * with the quoted name if the view is missing. unbind clears that field.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.R;

public class DrawCashDetailListActivity$$ViewBinder<T extends DrawCashDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_draw_list, "field 'mLvDrawList'");
    target.mLvDrawList = finder.castView(view, R.id.lv_draw_list, "field 'mLvDrawList'");
  }

  @Override public void unbind(T target) {
    target.mLvDrawList = null;
  }
}
