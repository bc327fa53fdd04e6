/*
 * Connects MsgDetailActivity's title and content TextViews to the views with matching ids in the
 * given source. Unbind clears those two references again.
 */
package com.wj.fanxianbaobus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wj.fanxianbaobus.R;

public class MsgDetailActivity$$ViewBinder<T extends MsgDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source and names the quoted field if it is absent.
    // castView then turns the view into the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'mTvMsgContent'");
    target.mTvMsgContent = finder.castView(view, R.id.tv_msg_content, "field 'mTvMsgContent'");
  }

  @Override public void unbind(T target) {
    target.mTvMsgTitle = null;
    target.mTvMsgContent = null;
  }
}
