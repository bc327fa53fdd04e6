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

/**
 * The bottom sheet that MonthPickerDialog and SingalChooseDialog show: a title row with cancel and
 * sure over the given wheels. Cancel closes it; the sure button is left to the picker.
 */
class PickerSheet {
	final Dialog dialog;
	final TextView title;
	final TextView sure;

	PickerSheet(Context context, View wheels) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_datepicker, null);
		title = (TextView) view.findViewById(R.id.txt_title);
		sure = (TextView) view.findViewById(R.id.txt_sure);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		((LinearLayout) view.findViewById(R.id.lLayout_content)).addView(wheels);

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
