package com.fentero.datepicker.wheelview;

/**
 * Stand-in for the wheel library's listener: told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
