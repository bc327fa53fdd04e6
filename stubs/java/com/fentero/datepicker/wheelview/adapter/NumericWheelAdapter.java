package com.fentero.datepicker.wheelview.adapter;

import android.content.Context;

/**
 * Stand-in for the wheel library's NumericWheelAdapter: the numbers from min to max, each
 * formatted and followed by the label.
 */
public class NumericWheelAdapter implements WheelViewAdapter {
    private final int minValue, maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        int value = minValue + index;
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }
}
