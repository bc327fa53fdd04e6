/*
 * Connects OrderInListActivity to its layout. bind looks up each required view by id, casts it to
 * the field's type and stores it on the target. It also gives the three filter tabs and the month
 * selector click listeners that forward to target.onClick(View). The quoted strings name the field
 * or method and appear in the error raised when a required view is absent or has the wrong type.
 * unbind clears only the stored view fields.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class OrderInListActivity$$ViewBinder<T extends OrderInListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'mTvOrderTotal'");
    target.mTvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'mTvOrderTotal'");
    view = finder.findRequiredView(source, R.id.tv_order_finish_count, "field 'mTvOrderFinishCount'");
    target.mTvOrderFinishCount = finder.castView(view, R.id.tv_order_finish_count, "field 'mTvOrderFinishCount'");
    view = finder.findRequiredView(source, R.id.tv_order_all, "field 'mTvOrderAll' and method 'onClick'");
    target.mTvOrderAll = finder.castView(view, R.id.tv_order_all, "field 'mTvOrderAll'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a fast double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_in, "field 'mTvOrderIn' and method 'onClick'");
    target.mTvOrderIn = finder.castView(view, R.id.tv_order_in, "field 'mTvOrderIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_finished, "field 'mTvOrderFinished' and method 'onClick'");
    target.mTvOrderFinished = finder.castView(view, R.id.tv_order_finished, "field 'mTvOrderFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_day_list, "field 'mLvDayList'");
    target.mLvDayList = finder.castView(view, R.id.lv_day_list, "field 'mLvDayList'");
    // The month selector is looked up only to attach a listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.v_change_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the view fields so the activity no longer holds the views; the click listeners attached
   * in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvOrderTotal = null;
    target.mTvOrderFinishCount = null;
    target.mTvOrderAll = null;
    target.mTvOrderIn = null;
    target.mTvOrderFinished = null;
    target.mLvDayList = null;
  }
}
