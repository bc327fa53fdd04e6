/*
 * Connects the views of a HomeFrag's inflated layout to its fields and click handler, then clears
 * them again. bind looks up each required view by id in source through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target. The tv_location view gets only a
 * debounced click listener that calls target.onClick(). unbind nulls the six view fields, and
 * HomeFrag's null checks on late network replies depend on that.
 */
package com.wj.fanxianbaobus.ui.frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wj.fanxianbaobus.R;

public class HomeFrag$$ViewBinder<T extends com.wj.fanxianbaobus.ui.frag.HomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.fl_left, "field 'mFlLeft'");
    target.mFlLeft = finder.castView(view, R.id.fl_left, "field 'mFlLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.viewflow, "field 'mViewflow'");
    target.mViewflow = finder.castView(view, R.id.viewflow, "field 'mViewflow'");
    view = finder.findRequiredView(source, R.id.viewflowindic, "field 'mViewflowindic'");
    target.mViewflowindic = finder.castView(view, R.id.viewflowindic, "field 'mViewflowindic'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_img_logo, "field 'mIvImgLogo'");
    target.mIvImgLogo = finder.castView(view, R.id.iv_img_logo, "field 'mIvImgLogo'");
    // This view gets no field, only the listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_location, "method 'onClick'");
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
   * Only the fields are cleared; the click listener stays on the tv_location view.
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
