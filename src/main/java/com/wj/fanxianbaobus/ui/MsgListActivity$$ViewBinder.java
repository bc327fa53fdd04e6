/*
 * Binds the pull-to-refresh list into mLvMsgList and sends btn_right clicks to the no-argument
 * onClick, which is the read-all request; unbind nulls only the list field.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MsgListActivity$$ViewBinder<T extends MsgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_msg_list, "field 'mLvMsgList'");
    target.mLvMsgList = finder.castView(view, R.id.lv_msg_list, "field 'mLvMsgList'");
    // btn_right is fetched with findRequiredView too, so the layout must hold it or binding fails.
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvMsgList = null;
  }
}
