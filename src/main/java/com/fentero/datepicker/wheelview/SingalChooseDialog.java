/*
 * Shows a bottom sheet with one non-cyclic wheel over the given items and reports the wheel's
 * position when sure is tapped. builder() inflates the wheel and wraps it in a PickerSheet, so the
 * sheet and wheel fields stay null until it runs, and every setter and show() reads them.
 */
package com.fentero.datepicker.wheelview;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.base.library.R;
import com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter;

/**
 * Bottom-sheet picker of one item out of the given names; it answers the chosen index.
 * builder() must run before the setters and show.
 */
public class SingalChooseDialog {
	private Context context;
	private String[] items;
	private PickerSheet sheet;
	private WheelView wheel;

	public SingalChooseDialog(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	public SingalChooseDialog builder() {
		View pick = View.inflate(context, R.layout.wheel_singal_choose, null);
		wheel = (WheelView) pick.findViewById(R.id.wheel);
		wheel.setViewAdapter(new ArrayWheelAdapter<>(context, items));
		wheel.setCyclic(false);
		sheet = new PickerSheet(context, pick);
		return this;
	}

	public SingalChooseDialog setTitle(String title) {
		sheet.title.setText(title);
		return this;
	}

	/**
	 * The index is a zero-based wheel position, the same kind of number that onSureClick later
	 * hands back.
	 */
	public SingalChooseDialog setOldValue(int index) {
		wheel.setCurrentItem(index);
		return this;
	}

	public SingalChooseDialog setOnSureClick(final SingalChooseSureListener onClickListener) {
		sheet.sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called before the dismiss; the sheet's cancel button dismisses
				// without calling it at all.
				onClickListener.onSureClick(wheel.getCurrentItem(), v);
				sheet.dialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		sheet.dialog.show();
	}
}
