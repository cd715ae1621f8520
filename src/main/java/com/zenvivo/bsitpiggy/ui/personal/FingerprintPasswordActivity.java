/*
 * Asks the user to prove identity by fingerprint, with the device lock-screen credential as
 * fallback, and closes only once one of them succeeds. openFingerprint runs from initView and
 * again on each tap of the fingerprint icon. The biometric callbacks either record the fingerprint
 * setting and finish, or hand over to the credential screen, whose result arrives in
 * onActivityResult under request code 100. Back is swallowed, so the screen can't be dismissed
 * that way.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.utils.LogUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.nestia.biometriclib.BiometricPromptManager;

/**
 * 功能：指纹验证
 */
public class FingerprintPasswordActivity extends BaseActivity {
    /**
     * Created on the first openFingerprint call and reused on later retries.
     */
    private BiometricPromptManager biometricPromptManager;
    private static final String TAG = "1111111111111";
    private KeyguardManager mKeyguardManager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_password);
        ButterKnife.bind(this);

        initView();
    }


    //初始化
    private void initView() {
        // mKeyguardManager is assigned before openFingerprint, whose fallback without a usable
        // prompt uses it at once.
        mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        openFingerprint();
    }

    /**
     * 检测指纹
     */
    private void openFingerprint() {
        if (biometricPromptManager == null) {
            biometricPromptManager = BiometricPromptManager.from(this);
        }
        if (biometricPromptManager.isBiometricPromptEnable()) {
            // Failure and cancel only log, leaving the screen up for a retry through the icon;
            // choosing the password or an error opens the credential screen.
            biometricPromptManager.authenticate(null, new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    LogUtils.debug(TAG,"onUsePassword");
                    // createConfirmDeviceCredentialIntent exists from API 21, so below that
                    // nothing opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(null, null);
                        startActivityForResult(intent, 100);
                    }
                }

                @Override
                public void onSucceeded() {
                    LogUtils.debug(TAG,"onSucceeded");
                    // Records the fingerprint check as on and the gesture check as off. The
                    // confirmed device credential (onActivityResult) also finishes.
                    SharedUtils.setCheckFinger(FingerprintPasswordActivity.this, true);
                    SharedUtils.setCheckGesture(FingerprintPasswordActivity.this,false);
                    FingerprintPasswordActivity.this.finish();
                }

                @Override
                public void onFailed() {
                    LogUtils.debug(TAG,"onFailed");
                }

                @Override
                public void onError(int code, String reason) {
                    LogUtils.debug(TAG,"code = "+code+" reason = "+reason);
                    LogUtils.debug(TAG,"onError");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(null, null);
                        startActivityForResult(intent, 100);
                    }
                }

                @Override
                public void onCancel() {
                    LogUtils.debug(TAG,"onCancel");
                }
            });
        }else {
            // Without a usable biometric prompt the device lock-screen credential is asked for, as
            // when the prompt fails. Only a device without one gets the toast; the icon retries.
            Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(null, null);
            // The system returns null here when no secure lock screen is set.
            if (intent != null) {
                startActivityForResult(intent, 100);
            } else {
                ToastUtils.showToast(this, "请打开手机指纹识别功能");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The confirmed device credential opens the app as a recognised finger does.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Tapping the icon restarts the whole check.
     */
    @OnClick(R.id.iv_fingerprint)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fingerprint:
                openFingerprint();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back, so leaving requires a successful check.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
