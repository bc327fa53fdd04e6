package com.base.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the base library's SystemUtil: the versionName of the running package.
 */
public class SystemUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
