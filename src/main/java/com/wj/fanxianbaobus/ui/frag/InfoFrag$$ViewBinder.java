/*
 * Binds the title bar's left slot and title text into InfoFrag from the view it passes as source;
 * unbind clears both fields and is run from InfoFrag's onDestroyView.
 */
package com.wj.fanxianbaobus.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.wj.fanxianbaobus.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class InfoFrag$$ViewBinder<T extends InfoFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so frag_info must include fl_left and tv_title.
    view = finder.findRequiredView(source, R.id.fl_left, "field 'mFlLeft'");
    target.mFlLeft = finder.castView(view, R.id.fl_left, "field 'mFlLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mFlLeft = null;
    target.mTvTitle = null;
  }
}
