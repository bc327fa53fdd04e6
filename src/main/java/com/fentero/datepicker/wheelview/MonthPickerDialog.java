package com.fentero.datepicker.wheelview;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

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
	private PickerSheet sheet;
	private WheelView year;
	private WheelView month;

	public MonthPickerDialog(Context context, int endYear, int endMonth) {
		this.context = context;
		this.endYear = endYear;
		this.endMonth = endMonth;
	}

	public MonthPickerDialog builder() {
		sheet = new PickerSheet(context, getMonthPick());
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
		sheet.title.setText(title);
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
		sheet.sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int monthItem = month.getCurrentItem() + 1;
				String monthStr = monthItem < 10 ? "0" + monthItem : monthItem + "";
				onClickListener.onSureClick(false, (year.getCurrentItem() + 2016) + "-" + monthStr, v);
				sheet.dialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		sheet.dialog.show();
	}
}
