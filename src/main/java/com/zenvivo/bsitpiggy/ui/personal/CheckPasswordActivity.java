/*
 * Asks the user to re-enter the login password before a screen-lock setting is changed, and
 * applies that change only after the server accepts the password. initView reads the lock type and
 * whether the lock is being turned on from intent extras, and it keeps the confirm button disabled
 * until six characters are typed. A confirm tap sends the stored phone number and the trimmed
 * password to the check endpoint. Only a response code of "1" runs the lock switch, which either
 * opens a setup screen or writes flags through SharedUtils and then finishes.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.nestia.biometriclib.BiometricPromptManager;

import java.util.TreeMap;

import okhttp3.Request;

public class CheckPasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.check_password_et)
    EditText checkPasswordEt;
    @BindView(R.id.img_psw_eye)
    ImageView imgPswEye;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Whether the password is currently shown as plain text; it is flipped after each eye tap.
     */
    private boolean showPwd;
    /**
     * True when the caller is turning the lock on and false when turning it off; it defaults to
     * false if the extra is absent.
     */
    private boolean isOpen;
    /**
     * Read once in initView and switched on in the response handler; a value that matches no case
     * leaves the activity open after a successful check.
     */
    private int lockType;//锁屏类型
    /**
     * Created by enableFilger on first use and reused after that.
     */
    private BiometricPromptManager biometricPromptManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("登录密码校验");
        lockType = getIntent().getIntExtra("lockType", 0);
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        checkPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables confirm at six or more characters, and spaces count here even though the
                // later trim removes them; e.g. five letters plus a trailing space enable the
                // button but send a five-character password.
                if (s.length() >= 6) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.img_toolbar_left, R.id.img_psw_eye, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.img_psw_eye:
                // showPwd holds the state before this tap: if the text is shown, it goes back to
                // masked dots with the closed-eye icon, otherwise the text is revealed.
                if (showPwd) {
                    checkPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_close_eye);
                } else {
                    checkPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_open_eye);
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                checkPasswordEt.setSelection(checkPasswordEt.length());
                showPwd = !showPwd;
                break;
            case R.id.btn_confirm:
                String pwd = checkPasswordEt.getText().toString().trim();
                // Reached only when the text trims to empty, e.g. six spaces, because the button
                // stays disabled below six characters.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                checkPwd(pwd);
                break;
        }
    }

    //校验密码
    private void checkPwd(String password) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The phone number comes from the saved user info, so a user record must already be
        // stored.
        treeMap.put("phone", SharedUtils.getUserInfo(this).getPhone());
        treeMap.put("password", password);
        OkHttpUtil.getInstance().post(this, IP.CHECK_PWD, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(CheckPasswordActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                // Any code other than "1" shows the server message and leaves the screen open for
                // another attempt.
                if ("1".equals(response.getCode())) {
                    switch (lockType) {
                        case Constant.GESTURE_LOCK:
                            // Turning the gesture lock on clears any stored gesture before opening
                            // the screen that records a new one.
                            if (isOpen) {
                                SharedUtils.setGesturePaassword(CheckPasswordActivity.this, "");
                                Intent intent = new Intent(CheckPasswordActivity.this, GesturePasswordActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                SharedUtils.setCheckGesture(CheckPasswordActivity.this, false);
                                finish();
                            }
                            break;
                        // For this type, turning on opens the fingerprint setup screen and turning
                        // off clears the fingerprint flag.
                        case 2:
                            if (isOpen) {
                                Intent intent = new Intent(CheckPasswordActivity.this, FingerprintPasswordActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                SharedUtils.setCheckFinger(CheckPasswordActivity.this, false);
                                finish();
                            }
                            break;
                        case Constant.FINGERPRINT_LOCK:
                            if (isOpen) {
                                // The fingerprint flag is set only when biometrics are usable, and
                                // setting it also turns the gesture check off; otherwise a toast
                                // asks the user to enable fingerprint. The activity finishes in
                                // both cases.
                                if (enableFilger()) {
                                    SharedUtils.setCheckFinger(CheckPasswordActivity.this, true);
                                    SharedUtils.setCheckGesture(CheckPasswordActivity.this, false);
                                } else {
                                    ToastUtils.showToast(CheckPasswordActivity.this, "请打开手机指纹识别功能");
                                }
                                finish();
                            } else {
                                SharedUtils.setCheckFinger(CheckPasswordActivity.this, false);
                                finish();
                            }
                            break;
                    }

                } else {
                    ToastUtils.showToast(CheckPasswordActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 检查指纹功能是否可用
     */
    private boolean enableFilger() {
        // Keeps one manager per activity; the answer comes from the library's
        // isBiometricPromptEnable check.
        if (biometricPromptManager == null) {
            biometricPromptManager = BiometricPromptManager.from(this);
        }
        return biometricPromptManager.isBiometricPromptEnable();
    }
}
