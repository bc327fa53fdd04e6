/*
 * Binds OrderInActivty's phone and amount inputs, date label, photo preview and take-photo panel
 * by id. The date label, the preview, the panel and the confirm button also forward clicks to the
 * activity's onClick(View); the button has no field. Unbind clears the five field references only.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class OrderInActivty$$ViewBinder<T extends OrderInActivty> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_order_phone, "field 'mEtOrderPhone'");
    target.mEtOrderPhone = finder.castView(view, R.id.et_order_phone, "field 'mEtOrderPhone'");
    view = finder.findRequiredView(source, R.id.et_order_money, "field 'mEtOrderMoney'");
    target.mEtOrderMoney = finder.castView(view, R.id.et_order_money, "field 'mEtOrderMoney'");
    // One lookup can serve both a field and a click handler. The description names both uses, so a
    // missing id reports either one.
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'mTvOrderDate' and method 'onClick'");
    target.mTvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'mTvOrderDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The preview image and the take-photo panel open the same photo-source sheet. The preview
    // therefore stays tappable after the panel is hidden.
    view = finder.findRequiredView(source, R.id.iv_order_img, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = finder.castView(view, R.id.iv_order_img, "field 'mIvImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_take_pic, "field 'mVTakePic' and method 'onClick'");
    target.mVTakePic = finder.castView(view, R.id.v_take_pic, "field 'mVTakePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is looked up only to attach its listener; no reference to it is kept or
    // cleared.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtOrderPhone = null;
    target.mEtOrderMoney = null;
    target.mTvOrderDate = null;
    target.mIvImg = null;
    target.mVTakePic = null;
  }
}
