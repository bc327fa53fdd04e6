/*
 * Connects CalListActivity's layout to the activity's fields and its month-change click. bind
 * looks up each view by id, casts it into the matching field, and fails with the quoted field name
 * if the view is missing. The v_change_month view gets a debouncing listener that calls the
 * no-argument onClick, so rapid repeat taps are dropped. unbind sets the five view fields back to
 * null, but the click listener stays on its view.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class CalListActivity$$ViewBinder<T extends CalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_total_sale, "field 'mTvTotalSale'");
    target.mTvTotalSale = finder.castView(view, R.id.tv_total_sale, "field 'mTvTotalSale'");
    view = finder.findRequiredView(source, R.id.tv_caled, "field 'mTvCaled'");
    target.mTvCaled = finder.castView(view, R.id.tv_caled, "field 'mTvCaled'");
    view = finder.findRequiredView(source, R.id.lv_day_list, "field 'mLvDayList'");
    target.mLvDayList = finder.castView(view, R.id.lv_day_list, "field 'mLvDayList'");
    // This lookup has no field to fill, so the view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.v_change_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields releases the activity's references to the view tree.
   */
  @Override public void unbind(T target) {
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvTotalSale = null;
    target.mTvCaled = null;
    target.mLvDayList = null;
  }
}
