package com.fentero.datepicker.wheelview.adapter;

/**
 * Stand-in for the wheel library's adapter type: the items that a WheelView shows.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
