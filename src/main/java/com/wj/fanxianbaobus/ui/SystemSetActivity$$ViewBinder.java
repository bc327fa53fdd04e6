/*
 * Binds the service-phone text into mTvServiceTel and routes it, the about row and the logout
 * button to one onClick(View) that dispatches on view id; unbind clears only mTvServiceTel.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SystemSetActivity$$ViewBinder<T extends SystemSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One found view serves as both the field and a click target, so a single findRequiredView
    // covers both and its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_service_tel, "field 'mTvServiceTel' and method 'onClick'");
    target.mTvServiceTel = finder.castView(view, R.id.tv_service_tel, "field 'mTvServiceTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_about is only clicked, never stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.v_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvServiceTel = null;
  }
}
