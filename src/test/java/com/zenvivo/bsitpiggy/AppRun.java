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

    /** Cuts the app off from the backend: its proxy points at a closed port until networkBack(). */
    protected void networkDown() {
        System.setProperty("http.proxyPort", "1");
        System.setProperty("https.proxyPort", "1");
    }

    protected void networkBack() {
        server.useAsHttpProxy();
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

    /** Another client of the backend: posts one image as a multipart file part with form fields, with the app's token. */
    protected String upload(String url, String fileField, byte[] image, String... keysAndValues) {
        okhttp3.MultipartBody.Builder form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        for (int i = 0; i < keysAndValues.length; i += 2) form.addFormDataPart(keysAndValues[i], keysAndValues[i + 1]);
        form.addFormDataPart(fileField, "photo.jpg", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), image));
        String token = SharedUtils.getTokenInfo(app()).getACCESS_TOKEN();
        Request request = new Request.Builder().url(url).header("ACCESS_TOKEN", token == null ? "" : token).post(form.build()).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The logged-in user's e-account opened at the stand-in bank without the opening screens (face
     * photo, both ID-card sides, openAccount). An inner card (杭州银行, the account's own bank) is
     * signed at once; an outer one (工商银行) still waits for signing. The card's phone is the user's.
     * Returns the bindId.
     */
    protected String openedAccount(String phone, boolean innerCard) {
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        server.setIdentity(phone, "王丽", "330106199001011246", "浙江省杭州市西湖区文三路1号");
        upload(IP.UPLOAD_IMG, "TX", photo, "fileType", "TX", "bindId", "");
        String bindId = server.bindIdOf(phone);
        upload(IP.UPLOAD_IMG, "RX", photo, "fileType", "RX", "bindId", bindId);
        upload(IP.UPLOAD_IMG, "GH", photo, "fileType", "GH", "bindId", bindId);
        String answer = post(IP.OPEN_ACCOUNT, "bindId", bindId, "eleCustomerName", "王丽", "eleSex", "0",
                "certNo", "330106199001011246", "taxFlag", "1", "workType", "201", "startTime", "20200101",
                "endTime", "20400101", "address", "浙江省杭州市西湖区文三路1号",
                "acctNo", innerCard ? "6216260000001234" : "6222020000005678", "openBrc", "313", "mobilePhone", phone);
        org.junit.Assert.assertTrue(answer, answer.contains("\"code\":\"1\""));
        return bindId;
    }

    /** A piggy bank bound to the account without the scan screen; it is offline until it gets Wi-Fi. */
    protected void deviceBound(String bindId, String deviceId) {
        String answer = post(IP.BIND_DEVICE, "bindId", bindId, "deviceId", deviceId);
        org.junit.Assert.assertTrue(answer, answer.contains("\"code\":\"1\""));
    }
}
