package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test gets a fresh backend stand-in, reached through the JVM's HTTP
 * proxy setting as the app's own URLs stay untouched, and runs the app's screens as a user taps
 * through them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0).useAsHttpProxy();
        server.setLog(false);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting the app's network calls come back, until the screen settles. */
    protected void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the app started last, or null. */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the screen the app started last, as the system would. */
    protected Activity follow() {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        assertNotNull("no such view", view);
        view.performClick();
        settle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Another client of the backend (the test itself): posts a form, with the app's token if it has one. */
    protected String post(String url, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        String token = SharedUtils.getTokenInfo(app()).getACCESS_TOKEN();
        Request request = new Request.Builder().url(url).header("ACCESS_TOKEN", token == null ? "" : token)
                .post(form.build()).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user registered on the backend (not through the app's screens). */
    protected void registered(String phone, String password) {
        post(IP.GET_VERITY_NO, "phone", phone, "checkRegister", "0");
        post(IP.REGISTER, "phone", phone, "password", password, "verifyNo", server.lastSms(phone));
    }

    /** Logs in through the login screen with phone and password; returns the login screen. */
    protected LoginActivity logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_psw, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** A registered user logged in through the login screen, the advert switched off. */
    protected void loggedIn(String phone, String password) {
        server.setAdvert(false);
        registered(phone, password);
        logIn(phone, password);
        assertNotNull("not logged in: " + toast(), SharedUtils.getTokenInfo(app()).getACCESS_TOKEN());
        nextStarted();
    }
}
