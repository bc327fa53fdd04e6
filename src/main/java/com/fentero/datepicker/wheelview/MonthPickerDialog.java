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
import com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter;

/**
 * Bottom-sheet picker for a month, answered as "yyyy-MM". Years run from 2016 to endYear, and in
 * endYear the months stop at endMonth. builder() must run before the setters and show.
 */
public class MonthPickerDialog {
	private Context context;
	private int endYear;
	private int endMonth;
	private Dialog dialog;
	private TextView mtvTitle, mTvSure;
	private WheelView year;
	private WheelView month;

	public MonthPickerDialog(Context context, int endYear, int endMonth) {
		this.context = context;
		this.endYear = endYear;
		this.endMonth = endMonth;
	}

	public MonthPickerDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_datepicker, null);
		mtvTitle = (TextView) view.findViewById(R.id.txt_title);
		mTvSure = (TextView) view.findViewById(R.id.txt_sure);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		((LinearLayout) view.findViewById(R.id.lLayout_content)).addView(getMonthPick());

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	private View getMonthPick() {
		View view = View.inflate(context, R.layout.wheel_month_picker, null);
		year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, 2016, endYear);
		yearAdapter.setLabel("年");
		year.setViewAdapter(yearAdapter);
		year.setCyclic(false);
		month = (WheelView) view.findViewById(R.id.month);
		month.setCyclic(false);
		setMonthAdapter();
		year.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setMonthAdapter();
			}
		});
		return view;
	}

	/** In endYear the month wheel stops at endMonth; in earlier years it has all twelve. */
	private void setMonthAdapter() {
		int lastMonth = year.getCurrentItem() + 2016 == endYear ? endMonth : 12;
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, lastMonth, "%02d");
		monthAdapter.setLabel("月");
		month.setViewAdapter(monthAdapter);
	}

	public MonthPickerDialog setTitle(String title) {
		mtvTitle.setText(title);
		return this;
	}

	/**
	 * Takes "yyyy-MM" or "yyyy-MM-dd"; other shapes are ignored.
	 */
	public MonthPickerDialog setOldValue(String oldValue) {
		String[] dates = oldValue == null ? new String[0] : oldValue.split("-");
		if (dates.length >= 2) {
			year.setCurrentItem(Integer.parseInt(dates[0]) - 2016);
			month.setCurrentItem(Integer.parseInt(dates[1]) - 1);
		}
		return this;
	}

	public MonthPickerDialog setOnSureClick(final DatePickerSureListener onClickListener) {
		mTvSure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int monthItem = month.getCurrentItem() + 1;
				String monthStr = monthItem < 10 ? "0" + monthItem : monthItem + "";
				onClickListener.onSureClick(false, (year.getCurrentItem() + 2016) + "-" + monthStr, v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		dialog.show();
	}
}
