package com.wj.fanxianbaobus.ui.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * Fills HomeFrag's bound fields from the inflated view and wires the tv_location click.
 * findRequiredView throws if an id is absent from the layout, so layout ids and fields must change
 * together.
 */
public class HomeFrag$$ViewBinder<T extends com.wj.fanxianbaobus.ui.frag.HomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_left, "field 'mFlLeft'");
    target.mFlLeft = (FrameLayout) finder.castView(view, R.id.fl_left, "field 'mFlLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.viewflow, "field 'mViewflow'");
    target.mViewflow = (ViewFlow) finder.castView(view, R.id.viewflow, "field 'mViewflow'");
    view = (View) finder.findRequiredView(source, R.id.viewflowindic, "field 'mViewflowindic'");
    target.mViewflowindic = (CircleFlowIndicator) finder.castView(view, R.id.viewflowindic, "field 'mViewflowindic'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.iv_img_logo, "field 'mIvImgLogo'");
    target.mIvImgLogo = (ImageView) finder.castView(view, R.id.iv_img_logo, "field 'mIvImgLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    // The debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mFlLeft = null;
    target.mTvTitle = null;
    target.mViewflow = null;
    target.mViewflowindic = null;
    target.mTvAddress = null;
    target.mIvImgLogo = null;
  }
}
