/*
 * Drives the account screens as a user would, using AppRun's launch, type, click and follow
 * helpers against a fresh backend for each test, and checks toasts, started intents and the stored
 * token. Covers registration, password and SMS-code login, password reset, the stored login
 * skipping the login screen, access-token refresh, a refused session returning to login, and the
 * advert countdown. Some tests sleep the test thread so tokens expire by the real clock, and
 * others idle the main looper to let the advert's countdown run. Most tests register their user
 * directly on the backend with registered(), so only the flow under test goes through the screens.
 */
package com.zenvivo.bsitpiggy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivo.bsitpiggy.ui.AdvertActivity;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.login.FindPsw1Activity;
import com.zenvivo.bsitpiggy.ui.login.FindPsw3Activity;
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;
import com.zenvivo.bsitpiggy.ui.login.RegisterActivity;
import com.zenvivo.bsitpiggy.ui.personal.MyMessageActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2-J7: register, log in with password or SMS code, reset the password, the session, the advert. */
public class AccountJobsTest extends AppRun {

    /**
     * Each test gets a fresh backend, so tests can register this same number without clashing.
     */
    private static final String PHONE = "13800138000";

    /** The user allowed the login screen's permissions on an earlier launch (the system's own dialog). */
    @Before
    public void permissionsAllowed() {
        // Granted before each test, so the login screen finds them already allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    private String token() {
        // The logged-out state reads as an empty string here, as the assertions below expect.
        return SharedUtils.getTokenInfo(app()).getACCESS_TOKEN();
    }

    /** Asks for an SMS code on the screen and types the one the phone received. */
    private void typeSmsCode(Activity screen, String phone) {
        click(screen, R.id.tv_get_code);
        assertEquals("获取验证码成功", toast());
        type(screen, R.id.edt_code, server.lastSms(phone));
    }

    private void assertStarted(Class<?> cls, Intent intent) {
        // A null intent means no activity start is waiting in the queue.
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity register = follow();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.edt_phone, PHONE);
        // The phone field groups the digits 3-4-4 with spaces as they are typed.
        assertEquals("138 0013 8000", text(register, R.id.edt_phone));
        typeSmsCode(register, PHONE);
        type(register, R.id.edt_psw, "secret1");
        click(register, R.id.tv_register);
        assertEquals("注册成功", toast());
        // A successful registration closes the register screen.
        assertTrue(register.isFinishing());

