/*
 * Connects UpdatePassActivity to its layout. bind looks up the three password inputs by id, casts
 * them and stores them on the target. Taps on the confirm button go through a debouncing listener
 * to the no-argument onClick. unbind clears only the three input fields.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class UpdatePassActivity$$ViewBinder<T extends UpdatePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_pass, "field 'mEtOldPass'");
    target.mEtOldPass = finder.castView(view, R.id.et_old_pass, "field 'mEtOldPass'");
    view = finder.findRequiredView(source, R.id.et_new_pass, "field 'mEtNewPass'");
    target.mEtNewPass = finder.castView(view, R.id.et_new_pass, "field 'mEtNewPass'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'");
    target.mEtPass = finder.castView(view, R.id.et_pass, "field 'mEtPass'");
    // The confirm button is looked up only for its listener, so it has no field to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtOldPass = null;
    target.mEtNewPass = null;
    target.mEtPass = null;
  }
}
