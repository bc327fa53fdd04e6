package com.fentero.datepicker.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.R;
import com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter;

/**
 * Bottom-sheet picker of one item out of the given names; it answers the chosen index.
 * builder() must run before the setters and show.
 */
public class SingalChooseDialog {
	private Context context;
	private String[] items;
	private Dialog dialog;
	private TextView mtvTitle, mTvSure;
	private WheelView wheel;

	public SingalChooseDialog(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	public SingalChooseDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_datepicker, null);
		mtvTitle = (TextView) view.findViewById(R.id.txt_title);
		mTvSure = (TextView) view.findViewById(R.id.txt_sure);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		View pick = View.inflate(context, R.layout.wheel_singal_choose, null);
		wheel = (WheelView) pick.findViewById(R.id.wheel);
		wheel.setViewAdapter(new ArrayWheelAdapter<>(context, items));
		wheel.setCyclic(false);
		((LinearLayout) view.findViewById(R.id.lLayout_content)).addView(pick);

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public SingalChooseDialog setTitle(String title) {
		mtvTitle.setText(title);
		return this;
	}

	public SingalChooseDialog setOldValue(int index) {
		wheel.setCurrentItem(index);
		return this;
	}

	public SingalChooseDialog setOnSureClick(final SingalChooseSureListener onClickListener) {
		mTvSure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickListener.onSureClick(wheel.getCurrentItem(), v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		dialog.show();
	}
}
