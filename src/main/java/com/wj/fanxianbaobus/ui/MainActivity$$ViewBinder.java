/*
 * Binds the main screen's bottom tab bar and content frame into a MainActivity. For each of the
 * three tabs it looks up an icon, a label and the enclosing layout. Only the layout gets a
 * debounced click listener, which forwards the clicked view to the activity's onClick(View), and
 * that method tells the tabs apart by view id. The bar itself and the frame that hosts the tab
 * fragments are plain field bindings. unbind nulls all eleven fields, so the activity must not
 * touch them after that.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener goes on the view found just before
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'mIvShop'");
    target.mIvShop = finder.castView(view, R.id.iv_shop, "field 'mIvShop'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    // The message names both the field and the method because this one id serves both.
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'mLlShop' and method 'onClick'");
    target.mLlShop = finder.castView(view, R.id.ll_shop, "field 'mLlShop'");
    // The debouncing listener drops repeated clicks that come in quick succession, so rapid taps
    // don't run the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_info, "field 'mIvInfo'");
    target.mIvInfo = finder.castView(view, R.id.iv_info, "field 'mIvInfo'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo' and method 'onClick'");
    target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my, "field 'mIvMy'");
    target.mIvMy = finder.castView(view, R.id.iv_my, "field 'mIvMy'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'mTvMy'");
    target.mTvMy = finder.castView(view, R.id.tv_my, "field 'mTvMy'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'mLlMy' and method 'onClick'");
    target.mLlMy = finder.castView(view, R.id.ll_my, "field 'mLlMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    // MainActivity.switchContent adds the tab fragments into this frame.
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvShop = null;
    target.mTvShop = null;
    target.mLlShop = null;
    target.mIvInfo = null;
    target.mTvInfo = null;
    target.mLlInfo = null;
    target.mIvMy = null;
    target.mTvMy = null;
    target.mLlMy = null;
    target.mLlBottom = null;
    target.mFrameContent = null;
  }
}
