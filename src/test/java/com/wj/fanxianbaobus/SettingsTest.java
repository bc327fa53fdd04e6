/*
 * Tests changing the password and the settings screen. The type helper fills the old, new and
 * repeated password fields and submits. The tests check the local mismatch, the server's rejection
 * of a wrong old password, and that afterwards only the new password signs in. The settings test
 * checks the phone dial intent and the about page. It also checks that logging out clears the
 * stored token and that the server then refuses it.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.wj.fanxianbaobus.server.MerchantServer;
import com.wj.fanxianbaobus.ui.LoginActivity;
import com.wj.fanxianbaobus.ui.SystemSetActivity;
import com.wj.fanxianbaobus.ui.UpdatePassActivity;
import com.wj.fanxianbaobus.ui.WebViewActivity;
import com.wj.fanxianbaobus.util.PathConfig;
import com.wj.fanxianbaobus.util.ShareUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 16 and 19: changing the password, and the settings screen with log out. */
public class SettingsTest extends AppTestBase {
    private static void type(UpdatePassActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.et_old_pass)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pass)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_pass)).setText(again);
        click(screen.findViewById(R.id.btn_sure));
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        signIn();
        UpdatePassActivity screen = open(UpdatePassActivity.class);
        // New and repeated passwords differ by one character, which is caught before any request.
        type(screen, MerchantServer.PASSWORD, "abc12345", "abc12346");
        assertEquals(screen.getString(R.string.hint_pass_not_same), ShadowToast.getTextOfLatestToast());
        // A wrong old password reaches the server, which answers with its error message.
        type(screen, "not-mine", "abc12345", "abc12345");
        waitForToast("原密码错误");
        type(screen, MerchantServer.PASSWORD, "abc12345", "abc12345");
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.update_pass_success), ShadowToast.getTextOfLatestToast());
        // signIn reports whether a login with the given password succeeds.
        assertFalse(signIn(MerchantServer.PASSWORD));
        assertTrue(signIn("abc12345"));
    }

    @Test
    public void settingsShowThePhoneOpenAboutAndLogOut() throws Exception {
        signIn();
        // The token is kept so the test can check that the server refuses it after logout.
        String token = ShareUtils.getInstance().getString("token");
        SystemSetActivity set = open(SystemSetActivity.class);
        // The label may carry a prefix, so only its ending is compared.
        waitFor(() -> text(set, R.id.tv_service_tel).endsWith("4008001234"));
        click(set.findViewById(R.id.tv_service_tel));
        // Tapping the number opens the dialer with a tel: URI rather than calling.
        Intent dial = nextStarted(set);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008001234"), dial.getData());
        click(set.findViewById(R.id.v_about));
        Intent about = nextStarted(set);
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(PathConfig.ABOUT_PATH, about.getStringExtra("url"));

        // Logging out finishes settings, starts the login screen and clears the stored token.
        click(set.findViewById(R.id.btn_logout));
        waitFor(set::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        assertNull(ShareUtils.getInstance().getString("token"));
        // A direct request with the old token gets 401, which shows the logout also ended the
        // token on the server, not only on the device.
        HttpURLConnection conn = (HttpURLConnection) new URL(PathConfig.SHOP_INFO_PATH).openConnection();
        conn.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, conn.getResponseCode());
    }
}
