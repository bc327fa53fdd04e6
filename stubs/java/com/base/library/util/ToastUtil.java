package com.base.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the base library's ToastUtil: short and long toasts of a text or a string resource.
 */
public class ToastUtil {
    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        showShortToast(context, context.getString(resId));
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int resId) {
        showLongToast(context, context.getString(resId));
    }
}
