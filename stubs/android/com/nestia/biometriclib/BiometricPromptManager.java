/*
 * Stand-in for the nestia biometriclib BiometricPromptManager (not served by any registry): only
 * what the app calls. It answers from the platform's fingerprint sensor (FingerprintManager) and
 * lock screen (KeyguardManager): usable when the hardware is there, a fingerprint is enrolled and
 * the lock screen is secured. authenticate() shows a small prompt and passes the sensor's answers
 * on to the callback.
 */
package com.nestia.biometriclib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.annotation.Nullable;

public class BiometricPromptManager {

    private final Activity activity;
    private final FingerprintManager fingerprintManager;
    private final KeyguardManager keyguardManager;

    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        void onSucceeded();

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    private BiometricPromptManager(Activity activity) {
        this.activity = activity;
        this.fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        this.keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    /** Whether fingerprint checks can be used on this device now. */
    public boolean isBiometricPromptEnable() {
        return fingerprintManager != null
                && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints()
                && keyguardManager != null
                && keyguardManager.isKeyguardSecure();
    }

    /**
     * Asks for a fingerprint. The prompt's "使用密码" button reports onUsePassword, closing it
     * reports onCancel; a fingerprint that does not match reports onFailed and keeps listening.
     */
    public void authenticate(@Nullable CancellationSignal cancel, final OnBiometricIdentifyCallback callback) {
        final CancellationSignal signal = cancel != null ? cancel : new CancellationSignal();
        // Set when the prompt itself stops the sensor, so the sensor's "canceled" error is not
        // reported a second time.
        final boolean[] closedByPrompt = {false};

        final AlertDialog prompt = new AlertDialog.Builder(activity)
                .setTitle("指纹验证")
                .setMessage("请验证已有指纹")
                .setNegativeButton("使用密码", (dialog, which) -> {
                    closedByPrompt[0] = true;
                    signal.cancel();
                    callback.onUsePassword();
                })
                .setOnCancelListener(dialog -> {
                    closedByPrompt[0] = true;
                    signal.cancel();
                    callback.onCancel();
                })
                .create();

        fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                prompt.dismiss();
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (closedByPrompt[0]) {
                    return;
                }
                prompt.dismiss();
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(errorCode, errString == null ? "" : errString.toString());
                }
            }
        }, null);
        prompt.show();
    }
}