        // The new account then logs in through the login screen, and its phone is stored.
        logIn(PHONE, "secret1");
        assertNotNull(token());
        assertEquals(PHONE, SharedUtils.getUserInfo(app()).getPhone());
    }

    @Test
    public void registerRefusesATakenPhoneAndAWrongCodeWithTheServersMessage() {
        registered(PHONE, "secret1");
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.edt_phone, PHONE);
        click(register, R.id.tv_get_code);
        // Asking for a code with a registered number shows the server's refusal.
        assertEquals("该手机号已注册", toast());

        type(register, R.id.edt_phone, "13900139000");
        typeSmsCode(register, "13900139000");
        String code = server.lastSms("13900139000");
        // Picks a code sure to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(register, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.edt_psw, "secret1");
        click(register, R.id.tv_register);
        assertEquals("验证码错误或已过期", toast());
        // The screen stays open after the refusal.
        assertFalse(register.isFinishing());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsInAndTheStoredLoginSkipsTheLoginScreen() {
        // Advert off, so a successful login goes straight to MainActivity.
        server.setAdvert(false);
        registered(PHONE, "secret1");
        LoginActivity login = logIn(PHONE, "wrong12");
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        // A refused login stores no token.
        assertEquals("", token());

        login = logIn(PHONE, "secret1");
        assertTrue(login.isFinishing());
        // A saved password must exist under the key loginPassword in the prefs file pig and must
        // not hold the plain text.
        String kept = app().getSharedPreferences("pig", Context.MODE_PRIVATE).getString("loginPassword", "");
        assertFalse(kept.isEmpty() || kept.contains("secret1"));
        // No request reached the backend over plain HTTP.
        assertEquals(asList(), server.cleartextRequests()); // the password went over https only
        Intent main = nextStarted();
        assertStarted(MainActivity.class, main);
        // MainActivity is told it came from the login.
        assertTrue(main.getBooleanExtra("fromLogin", false));
        assertNotEquals("", token());

        // With a stored login, the login screen finishes at once and opens MainActivity.
        login = launch(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertStarted(MainActivity.class, nextStarted());
    }

    @Test
    public void smsCodeLogin() {
        registered(PHONE, "secret1");
        LoginActivity login = launch(LoginActivity.class);
        // Switches the login screen to its SMS-code mode before the phone is typed.
        click(login, R.id.code_login_ll);
        type(login, R.id.edt_phone, PHONE);
        typeSmsCode(login, PHONE);
        click(login, R.id.tv_login);
        assertTrue(login.isFinishing());
        assertStarted(MainActivity.class, nextStarted());
        assertNotEquals("", token());
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        registered(PHONE, "secret1");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_psw);
        Activity find1 = follow();
        assertTrue(find1 instanceof FindPsw1Activity);
        type(find1, R.id.edt_phone, PHONE);
        typeSmsCode(find1, PHONE);
        click(find1, R.id.tv_next);
        Activity find3 = follow();
        assertTrue(find3 instanceof FindPsw3Activity);
        // Each password field gets focus before it is typed into, as a tap would give it.
        find3.findViewById(R.id.edt_psw).requestFocus();
        type(find3, R.id.edt_psw, "newpass2");
        find3.findViewById(R.id.edt_psw2).requestFocus();
        type(find3, R.id.edt_psw2, "newpass2");
        // Both fields hold the same new password, and the finish button is enabled.
        assertTrue(find3.findViewById(R.id.tv_finish).isEnabled());
        click(find3, R.id.tv_finish);
        assertEquals("重置密码成功", toast());
        // A successful reset leads back to the login screen.
        assertTrue(follow() instanceof LoginActivity);

        // The old password is now refused and leaves no token, while the new one logs in.
        logIn(PHONE, "secret1");
        assertEquals("账号或密码错误", toast());
        assertEquals("", token());
        assertTrue(logIn(PHONE, "newpass2").isFinishing());
        assertNotEquals("", token());
    }

    /** Time passes for both the app and the backend (the app reads the real clock). */
    private void timePasses(Duration d) throws InterruptedException {
        // The main looper's clock is not advanced here; only wall time passes.
        Thread.sleep(d.toMillis());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedBeforeTheCallGoesOut() throws Exception {
        // The first lifetime runs out during the 2.5 s wait below while the second does not, so
        // only a refresh can renew the session.
        server.setTokenLifetime(Duration.ofSeconds(2), Duration.ofDays(30));
        loggedIn(PHONE, "secret1");
        String expired = token();
        timePasses(Duration.ofMillis(2500));

        // The stored login sends the login screen on, here straight to MainActivity since loggedIn
        // switched the advert off.
        launch(LoginActivity.class);
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        // A different token shows it was renewed.
        assertNotEquals(expired, token());
        // Nothing further was started, so MainActivity did not send the user back to log in.
        assertNull("the call went out with the expired token", nextStarted());
        assertFalse(main.isFinishing());
    }

    /** A 401 to MainActivity (singleTask, running) is handed to it as the system would: onNewIntent. */
    private Activity deliverToRunningMain(ActivityController<MainActivity> main) throws Exception {
        Intent intent = nextStarted();
        assertStarted(MainActivity.class, intent);
        // Checks that the manifest declares singleTask, so delivering the intent through newIntent
        // matches what the system would do.
        ActivityInfo info = app().getPackageManager().getActivityInfo(
                new ComponentName(app(), MainActivity.class), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        main.newIntent(intent);
        settle();
        // The running MainActivity finishes on the intent, and the screen it started is opened.
        assertTrue(main.get().isFinishing());
        return follow();
    }

    @Test
    public void aRefusedSessionBringsTheUserBackToLoginWithTheServersMessageEveryTime() throws Exception {
        server.setAdvert(false);
        // The 5.5 s wait below outlasts both lifetimes, so the session cannot be refreshed.
        server.setTokenLifetime(Duration.ofSeconds(2), Duration.ofSeconds(5));
        registered(PHONE, "secret1");
        // Two rounds check that the message and the return to login come again after the first
        // dialog is confirmed.
        for (int round = 0; round < 2; round++) {
            logIn(PHONE, "secret1");
            // The controller is kept so the later intent can be delivered to this running
            // instance.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
            settle();
            timePasses(Duration.ofMillis(5500));
            // After this tap, the app is expected to start MainActivity again, which
            // deliverToRunningMain checks.
            click(main.get(), R.id.rb_grow);

            Activity login = deliverToRunningMain(main);
            assertTrue(login instanceof LoginActivity);
            // Back on the login screen, the token is cleared and a dialog shows the server's
            // message.
            assertEquals("", token());
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertEquals("登录已过期，请重新登录", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
            click(tip.findViewById(R.id.btn_confirm));
        }
    }

    @Test
    public void afterLoginTheAdvertCountsDownAndSkipsToMain() {
        // setAdvert is not called here, and the login stores an advert address, checked as
        // non-empty below.
        registered(PHONE, "secret1");
        logIn(PHONE, "secret1");
        assertTrue(follow() instanceof MainActivity);
        assertNotEquals("", SharedUtils.getAdvertUrl(app()));

        // With that address stored, the stored login now leads to AdvertActivity.
        launch(LoginActivity.class);
        Activity advert = follow();
        assertTrue(advert instanceof AdvertActivity);
        // The advert image is loaded, and the label ends in a single countdown digit.
        assertNotNull(((ImageView) advert.findViewById(R.id.img_advert)).getDrawable());
        assertTrue(text(advert, R.id.jump_tv).matches("跳过 \\d"));
        // Tapping the skip area closes the advert and opens MainActivity.
        click(advert, R.id.jump_rl);
        assertTrue(advert.isFinishing());
        assertStarted(MainActivity.class, nextStarted());

        launch(LoginActivity.class);
        advert = follow();
        // Without a tap, five seconds of looper time end the countdown and open MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(advert.isFinishing());
        assertStarted(MainActivity.class, nextStarted());
    }

    @Test
    public void leavingTheAdvertByBackStopsItsCountdown() {
        registered(PHONE, "secret1");
        logIn(PHONE, "secret1");
        // Opens MainActivity after the login, taking its intent off the queue.
        follow();
        launch(LoginActivity.class);
        Intent intent = nextStarted();
        // Built with a kept controller so its lifecycle can be driven on past the back press.
        ActivityController<AdvertActivity> advert = Robolectric.buildActivity(AdvertActivity.class, intent).setup();
        advert.get().onBackPressed();
        advert.pause().stop().destroy();
        // Seven seconds of looper time, more than the five that ended the countdown in the
        // previous test, start nothing once the advert is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(nextStarted());
    }

    @Test
    public void aCallWhoseTokenCannotBeRefreshedOfflineStillEndsWithItsError() throws Exception {
        server.setTokenLifetime(Duration.ofSeconds(2), Duration.ofDays(30));
        loggedIn(PHONE, "secret1");
        timePasses(Duration.ofMillis(2500));
        // The access token has expired and the backend is cut off before the screen loads, so its
        // refresh cannot succeed.
        networkDown();
        MyMessageActivity messages = launch(MyMessageActivity.class);
        networkBack();
        // The screen still finishes its call and shows its no-data view.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_no_data).getVisibility());
    }
}
