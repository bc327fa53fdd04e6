package com.fentero.datepicker.wheelview;

import android.view.View;

/**
 * Told of the date that a picker's sure button confirms.
 */
public interface DatePickerSureListener {
	void onSureClick(boolean isNow, String date, View v);
}
