/*
 * Connects DrawCashActivity's layout to four display and input fields and four click targets. bind
 * finds each view by id and fails with the quoted name if one is missing. It casts tv_card,
 * et_money, tv_balance and tv_fee into fields. It attaches debouncing listeners to btn_right,
 * iv_delete, tv_draw_cash_all and btn_draw_cash, and each listener passes the clicked view to
 * onClick(View). onClick switches on the view's id, so every listener runs the same method. unbind
 * nulls only the four fields and leaves the listeners attached to their views.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class DrawCashActivity$$ViewBinder<T extends DrawCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card, "field 'mTvCard'");
    target.mTvCard = finder.castView(view, R.id.tv_card, "field 'mTvCard'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    // The four click-only views are not stored in fields, so each lookup result is used just to
    // attach a listener.
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_draw_cash_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_draw_cash, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here. The buttons have no field to release.
   */
  @Override public void unbind(T target) {
    target.mTvCard = null;
    target.mEtMoney = null;
    target.mTvBalance = null;
    target.mTvFee = null;
  }
}
