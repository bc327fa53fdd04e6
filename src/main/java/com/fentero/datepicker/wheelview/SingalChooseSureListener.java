package com.fentero.datepicker.wheelview;

import android.view.View;

/**
 * Told of the index that SingalChooseDialog's sure button confirms.
 */
public interface SingalChooseSureListener {
	void onSureClick(int index, View v);
}
