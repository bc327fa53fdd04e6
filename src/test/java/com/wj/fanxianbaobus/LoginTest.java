/*
 * Exercises login and password reset against the fake merchant server. typeLogin fills the login
 * form and presses the button, and assertReachesMain waits for the login screen to finish and
 * checks that it started MainActivity. The tests cover login with the seeded account and the token
 * header on later requests. They also cover local and server-side input errors, and the SMS-code
 * reset. The reset test checks that afterwards only the new password works. A last test checks
 * that CodeBtnTimer can start after a stop.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wj.fanxianbaobus.server.MerchantServer;
import com.wj.fanxianbaobus.ui.ForgetPassActivity;
import com.wj.fanxianbaobus.ui.LoginActivity;
import com.wj.fanxianbaobus.ui.MainActivity;
import com.wj.fanxianbaobus.util.CodeBtnTimer;
import com.wj.fanxianbaobus.util.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: logging in, and resetting a forgotten password. */
public class LoginTest extends AppTestBase {
    /**
     * Opens a fresh login screen on each call, so earlier attempts do not carry over.
     */
    private LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    private void assertReachesMain(LoginActivity login) throws Exception {
        // The login screen finishes itself; the intent it started must name MainActivity.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void seededAccountReachesMainAndLaterRequestsCarryTheToken() throws Exception {
        LoginActivity login = typeLogin(MerchantServer.PHONE, MerchantServer.PASSWORD);
        assertReachesMain(login);
        // A successful login stores the token under "token" in ShareUtils.
        String token = ShareUtils.getInstance().getString("token");
        open(MainActivity.class);
        // Later requests from Main must send the stored token as a bearer Authorization header,
        // which the server records.
        waitFor(() -> ("Bearer " + token).equals(server.lastAuthorization()));

        // With the token stored, the launcher goes straight on.
        assertReachesMain(open(LoginActivity.class));
    }

    @Test
    public void wrongOrMissingInputStaysOnLogin() throws Exception {
        // An empty password is caught before any request, so the toast can be read at once.
        LoginActivity login = typeLogin(MerchantServer.PHONE, "");
        assertEquals(login.getString(R.string.tip_input_pass), ShadowToast.getTextOfLatestToast());

        login = typeLogin(MerchantServer.PHONE, "wrong-pass");
        // A wrong password reaches the server, and its error message is shown as a toast.
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        // On a failed login nothing is started and no token is stored.
        assertNull(nextStarted(login));
        assertNull(ShareUtils.getInstance().getString("token"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_pass));
        Intent forgetIntent = nextStarted(login);
        assertEquals(ForgetPassActivity.class.getName(), forgetIntent.getComponent().getClassName());
        // The controller is kept so the screen can be destroyed once it has finished.
        ActivityController<ForgetPassActivity> forgetScreen = Robolectric.buildActivity(ForgetPassActivity.class, forgetIntent).setup();
        ForgetPassActivity forget = forgetScreen.get();
        // Pressing finish before asking for a code is rejected first.
        click(forget.findViewById(R.id.btn_finish));
        assertEquals(forget.getString(R.string.tip_get_code_first), ShadowToast.getTextOfLatestToast());

        ((EditText) forget.findViewById(R.id.et_phone)).setText(MerchantServer.PHONE);
        click(forget.findViewById(R.id.tv_send_code));
        waitForToast(forget.getString(R.string.tip_get_msg_success));
        // The send-code button stays disabled while the countdown runs.
        waitFor(() -> !forget.findViewById(R.id.tv_send_code).isEnabled());
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.smsCode(MerchantServer.PHONE));
        ((EditText) forget.findViewById(R.id.et_pass)).setText("newpass88");
        // The code typed is the one the server recorded for this phone.
        click(forget.findViewById(R.id.btn_finish));
        waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.tip_reset_success), ShadowToast.getTextOfLatestToast());
        // As the system does with a finished screen; onDestroy stops its code timer.
        forgetScreen.destroy();

        // After the reset the old password no longer signs in.
        assertFalse(signIn(MerchantServer.PASSWORD));
        assertReachesMain(typeLogin(MerchantServer.PHONE, "newpass88"));
    }

    @Test
    public void codeTimerCountsDownAgainAfterAStop() throws Exception {
        TextView sendCode = new TextView(App.getInstance());
        // The timer drives a bare TextView, with no screen around it.
        CodeBtnTimer timer = new CodeBtnTimer(sendCode, App.getInstance());
        // Stopping a timer that never started must not prevent the start that follows.
        timer.stop();
        timer.start();
        // While counting, the view is disabled and its text ends with the countdown suffix.
        waitFor(() -> !sendCode.isEnabled() && sendCode.getText().toString().endsWith("秒后获取"));
        // Stopping it keeps the countdown from running past the test.
        timer.stop();
    }
}
