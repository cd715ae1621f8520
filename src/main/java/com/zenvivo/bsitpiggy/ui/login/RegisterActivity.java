/*
 * Registers an account from a phone number, an SMS code and a password, then closes to return to
 * the screen beneath it. onViewClicked handles back, code request, the password-visibility toggle
 * and submit. getCode and register post to the server and report failures as toasts. showPwd
 * tracks the toggle and must stay in step with the field's transformation method. time is created
 * in initView and started only after a code was sent.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.TreeMap;

import okhttp3.Request;

/**
 * 注册：手机号 + 短信验证码 + 登录密码，注册成功后回到登录页
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * 手机号
     */
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    /**
     * 短信验证码
     */
    @BindView(R.id.edt_code)
    EditText edtCode;

    /**
     * 获取验证码
     */
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * 登录密码
     */
    @BindView(R.id.edt_psw)
    EditText edtPsw;

    /**
     * 密码显示隐藏按钮
     */
    @BindView(R.id.img_psw_eye)
    ImageView imgPswEye;

    /**
     * 按钮：注册
     */
    @BindView(R.id.tv_register)
    TextView tv_register;

    /**
     * Starts false, matching a masked field. It is flipped after each eye tap.
     */
    private boolean showPwd;

    /**
     * Created in initView with the get-code view and started only from getCode's success callback.
     */
    private TimeCount time;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setLightMode();
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("注册");
        time = new TimeCount(60000, 1000, tv_get_code);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit of the phone field is handed, with the field, its new text, start and
                // before counts, to the base class's onTextChanged344.
                onTextChanged344(edtPhone, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_get_code, R.id.img_psw_eye, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                // Spaces are stripped first, so "123 4567 8901" passes the 11-character check.
                String phone = edtPhone.getText().toString().replace(" ", "");
                if (phone.length() == 11) {
                    showProgressDialog("");
                    getCode(phone);
                } else {
                    ToastUtils.showToast(this, "请输入正确手机号");
                }
                break;
            case R.id.img_psw_eye:
                //密码可见或隐藏
                if (showPwd) {
                    edtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_close_eye);
                } else {
                    edtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_open_eye);
                }
                // Puts the cursor back at the end of the text after the transformation switch.
                edtPsw.setSelection(edtPsw.length());
                showPwd = !showPwd;
                break;
            case R.id.tv_register:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码，注册时手机号不需要已注册
     */
    private void getCode(String phone) {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", phone);
        // FindPsw1Activity sends "1" for this same parameter on the same endpoint, while
        // registration sends "0".
        paramsMap.put("checkRegister", "0");
        OkHttpUtil.getInstance().post(this, IP.GET_VERITY_NO, paramsMap,
                new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        ToastUtils.showToast(RegisterActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<String> response) {
                        hideProgressDialog();
                        if ("1".equals(response.getCode())) {
                            // The countdown starts only on a success code, so a rejected request
                            // leaves it unstarted.
                            time.start();
                            ToastUtils.showToast(RegisterActivity.this, "获取验证码成功");
                        } else {
                            ToastUtils.showToast(RegisterActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        String phone = edtPhone.getText().toString().replace(" ", "");
        String code = edtCode.getText().toString().trim();
        String psw = edtPsw.getText().toString().trim();
        // Checks run in the order phone, code, password, and the first failure stops the request.
        // For example, a 5-character password with valid phone and code is rejected at the third
        // check.
        if (phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确手机号");
            return;
        }
        if (code.length() == 0) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        // Length is counted after trim, so surrounding spaces do not count toward the six, and the
        // trimmed value is what gets sent.
        if (psw.length() < 6) {
            ToastUtils.showToast(this, "密码至少6位");
            return;
        }
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("password", psw);
        paramsMap.put("verifyNo", code);
        // The progress dialog appears only after validation passes. Both callbacks hide it.
        showProgressDialog(null);
        OkHttpUtil.getInstance().post(this, IP.REGISTER, paramsMap,
                new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        ToastUtils.showToast(RegisterActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<String> response) {
                        hideProgressDialog();
                        if ("1".equals(response.getCode())) {
                            ToastUtils.showToast(RegisterActivity.this, "注册成功");
                            //回到登录页
                            finish();
                        } else {
                            ToastUtils.showToast(RegisterActivity.this, response.getMessage());
                        }
                    }
                });
    }
}
