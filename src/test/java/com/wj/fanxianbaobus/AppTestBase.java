package com.wj.fanxianbaobus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wj.fanxianbaobus.server.MerchantServer;
import com.wj.fanxianbaobus.ui.MainActivity;
import com.wj.fanxianbaobus.util.CodeBtnTimer;
import com.wj.fanxianbaobus.util.PathConfig;
import com.wj.fanxianbaobus.util.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a freshly seeded merchant server stand-in, with the app's singletons
 * (xUtils' application, cookies, ShareUtils, ButterKnife's click debouncing) set back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MerchantServer server;

    @Before
    public void resetWorld() throws Exception {
        server = MerchantServer.start(PathConfig.BASE_PATH);
        server.reset();
        setStatic(x.Ext.class, "app", null);
        x.Ext.init(App.getInstance());
        DbCookieStore.INSTANCE.removeAll();
        setStatic(ShareUtils.class, "shareUtils", null);
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        // The host has a mounted card, as a phone does; the save folders are made anew under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PathConfig.TEMP_FILE_PATH = "/FanXianBaoBus/temp/";
        PathConfig.SAVE_FILE_PATH = "/FanXianBaoBus/pics/";
        App.getInstance().createSavePath();
    }

    /**
     * Waits for the code timers' threads to end and runs what they posted last, so that none posts
     * to the main looper while the next test sets up; a timer that still counts fails the test.
     */
    @After
    public void letCodeTimersEnd() throws Exception {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(CodeBtnTimer.class.getName())) {
                    thread.getKey().join(3000);
                    assertFalse("a code timer still counts", thread.getKey().isAlive());
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void signIn() throws Exception {
        assertTrue(signIn(MerchantServer.PASSWORD));
    }

    /** Asks the stand-in for a token and, when it gives one, stores it as LoginActivity does. */
    protected static boolean signIn(String password) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(PathConfig.LOGIN_PATH).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("grant_type=password&username=" + MerchantServer.PHONE + "&password=" + password)
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (conn.getResponseCode() != 200) return false;
        JSONObject token = JSON.parseObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        ShareUtils.getInstance().saveString("tokenType", token.getString("token_type"));
        ShareUtils.getInstance().saveString("token", token.getString("access_token"));
        return true;
    }

    /** A signed-in MainActivity on its mine tab. */
    protected ActivityController<MainActivity> mainOnTheMineTab() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.ll_my));
        return controller;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(App.getInstance(), type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds; a failed assertion in it counts as not yet. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!holds(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (AssertionError notYet) {
            return false;
        }
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The newest showing dialog that holds a view with the id. */
    protected static <V extends View> V dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) return (V) view;
        }
        throw new AssertionError("no showing dialog holds the view");
    }

    protected static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Answers the album pick with a 1600 x 1200 JPEG, as the gallery would. */
    protected static void pickPhoto(Activity activity, Intent pick) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
