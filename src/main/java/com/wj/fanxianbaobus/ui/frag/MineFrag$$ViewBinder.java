/*
 * Wires a MineFrag's layout. bind finds each required view by id and stores four of them in the
 * target's fields. It attaches a debounced click listener to eleven views, and each listener
 * passes the clicked view to target.onClick(View), which switches on the view id. Two views, the
 * head image and the login button, are both stored and listened to. unbind nulls the four fields
 * but leaves every listener in place.
 */
package com.wj.fanxianbaobus.ui.frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class MineFrag$$ViewBinder<T extends com.wj.fanxianbaobus.ui.frag.MineFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both uses, so an error for a missing id reports the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onClick'");
    // castView checks the found view against the field's declared type before assigning it.
    target.mIvUserHead = finder.castView(view, R.id.iv_user_head, "field 'mIvUserHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passing p0 through is what lets the single onClick method tell the eleven views apart
          // by id.
          target.onClick(p0);
        }
      });
    // The local view variable is reused for each lookup; each listener is attached before the
    // variable is overwritten.
    view = finder.findRequiredView(source, R.id.btn_login_now, "field 'mBtnLoginNow' and method 'onClick'");
    target.mBtnLoginNow = finder.castView(view, R.id.btn_login_now, "field 'mBtnLoginNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.v_msg_notice, "field 'mMsgNotice'");
    // The field is a plain View, so no cast is needed.
    target.mMsgNotice = view;
    // From here on, each view gets only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_order_in, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_order_cal, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_order_list, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_my_wallte, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_relate_shop, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_my_cards, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_update_pass, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_msg_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four field references are cleared. MineFrag checks them for null when a network reply
   * arrives late.
   */
  @Override public void unbind(T target) {
    target.mIvUserHead = null;
    target.mBtnLoginNow = null;
    target.mTvUsername = null;
    target.mMsgNotice = null;
  }
}
