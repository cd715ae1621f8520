/*
 * Robolectric tests of the app lock: a gesture or fingerprint lock is switched on from the
 * settings screen after the login password is confirmed, asked for when the main screen opens or
 * the screen is unlocked, and switched off again. The helpers build on each other: switchLock
 * drains the started-intent queue, passes the password check and hands back whatever screen comes
 * next; gestureOn feeds that screen the same pattern twice; and draw turns dot numbers into touch
 * events. fingerprintReady configures the shadowed fingerprint and keyguard services before any
 * fingerprint step. Each test first logs a fixed phone and password in, and the lock screens' hint
 * texts are compared word for word.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;
import com.zenvivo.bsitpiggy.ui.personal.CheckPasswordActivity;
import com.zenvivo.bsitpiggy.ui.personal.FingerprintPasswordActivity;
import com.zenvivo.bsitpiggy.ui.personal.GesturePasswordActivity;
import com.zenvivo.bsitpiggy.ui.personal.SetActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.view.gesture.Lock9View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: the app lock turned on from the settings (gesture or fingerprint), asked on return, turned off. */
public class LockJobsTest extends AppRun {

    private static final String PHONE = "13900000026";
    private static final String PSW = "lock1234";

    /** Draws a pattern on the nine dots (numbered 1..9 from top left) as a finger would. */
    private void draw(Activity screen, int... dots) {
        // The nine dots sit in a square of side min(w, h), centred in the padded area. For
        // example, w = 300 and h = 400 give size 300, cell 100 and a top offset of 50.
        Lock9View lock = screen.findViewById(R.id.lock_9_view);
        float w = lock.getWidth() - lock.getPaddingLeft() - lock.getPaddingRight();
        float h = lock.getHeight() - lock.getPaddingTop() - lock.getPaddingBottom();
        float size = Math.min(w, h);
        float cell = size / 3;
        float left = lock.getPaddingLeft() + (w - size) / 2;
        float top = lock.getPaddingTop() + (h - size) / 2;
        // Every event shares this down time, so the view reads them as one gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot numbers map to columns by (n - 1) % 3 and to rows by (n - 1) / 3, aimed at the
            // centre of the cell. Dot 6 gives column 2 and row 1, so x = left + 250 and y = top +
            // 150 when the cell is 100.
            float x = left + cell * ((dots[i] - 1) % 3) + cell / 2;
            float y = top + cell * ((dots[i] - 1) / 3) + cell / 2;
            // Only the first dot presses down and the others are moves. Events are 20 ms apart,
            // and the release comes 10 ms after the last move at the same point, which ends the
            // pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x, y, 0));
            if (i == dots.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        settle();
    }

    /**
     * Reads the gesture screen's hint line, where both the setting flow and the unlock flow report
     * each drawing's outcome.
     */
    private String hint(Activity gesture) {
        return text(gesture, R.id.hint_desc_tv);
    }

    private void forgetStarted() {
        // The loop pops queued start intents until the queue is empty, so a later follow or
        // nextStarted sees only screens started after this point.
        while (nextStarted() != null) {
            // drop the screens started before
        }
    }

    /** Settings -> the lock's switch -> the login password screen, accepted; returns the next screen or null. */
    private Activity switchLock(int row) {
        // Old intents are dropped first, so the password screen found below is the one this click
        // starts.
        forgetStarted();
        SetActivity set = launch(SetActivity.class);
        click(set, row);
        Activity check = follow();
        assertTrue(check instanceof CheckPasswordActivity);
        type(check, R.id.check_password_et, PSW);
        click(check, R.id.btn_confirm);
        assertTrue(check.isFinishing());
        // The intent is only peeked, not taken, so null means the accepted password started
        // nothing more. That happens when a lock is switched off, or when the fingerprint lock is
        // handled without another screen.
        return shadowOf(app()).peekNextStartedActivity() == null ? null : follow();
    }

    private void gestureOn(int... pattern) {
        Activity gesture = switchLock(R.id.ll_set_gesture);
        // The first drawing sets the pattern and the second confirms it; the screen finishes only
        // when both match.
        draw(gesture, pattern);
        draw(gesture, pattern);
        assertTrue(gesture.isFinishing());
    }

    private void fingerprintReady(boolean enrolled) {
        // Hardware present, with one or no enrolled finger, and a secure keyguard. The finger-lock
        // tests need this state before the fingerprint switch is touched.
        ShadowFingerprintManager fp = Shadow.extract(app().getSystemService(FingerprintManager.class));
        fp.setIsHardwareDetected(true);
        fp.setDefaultFingerprints(enrolled ? 1 : 0);
        ShadowKeyguardManager keyguard = shadowOf((android.app.KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE));
        keyguard.setIsKeyguardSecure(true);
    }

    @Test
    public void gestureLockIsSetAfterThePasswordAndAskedWhenTheUserComesBack() {
        loggedIn(PHONE, PSW);
        SetActivity set = launch(SetActivity.class);
        click(set, R.id.ll_set_gesture);
        Activity check = follow();
        assertTrue(check instanceof CheckPasswordActivity);
        // A wrong password must show the error toast and leave the check screen open.
        type(check, R.id.check_password_et, "wrong999");
        click(check, R.id.btn_confirm);
        assertEquals("密码错误", toast());
        assertFalse(check.isFinishing());
        type(check, R.id.check_password_et, PSW);
        click(check, R.id.btn_confirm);
        assertTrue(check.isFinishing());

        Activity gesture = follow();
        assertEquals("设置手势密码", text(gesture, R.id.tv_toolbar_title));
        // Three dots are too few and are rejected. The four-dot pattern is then taken as the first
        // drawing, and the mismatching second drawing resets the flow, so the five-dot pattern has
        // to be drawn twice.
        draw(gesture, 1, 2, 3);
        assertEquals("至少链接4个点,请重新绘制", hint(gesture));
        draw(gesture, 1, 2, 3, 6);
        assertEquals("请再次绘制解锁图案", hint(gesture));
        draw(gesture, 1, 2, 3, 5);
        assertEquals("两次绘制不一致,请重新绘制", hint(gesture));
        draw(gesture, 1, 2, 3, 6, 9);
        draw(gesture, 1, 2, 3, 6, 9);
        assertEquals("设置手势密码成功", hint(gesture));
        assertTrue(gesture.isFinishing());
        // A fresh settings screen reads the stored state, so the checked switch shows that the
        // lock persisted.
        assertTrue(((CompoundButton) launch(SetActivity.class).findViewById(R.id.sw_set_gesture)).isChecked());

        // back to the app: the main screen (not from login) asks for the gesture
        forgetStarted();
        launch(MainActivity.class);
        Activity unlock = follow();
        assertTrue(unlock instanceof GesturePasswordActivity);
        assertEquals("输入手势密码", text(unlock, R.id.tv_toolbar_title));
        draw(unlock, 1, 2, 3, 6);
        // The first wrong pattern leaves four tries, so five are allowed in all.
        assertEquals("手势密码不正确,剩余尝试次数4次", hint(unlock));
        assertFalse(unlock.isFinishing());
        draw(unlock, 1, 2, 3, 6, 9);
        assertTrue(unlock.isFinishing());

        // the screen unlocked while the app is in front: the gesture again
        forgetStarted();
        // The unlock broadcast alone, with no activity launch, must start the gesture screen
        // again.
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        settle();
        assertEquals(GesturePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void fourWrongGestures(Activity unlock) {
        // The remaining count shown goes 4, 3, 2, 1, checked after each of the four wrong
        // drawings.
        for (int left = 4; left >= 1; left--) {
            draw(unlock, 1, 2, 3, 6);
            assertEquals("手势密码不正确,剩余尝试次数" + left + "次", hint(unlock));
        }
    }

    @Test
    public void theRightGestureOnTheLastTryOpensTheAppAndFiveWrongOnesSendTheUserToLogin() {
        loggedIn(PHONE, PSW);
        gestureOn(7, 8, 9, 6);
        forgetStarted();
        // The main screen is kept as a controller so that a new intent can be delivered to this
        // same instance later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Activity unlock = follow();
        fourWrongGestures(unlock);
        draw(unlock, 7, 8, 9, 6);
        assertTrue(unlock.isFinishing());
        // The count read back is 5 after four failures and a success on the fifth try.
        assertEquals(5, SharedUtils.getInputPasswordCount(app()));

        // Reopening with the same intent stands for the lock being asked for again.
        unlock = launch(GesturePasswordActivity.class, unlock.getIntent()); // asked again
        fourWrongGestures(unlock);
        // The fifth wrong drawing in a row brings up the over-limit dialog instead of another
        // hint.
        draw(unlock, 1, 2, 3, 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("密码错误次数超限制，请重新登录", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.btn_confirm));
        assertTrue(unlock.isFinishing());
        Intent toMain = nextStarted();
        // Confirming the dialog closes the lock screen and starts the main screen with the "login"
        // tag.
        assertEquals("login", toMain.getStringExtra("tag"));

        // MainActivity is singleTask: the running one gets the intent
        main.newIntent(toMain);
        settle();
        // Handling the tagged intent opens login and leaves an empty access token, while the
        // stored try count stays at 5.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SharedUtils.getTokenInfo(app()).getACCESS_TOKEN());
        assertEquals(5, SharedUtils.getInputPasswordCount(app()));
    }

    @Test
    public void fingerprintLockIsSetAndARecognisedFingerOpensTheApp() {
        loggedIn(PHONE, PSW);
        fingerprintReady(true);
        // Switching the fingerprint lock on opens no further screen. The flag and the switch below
        // show that it was stored.
        assertNull(switchLock(R.id.ll_set_finger));
        assertTrue(SharedUtils.isCheckFinger(app()));
        assertTrue(((CompoundButton) launch(SetActivity.class).findViewById(R.id.sw_set_finger)).isChecked());

        forgetStarted();
        launch(MainActivity.class);
        Activity unlock = follow();
        assertTrue(unlock instanceof FingerprintPasswordActivity);
        ShadowFingerprintManager sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        // A failed read must leave the lock screen open; only a recognised finger closes it.
        sensor.authenticationFails();
        settle();
        assertFalse(unlock.isFinishing());
        sensor.authenticationSucceeds();
        settle();
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void theDeviceCredentialOpensTheFingerprintLockWhenTheFingerIsNotUsedOrGone() {
        loggedIn(PHONE, PSW);
        fingerprintReady(true);
        // The device-credential path needs a secure device as well as a secure keyguard.
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        switchLock(R.id.ll_set_finger);
        // The lock is tried twice: with a finger enrolled, the fingerprint dialog's negative
        // button leads to the credential screen; with none, that screen is started straight away.
        for (boolean enrolled : new boolean[]{true, false}) {
            ShadowFingerprintManager fp = Shadow.extract(app().getSystemService(FingerprintManager.class));
            fp.setDefaultFingerprints(enrolled ? 1 : 0);
            forgetStarted();
            launch(MainActivity.class);
            Activity unlock = follow();
            assertTrue(unlock instanceof FingerprintPasswordActivity);
            if (enrolled) {
                click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // 使用密码
            }
            Intent credential = nextStarted();
            assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, credential.getAction());
            // A RESULT_OK from the credential screen counts as unlocking.
            shadowOf(unlock).receiveResult(credential, Activity.RESULT_OK, null);
            assertTrue(unlock.isFinishing());
        }
    }

    @Test
    public void fingerprintLockIsRefusedWithoutAnEnrolledFinger() {
        loggedIn(PHONE, PSW);
        fingerprintReady(false);
        assertNull(switchLock(R.id.ll_set_finger));
        // With no enrolled finger, the switch is refused with a toast and the fingerprint flag
        // stays off.
        assertEquals("请打开手机指纹识别功能", toast());
        assertFalse(SharedUtils.isCheckFinger(app()));
    }

    @Test
    public void turningALockOffClearsIt() {
        loggedIn(PHONE, PSW);
        gestureOn(1, 4, 7, 8);
        // Running the switch again on an active lock turns it off, and no screen follows.
        assertNull(switchLock(R.id.ll_set_gesture));
        assertFalse(SharedUtils.isCheckGesture(app()));
        fingerprintReady(true);
        // The fingerprint lock is first turned on, then off by the second call.
        switchLock(R.id.ll_set_finger);
        assertNull(switchLock(R.id.ll_set_finger));
        assertFalse(SharedUtils.isCheckFinger(app()));

        forgetStarted();
        launch(MainActivity.class);
        Intent next = nextStarted();
        // With both locks off, opening the main screen may start nothing or some other screen, but
        // never a screen whose class name contains "PasswordActivity".
        assertTrue(next == null || !next.getComponent().getClassName().contains("PasswordActivity"));
    }
}
