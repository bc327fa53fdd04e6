package com.fentero.datepicker.wheelview.adapter;

import android.content.Context;

/**
 * Stand-in for the wheel library's ArrayWheelAdapter: the given items, in order.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
