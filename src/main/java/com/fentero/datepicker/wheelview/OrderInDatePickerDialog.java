/*
 * Builds a dialog anchored to the bottom of the screen with five wheels for year, month, day, hour
 * and minute, and passes the chosen value to a listener as a "yyyy-MM-dd HH:mm" string. builder()
 * must run first, because it inflates the layout, creates the dialog and sets the title, sure and
 * cancel fields that the other setters use. Each wheel position is an offset: year index 0 is
 * 2016, month and day indices map to 1 and up, and hour and minute indices map to 0 and up. Change
 * listeners on the year and month wheels rebuild the month and day adapters, so the current year
 * stops at the current month and the current month stops at today.
 */
package com.fentero.datepicker.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.util.ToolUtils;
import com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class OrderInDatePickerDialog {
	private TextView mtvTitle,mTvSure,mTvCancle;
	private Dialog dialog;
	private LinearLayout lLayout_content;
	private Context context;
	private WheelView day;
	private Display display;
	private WheelView hour;
	private WheelView min;
	/**
	 * Shared by the build code and both change listeners; it is replaced whenever the day range
	 * must follow a new year or month.
	 */
	private NumericWheelAdapter dayAdapter;
	private TextView txt_cancel;
	private WheelView month;
	private WheelView year;
	
	/**
	 * Only keeps the default display for sizing the dialog later; no views exist until builder()
	 * runs.
	 */
	public OrderInDatePickerDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * mtvTitle stays null until builder() has run.
	 */
	public OrderInDatePickerDialog setTitle(String title) {
		mtvTitle.setText(title);
		return this;
	}
	public OrderInDatePickerDialog builder() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_datepicker, null);
		mtvTitle = (TextView) view.findViewById(R.id.txt_title);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		
		// 获取自定义Dialog布局中的组件
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);

		txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
		// The listener reads the dialog field only on click, and by then the dialog has been
		// created further down.
		txt_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lLayout_content.addView(getDataPick());

		
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Bottom-left gravity with zero x and y offsets, together with the screen-wide minimum
		// width, lays the dialog along the bottom edge.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp); 
		mTvSure=(TextView) view.findViewById(R.id.txt_sure);
		mTvCancle=(TextView) view.findViewById(R.id.txt_cancel);
		mTvCancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Needs builder() first, since it sets mTvSure. On click the listener gets false, the
	 * formatted string and the clicked view, and then the dialog closes.
	 */
	public OrderInDatePickerDialog setOnSureClick(final DatePickerSureListener onClickListener) {
		mTvSure.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Wheel indices are zero-based, so month and day add 1. Values below 10 get a
				// leading zero, so month index 2 becomes "03".
				int monthItem=month.getCurrentItem()+1;
				String monthStr=monthItem+"";
				if(monthItem<10){
					monthStr="0"+monthItem;
				}
				int dayItem=day.getCurrentItem()+1;
				String dayStr=dayItem+"";
				if(dayItem<10){
					dayStr="0"+dayItem;
				}
				
				int hourItem=hour.getCurrentItem();
				String hourStr=hourItem+"";
				if(hourItem<10){
					hourStr="0"+hourItem;
				}
				
				int minItem=min.getCurrentItem();
				String minStr=minItem+"";
				if(minItem<10){
					minStr="0"+minItem;
				}
				
				// The year index gets the 2016 offset back, so index 3 gives 2019. Hour 9 and
				// minute 5 become "09:05" after the space.
				onClickListener.onSureClick(false, (year.getCurrentItem() + 2016) + "-"
						+ monthStr+ "-"
						+dayStr + " "+hourStr+":"+minStr,v);
				dialog.dismiss();
			}
		});
		return this;
	}
	
	/**
	 * Every wheel is non-cyclic and shows seven rows. The month and day ranges are worked out from
	 * the year and month positions at the time each adapter is built.
	 */
	private View getDataPick() {
		View view = View.inflate(context, R.layout.wheel_order_in_date_picker, null);
		
		 year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(
				context, 2016, Integer.parseInt(ToolUtils.getCurentDate("yyyy")));
		yearAdapter.setLabel("年");
		year.setViewAdapter(yearAdapter);
		year.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_int = year.getCurrentItem() + 2016;
				if (year_int == Integer.parseInt(ToolUtils.getCurentDate("yyyy"))) {
					int month_int = Integer.parseInt(ToolUtils.getCurentDate("MM"));
					NumericWheelAdapter monthAdapter = new NumericWheelAdapter(
							context, 1, month_int, "%02d");
					monthAdapter.setLabel("月");
					month.setViewAdapter(monthAdapter);
					
					// The month adapter is replaced first, so getDay reads the month position
					// against the new, capped month range.
					dayAdapter = new NumericWheelAdapter(context, 1, getDay(
							year.getCurrentItem() + 2016, month.getCurrentItem() + 1),
							"%02d");
					dayAdapter.setLabel("日");
					day.setViewAdapter(dayAdapter);
				} else {
					NumericWheelAdapter monthAdapter = new NumericWheelAdapter(
							context, 1, 12, "%02d");
					monthAdapter.setLabel("月");
					month.setViewAdapter(monthAdapter);
					dayAdapter = new NumericWheelAdapter(context, 1, getDay(
							year.getCurrentItem() + 2016, month.getCurrentItem() + 1),
							"%02d");
					dayAdapter.setLabel("日");
					day.setViewAdapter(dayAdapter);
				}
			}
		});
		year.setCyclic(false);
		month = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(
				context, 1, 12, "%02d");
		// Index 0 of the year wheel is 2016, so the first month range is capped to the current
		// month only when the current year is 2016.
		if (2016 == Integer.parseInt(ToolUtils.getCurentDate("yyyy"))) {
			int month_int = Integer.parseInt(ToolUtils.getCurentDate("MM"));
			monthAdapter = new NumericWheelAdapter(context, 1, month_int,
					"%02d");
		}
		monthAdapter.setLabel("月");
		month.setViewAdapter(monthAdapter);
		month.setCyclic(false);
		month.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				dayAdapter = new NumericWheelAdapter(context, 1, getDay(
						year.getCurrentItem() + 2016, month.getCurrentItem() + 1),
						"%02d");
				dayAdapter.setLabel("日");
				day.setViewAdapter(dayAdapter);
			}
		});
		// Built from the positions the year and month wheels hold at this point, before any change
		// listener has fired.
		dayAdapter = new NumericWheelAdapter(context, 1, getDay(
				year.getCurrentItem() + 2016, month.getCurrentItem() + 1), "%02d");
		dayAdapter.setLabel("日");
		day = (WheelView) view.findViewById(R.id.day);
		day.setCyclic(false);
		day.setViewAdapter(dayAdapter);
		
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(
				context, 0, 23, "%02d");
		hourAdapter.setLabel("时");
		hour = (WheelView) view.findViewById(R.id.hour);
		hour.setCyclic(false);
		hour.setViewAdapter(hourAdapter);
		
		NumericWheelAdapter minAdapter = new NumericWheelAdapter(
				context, 0, 59, "%02d");
		minAdapter.setLabel("分");
		min = (WheelView) view.findViewById(R.id.min);
		min.setCyclic(false);
		min.setViewAdapter(minAdapter);
		
		year.setVisibleItems(7);
		month.setVisibleItems(7);
		day.setVisibleItems(7);
		hour.setVisibleItems(7);
		min.setVisibleItems(7);
		return view;
	}
	
	
	/**
	 * Like the other setters, it needs builder() to have created the dialog.
	 */
	public OrderInDatePickerDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public OrderInDatePickerDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		dialog.show();
	}
	// 当前年月只能选到今天，其他月份返回当月天数
	public int getDay(int year, int month) {
		// clear() removes the current time fields, so only the set year and month, with day 1,
		// decide the maximum. MONTH is zero-based, hence month - 1.
		Calendar time = Calendar.getInstance();
		time.clear();
		time.set(Calendar.YEAR, year);
		time.set(Calendar.MONTH, month - 1);
		int month_int = Integer.parseInt(ToolUtils.getCurentDate("MM"));
		int year_int = Integer.parseInt(ToolUtils.getCurentDate("yyyy"));
		int day_int = Integer.parseInt(ToolUtils.getCurentDate("dd"));
		// For month 2 of 2017 this gives 28. For the current year and month the result stays as
		// today's day of the month.
		if (year != year_int || month_int != month) {
			day_int = time.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		return day_int;
	}

	
	/**
	 * Expects "yyyy-MM-dd HH:mm", the same shape setOnSureClick produces, and must follow
	 * builder(). Null or empty input is ignored. A non-numeric part makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public OrderInDatePickerDialog setOldValue(String oldValue){
		if(oldValue!=null&&!oldValue.equals("")){
			String[] dayAndHour=oldValue.split(" ");
			if(dayAndHour!=null&&dayAndHour.length==2){
				String[] dates=dayAndHour[0].split("-");
				if(dates!=null&&dates.length==3){
					int year_int = Integer.parseInt(dates[0]);
					int month_int =Integer.parseInt(dates[1]);
					int day_int =Integer.parseInt(dates[2]);
					 // Each part is turned back into an index by removing its offset: year 2018
					 // maps to index 2, month 7 to index 6 and day 4 to index 3.
					 year.setCurrentItem(year_int-2016);
					 month.setCurrentItem(month_int-1);
					 day.setCurrentItem(day_int-1);
				}
				// The time is applied even when the date part does not split into three pieces.
				String[] hours=dayAndHour[1].split(":");
				if(hours!=null&&hours.length==2){
					int hour_int=Integer.parseInt(hours[0]);
					int min_int=Integer.parseInt(hours[1]);
					hour.setCurrentItem(hour_int);
					min.setCurrentItem(min_int);
				}
			}
		}
		return this;
	}
}
