/*
 * Wires MyWalletActivity's four wallet TextViews by id. Clicks from six views (the withdraw row,
 * both bank-card entries, help, income/expense records and news) all go to one onClick(View),
 * which tells them apart by view id. Unbind clears only the four field references; the click
 * listeners stay on their views.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names the quoted field or method if its id is missing from source. A layout
    // without one of these views therefore fails when bind runs, not later.
    view = finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'mTvWalletBalance'");
    target.mTvWalletBalance = finder.castView(view, R.id.tv_wallet_balance, "field 'mTvWalletBalance'");
    view = finder.findRequiredView(source, R.id.tv_wallet_log, "field 'mTvWalletLog'");
    target.mTvWalletLog = finder.castView(view, R.id.tv_wallet_log, "field 'mTvWalletLog'");
    view = finder.findRequiredView(source, R.id.tv_wallet_in, "field 'mTvWalletIn'");
    target.mTvWalletIn = finder.castView(view, R.id.tv_wallet_in, "field 'mTvWalletIn'");
    view = finder.findRequiredView(source, R.id.tv_wallet_out, "field 'mTvWalletOut'");
    target.mTvWalletOut = finder.castView(view, R.id.tv_wallet_out, "field 'mTvWalletOut'");
    view = finder.findRequiredView(source, R.id.v_draw_out, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that comes before the first has been
    // dispatched, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both bank-card entries get identical listeners and share one case in the activity's switch.
    view = finder.findRequiredView(source, R.id.v_bank_card_list1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_bank_card_list2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet_in_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The news view is wired like the others, so its clicks also reach onClick with its own id.
    view = finder.findRequiredView(source, R.id.v_wallet_news, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Views that only had click listeners have no field, so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    target.mTvWalletBalance = null;
    target.mTvWalletLog = null;
    target.mTvWalletIn = null;
    target.mTvWalletOut = null;
  }
}
