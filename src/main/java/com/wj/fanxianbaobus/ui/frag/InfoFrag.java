/*
 * Builds the fragment's view by inflating frag_info, binding it, hiding the left slot and setting
 * the title. The bindings are dropped in onDestroyView, so the fields are usable only between the
 * two.
 */
package com.wj.fanxianbaobus.ui.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wj.fanxianbaobus.R;

/**
 * Info tab: its own page under a title bar, without a back button.
 */
public class InfoFrag extends Fragment {
    @Bind(R.id.fl_left)
    FrameLayout mFlLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.frag_info, null);
        ButterKnife.bind(this, v);
        // GONE, unlike INVISIBLE, also gives back the slot's space.
        mFlLeft.setVisibility(View.GONE);
        mTvTitle.setText(R.string.info);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so they do not keep a destroyed view while the fragment
        // lives on.
        ButterKnife.unbind(this);
    }
}
