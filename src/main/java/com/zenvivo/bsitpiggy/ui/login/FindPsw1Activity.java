/*
 * First step of password recovery. The user enters a phone number, requests an SMS code for it and
 * submits the code for checking. Only when the server accepts the code does the screen open
 * FindPsw3Activity with the phone and code. onViewClicked reads and validates the phone for both
 * buttons, shows a progress dialog, then calls getCode or checkCode, whose callbacks hide it. The
 * time field is created in initView and started only after a code request succeeds.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
 * 找回密码第一步：手机号 + 短信验证码，验证通过后进入设置新密码页面
 */
public class FindPsw1Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Created in initView and started from getCode's success callback, so initView must run before
     * any code request can complete.
     */
    private TimeCount time;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw1);
        ButterKnife.bind(this);
        setLightMode();
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("找回密码");
        // Built with 60000, 1000 and the get-code view, but not started until the server confirms
        // a code was sent.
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

    @OnClick({R.id.img_toolbar_left, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Spaces are removed before any length check, so input shown as "123 4567 8901" counts as
        // 11 characters. It is read on every click, including the back icon.
        String phone = edtPhone.getText().toString().replace(" ", "");
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                if (phone.length() == 11) {
                    // The dialog is shown here and hidden by getCode's callbacks, so the two must
                    // stay paired.
                    showProgressDialog("");
                    getCode(phone);
                } else {
                    ToastUtils.showToast(this, "请输入正确手机号");
                }
                break;
            case R.id.tv_next:
                String code = edtCode.getText().toString().trim();
                // The phone is checked before the code, so with both wrong only the phone message
                // appears.
                if (phone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确手机号");
                } else if (code.length() == 0) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else {
                    showProgressDialog("");
                    checkCode(phone, code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码，找回密码的手机号必须已注册
     */
    private void getCode(String phone) {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", phone);
        // RegisterActivity sends "0" for this same parameter on the same endpoint, while this flow
        // sends "1".
        paramsMap.put("checkRegister", "1");
        OkHttpUtil.getInstance().post(this, IP.GET_VERITY_NO, paramsMap,
                new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        ToastUtils.showToast(FindPsw1Activity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<String> response) {
                        hideProgressDialog();
                        if ("1".equals(response.getCode())) {
                            // Because the countdown starts only on a success code, a failed or
                            // rejected request leaves it unstarted.
                            time.start();
                            ToastUtils.showToast(FindPsw1Activity.this, "获取验证码成功");
                        } else {
                            ToastUtils.showToast(FindPsw1Activity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * 校验验证码，通过后带着手机号和验证码进入设置新密码页面
     */
    private void checkCode(final String phone, final String code) {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("verifyNo", code);
        OkHttpUtil.getInstance().post(this, IP.CHECK_VERITY_NO, paramsMap,
                new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        ToastUtils.showToast(FindPsw1Activity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<String> response) {
                        hideProgressDialog();
                        if ("1".equals(response.getCode())) {
                            // Both values go to the next screen. This activity is not finished, so
                            // going back returns here with the fields still filled.
                            startActivity(new Intent(FindPsw1Activity.this, FindPsw3Activity.class)
                                    .putExtra("phone", phone)
                                    .putExtra("code", code));
                        } else {
                            ToastUtils.showToast(FindPsw1Activity.this, response.getMessage());
                        }
                    }
                });
    }
}
