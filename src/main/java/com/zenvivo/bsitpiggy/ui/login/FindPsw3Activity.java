/*
 * Final step of a password reset: it takes the phone number and verification code from the
 * launching Intent, has the user type a new password twice, and posts them to the reset endpoint.
 * Two text watchers and one shared focus listener keep each field's clear icon and the finish
 * button's enabled state in line with what has been typed. onViewClicked handles clearing,
 * show/hide toggles and submission. Views are injected by ButterKnife in onCreate, so every view
 * field is null until bind runs.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.TreeMap;

import okhttp3.Request;

public class FindPsw3Activity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.img_psw_clear)
    ImageView imgPswClear;
    @BindView(R.id.img_psw_eye)
    ImageView imgPswEye;
    @BindView(R.id.edt_psw2)
    EditText edtPsw2;
    @BindView(R.id.img_psw_clear2)
    ImageView imgPswClear2;
    @BindView(R.id.img_psw_eye2)
    ImageView imgPswEye2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    /**
     * Read from the Intent extras; getStringExtra yields null for an absent extra, and the value
     * is then put into the reset request as it is.
     */
    String phone, code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw3);
        // Binding must follow setContentView so the ids resolve, and precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        setLightMode();
        initData();
        initView();
    }

    private void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    private void initView() {
        tvToolbarTitle.setText("找回密码");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_txt));
        img_toolbar_left.setImageResource(R.mipmap.ic_black_back);

        edtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes that arrive while this field lacks focus are ignored, so its clear icon
                // is managed only while the user edits it.
                if (edtPsw.isFocused()) {
                    if (s.length() > 0) {
                        imgPswClear.setVisibility(View.VISIBLE);
                    } else {
                        imgPswClear.setVisibility(View.GONE);
                    }
                    // Finish is enabled only when both fields hold at least 6 characters, spaces
                    // included; e.g. 6 here and 5 in the second field keeps it disabled with the
                    // light yellow background.
                    if (s.length() >= 6 && edtPsw2.length() >= 6) {
                        tv_finish.setEnabled(true);
                        tv_finish.setBackgroundResource(R.drawable.color_1bc6da_button);
                    } else {
                        tv_finish.setEnabled(false);
                        tv_finish.setBackgroundResource(R.drawable.light_yellow_button);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirror of the first watcher with the fields swapped, so the finish-button state is
        // recomputed by whichever field is being edited.
        edtPsw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtPsw2.isFocused()) {
                    if (s.length() > 0) {
                        imgPswClear2.setVisibility(View.VISIBLE);
                    } else {
                        imgPswClear2.setVisibility(View.GONE);
                    }
                    if (s.length() >= 6 && edtPsw.length() >= 6) {
                        tv_finish.setEnabled(true);
                        tv_finish.setBackgroundResource(R.drawable.color_1bc6da_button);
                    } else {
                        tv_finish.setEnabled(false);
                        tv_finish.setBackgroundResource(R.drawable.light_yellow_button);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // One listener serves both fields; onFocusChange tells them apart by view id.
        edtPsw.setOnFocusChangeListener(this);
        edtPsw2.setOnFocusChangeListener(this);
    }

    /**
     * Per-field visibility flags; false at start, so the first eye click reveals the text, and
     * each click flips them.
     */
    private boolean showPwd, showPwd2;

    /**
     * Single click handler for the six views in the annotation, dispatched by view id.
     */
    @OnClick({R.id.img_toolbar_left, R.id.tv_finish, R.id.img_psw_clear, R.id.img_psw_eye, R.id.img_psw_clear2, R.id.img_psw_eye2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_finish:
                setPsw();
                break;
            case R.id.img_psw_clear:
                edtPsw.setText("");
                break;
            case R.id.img_psw_eye:
                // With showPwd false the field switches to plain text and the open-eye icon, then
                // the flag becomes true so the next click masks it again.
                if (showPwd) {
                    edtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_close_eye);
                } else {
                    edtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_open_eye);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                edtPsw.setSelection(edtPsw.length());
                showPwd = !showPwd;
                break;
            case R.id.img_psw_clear2:
                edtPsw2.setText("");
                break;
            case R.id.img_psw_eye2:
                if (showPwd2) {
                    edtPsw2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPswEye2.setImageResource(R.mipmap.ic_close_eye);
                } else {
                    edtPsw2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPswEye2.setImageResource(R.mipmap.ic_open_eye);
                }
                edtPsw2.setSelection(edtPsw2.length());
                showPwd2 = !showPwd2;
                break;
        }
    }

    private void setPsw() {
        String s1 = edtPsw.getText().toString().trim();
        String s2 = edtPsw2.getText().toString().trim();
        // Compares the trimmed entries; a mismatch shows a toast and sends no request.
        if (!s1.equals(s2)) {
            ToastUtils.showToast(this, "两次密码不相同");
        } else {
            // The trimmed first entry is sent as the password and the code from the Intent as
            // verifyNo.
            TreeMap<String, String> m = new TreeMap<>();
            m.put("phone", phone);
            m.put("password", s1);
            m.put("verifyNo", code);
            OkHttpUtil.getInstance().post(this, IP.PSW_RESET, m, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Transport failures show the exception message directly.
                    ToastUtils.showToast(FindPsw3Activity.this, e.getMessage());
                }

                @Override
                public void onResponse(CommonBackJson<String> response) {
                    // Only a response code equal to "1" counts as success; any other code shows
                    // the server's message and stays on this screen.
                    if ("1".equals(response.getCode())) {
                        ToastUtils.showToast(FindPsw3Activity.this, "重置密码成功");
                        // The login screen is started on top; this activity is not finished here.
                        startActivity(new Intent(FindPsw3Activity.this, LoginActivity.class));
                    } else {
                        ToastUtils.showToast(FindPsw3Activity.this, response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Always reports true to the BaseActivity hook.
     */
    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    /**
     * Only gaining focus matters: the other field's clear icon is hidden so at most one shows, and
     * this field's icon appears if it already has text. Losing focus changes nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edt_psw:
                if (hasFocus) {
                    imgPswClear2.setVisibility(View.GONE);
                    if (edtPsw.length() > 0) {
                        imgPswClear.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.edt_psw2:
                if (hasFocus) {
                    imgPswClear.setVisibility(View.GONE);
                    if (edtPsw2.length() > 0) {
                        imgPswClear2.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
