/*
 * Application subclass that keeps a static reference to itself, prepares two working folders at
 * startup, and tracks open activities so they can be finished together. onCreate first stores the
 * instance. It then makes the PathConfig paths absolute under the storage root and empties both
 * folders, and finally initializes xUtils with debug off. A static activity stack, created on the
 * first addActivity call, backs the finish and count methods.
 */
package com.wj.fanxianbaobus;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import com.wj.fanxianbaobus.util.PathConfig;
import com.wj.fanxianbaobus.util.ShareUtils;

import java.io.File;
import java.util.Stack;

import org.xutils.x;

public class App extends Application {
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        createSavePath();
        x.Ext.init(this);
        x.Ext.setDebug(false);
    }

    /**
     * Uses the external storage root when it is mounted and falls back to the app's internal files
     * directory otherwise.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        } else {
            // Falls back to the app's own internal folder when external storage is not mounted.
            sdDir = getFilesDir();
        }
        return sdDir.toString();

    }

    /**
     * Adds the storage root to the front of the static PathConfig fields in place, so it must run
     * only once per process, because a second call adds the root again. Only top-level entries are
     * deleted, and File.delete leaves any non-empty subfolder in place.
     */
    public void createSavePath() {
        PathConfig.TEMP_FILE_PATH = getSDPath() + PathConfig.TEMP_FILE_PATH;
        PathConfig.SAVE_FILE_PATH = getSDPath() + PathConfig.SAVE_FILE_PATH;
        System.out.println("临时目录" + PathConfig.TEMP_FILE_PATH);
        System.out.println("保存目录" + PathConfig.SAVE_FILE_PATH);
        File f = new File(PathConfig.TEMP_FILE_PATH);
        if (!f.exists())
            f.mkdirs();
        File f2 = new File(PathConfig.SAVE_FILE_PATH);
        if (!f2.exists())
            f2.mkdirs();
        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            for (File fTemp : files) {
                fTemp.delete();
            }
        }

        File[] files2 = f2.listFiles();
        if (files2 != null && files2.length > 0) {
            for (File fTemp : files2) {
                fTemp.delete();
            }
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return app;
    }

    private static Stack<Activity> activityStack;

    // 增加activity
    public void addActivity(Activity activity) {
        if (activityStack == null)
            activityStack = new Stack<Activity>();
        activityStack.add(activity);
    }

    // 结束指定activity
    public void finishActivity(Activity activity) {
        // The stack is created only in addActivity, so an activity must have been added before
        // this method or finishAllActivity is called.
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    // 结束所有activity
    public void finishAllActivity() {
        int size = activityStack.size();
        // Every tracked activity is finished before the stack is cleared, so no finished activity
        // stays referenced.
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    // 获取activity数目
    public int activitySize() {
        // Returns 0 both when nothing has been added yet, so the stack is null, and when the stack
        // is empty.
        if (activityStack != null && activityStack.size() > 0)
            return activityStack.size();
        else
            return 0;
    }

    /**
     * When logout is true, the "token" entry is saved as null before all activities are finished.
     * Any exception from these steps is caught and dropped.
     */
    public void AppExit(boolean logout) {
        try {
            if (logout) {
                ShareUtils.getInstance().saveString("token", null);
            }
            finishAllActivity();
        } catch (Exception e) {
        }
    }
}
