/*
 * Connects CardAddActivity's layout to its three input fields and two buttons. bind finds each
 * view by id, fails with the quoted name if it is absent, and casts it into its field. The
 * bank-type text view is both a field and a click target. The finish button is only a click
 * target. Both debouncing listeners pass the clicked view to onClick(View), which tells them apart
 * by id. unbind clears the three fields only.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class CardAddActivity$$ViewBinder<T extends CardAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_card_owner_name, "field 'mEtCardOwnerName'");
    target.mEtCardOwnerName = finder.castView(view, R.id.et_card_owner_name, "field 'mEtCardOwnerName'");
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'mEtCardNo'");
    target.mEtCardNo = finder.castView(view, R.id.et_card_no, "field 'mEtCardNo'");
    // One lookup serves both the field and the click listener for this view.
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'mTvBankType' and method 'onClick'");
    target.mTvBankType = finder.castView(view, R.id.tv_bank_type, "field 'mTvBankType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // btn_finish is not kept in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtCardOwnerName = null;
    target.mEtCardNo = null;
    target.mTvBankType = null;
  }
}
