/*
 * Binds the monthly income and expense screen's views into an InOrOutListActivity: four text views
 * and the pull-to-refresh list are looked up by id and cast into fields. The month-change view is
 * not kept in a field. It only gets a debounced listener that calls the activity's no-argument
 * onClick. unbind nulls the five fields.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class InOrOutListActivity$$ViewBinder<T extends InOrOutListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'mTvIncome'");
    target.mTvIncome = finder.castView(view, R.id.tv_income, "field 'mTvIncome'");
    view = finder.findRequiredView(source, R.id.tv_outcome, "field 'mTvOutcome'");
    target.mTvOutcome = finder.castView(view, R.id.tv_outcome, "field 'mTvOutcome'");
    view = finder.findRequiredView(source, R.id.lv_draw_list, "field 'mLvDrawList'");
    target.mLvDrawList = finder.castView(view, R.id.lv_draw_list, "field 'mLvDrawList'");
    view = finder.findRequiredView(source, R.id.v_change_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvIncome = null;
    target.mTvOutcome = null;
    target.mLvDrawList = null;
  }
}
