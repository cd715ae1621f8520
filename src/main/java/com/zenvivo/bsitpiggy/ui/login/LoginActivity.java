/*
 * Runs the phone-number login screen, where a user signs in with either a password or an SMS code,
 * picked by two tabs. onCreate first checks saved user info and, if a phone number is stored,
 * opens the main or advert screen and finishes. It then sets the layout, binds views, asks for
 * runtime permissions and attaches the input listeners. The loginType field is set by the tab
 * clicks and read by login() when it builds the request. The TimeCount made in initData starts
 * only after the server accepts a code request, and a successful login stores user, token and
 * password through SharedUtils before opening MainActivity.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.LoginInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.AdvertActivity;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.TreeMap;

import okhttp3.Request;

public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * 手机号
     */
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    /**
     * 手机号X清除按钮
     */
    @BindView(R.id.img_phone_clear)
    ImageView imgPhoneClear;

    /**
     * 密码登录密码控件
     */
    @BindView(R.id.edt_psw)
    EditText edtPsw;

    /**
     * 密码登录密码X清除按钮
     */
    @BindView(R.id.img_psw_clear)
    ImageView imgPswClear;

    /**
     * 密码显示隐藏按钮
     */
    @BindView(R.id.img_psw_eye)
    ImageView imgPswEye;

    /**
     * False means the next tap on the eye icon reveals the password; it is flipped after every
     * tap.
     */
    private boolean showPwd;

    /**
     * 按钮：登录
     */
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * 密码输入区
     */
    @BindView(R.id.ll_psw)
    LinearLayout llPsw;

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
     * 短信验证输入区
     */
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * 忘记密码
     */
    @BindView(R.id.tv_forget_psw)
    TextView tv_forget_psw;

    /**
     * 一键粘贴
     */
    @BindView(R.id.tv_paste_code)
    TextView tvPasteCode;

    /**
     * Label and underline of the password tab: the tab clicks recolour the label and toggle the
     * underline, and the code tab below has the same pair.
     */
    @BindView(R.id.psw_login_tv)
    TextView psw_login_tv;

    @BindView(R.id.psw_login_view)
    View psw_login_view;

    @BindView(R.id.code_login_tv)
    TextView code_login_tv;

    @BindView(R.id.code_login_view)
    View code_login_view;

    /**
     * Countdown tied to the get-code button, built in initData with a 60000 ms span and 1000 ms
     * ticks (60 one-second steps); started only after the server accepts a code request.
     */
    private TimeCount time;

    /**
     * Runtime permissions requested as one batch; the subscribers only log the combined result, so
     * a denial does not stop the screen from working.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * 验证方式
     * loginType="1":密码登录
     * loginType="2":验证码登录
     */
    String loginType = "1";

    @Override
    protected boolean isChangeTxtColor() {
        return false;
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }


    /**
     * Order matters: ButterKnife.bind must run before initData and initView, because both use
     * bound fields (TimeCount gets tv_get_code, the watchers go on the edit texts). If judge()
     * calls finish(), the rest of onCreate still runs, since finish only schedules the close.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        judge();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        request();
        initData();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * 如果已经登录了，直接跳转首页
     */

    private void judge() {
        // A non-empty saved phone counts as logged in; TextUtils.isEmpty treats null as empty, so
        // a missing phone keeps the login screen.
        if (!TextUtils.isEmpty(SharedUtils.getUserInfo(this).getPhone())) {
            // An empty saved advert URL goes straight to MainActivity; any other value opens
            // AdvertActivity instead.
            if (TextUtils.isEmpty(SharedUtils.getAdvertUrl(this))) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, AdvertActivity.class));
            }
            // Removes the login screen from the back stack, so Back from the next screen does not
            // come here.
            finish();
        }
    }

    private void initData() {
        time = new TimeCount(60000, 1000, tv_get_code);
        // Callers may pass isTokenFailed=true with a msg extra; the message is then shown in
        // dialogTip, which only its confirm button can close.
        boolean tokenFailed = getIntent().getBooleanExtra("isTokenFailed", false);
        if (tokenFailed) {
            dialogTip(getIntent().getStringExtra("msg"));
        }

        new RxPermissions(this).request(permissionsGroup).subscribe(b -> {
            Log.e("权限", "申请结果:" + b);
        });
    }

    private void initView() {
        //edt_phone
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Passes this field, the new text and the start and before positions to
                // onTextChanged344 before the clear icon is updated.
                onTextChanged344(edtPhone, charSequence.toString(), start, before);
                // 使x显示或隐藏
                if (charSequence.length() > 0) {
                    imgPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    imgPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //edt_psw
        edtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the phone watcher, this one changes the clear icon only while the
                // password field has focus; when it is unfocused, onFocusChange decides the icon.
                if (edtPsw.isFocused()) {
                    // 使x显示或隐藏
                    if (charSequence.length() > 0) {
                        imgPswClear.setVisibility(View.VISIBLE);
                    } else {
                        imgPswClear.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //验证码
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Both fields share this activity's onFocusChange, which shows a clear icon on focus only
        // if its field has text.
        edtPhone.setOnFocusChangeListener(this);
        edtPsw.setOnFocusChangeListener(this);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // TreeMap keeps the keys sorted; checkRegister is always sent as "1" along with the phone.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("checkRegister", "1");
        // The caller shows a progress dialog before this call, so both callbacks hide it first.
        OkHttpUtil.getInstance().post(this, IP.GET_VERITY_NO, paramsMap,
                new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        ToastUtils.showToast(LoginActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(CommonBackJson<String> response) {
                        hideProgressDialog();
                        // Only code "1" counts as success and starts the countdown; any other code
                        // shows the server message and leaves the button as it was.
                        if ("1".equals(response.getCode())) {
                            time.start();
                            ToastUtils.showToast(LoginActivity.this, "获取验证码成功");
                        } else {
                            ToastUtils.showToast(LoginActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * 登录
     */
    private void login() {
        // All spaces are removed from the phone, so "123 4567 8901" becomes "12345678901";
        // password and code are only trimmed at the ends.
        String phone = edtPhone.getText().toString().replace(" ", "");
        String psw = edtPsw.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // password and verifyNo are both sent whatever tab is active; loginType ("1" password, "2"
        // code) marks the chosen mode.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("loginType", loginType);
        paramsMap.put("umengToken", SharedUtils.getUmengToken(this));
        paramsMap.put("deviceOs", "Android");
        paramsMap.put("password", psw);
        paramsMap.put("verifyNo", code);
        // No local check is made here; empty fields go out as empty strings and the reply decides.
        OkHttpUtil.getInstance().post(this, IP.LOGIN, paramsMap,
                new OkHttpUtil.ResultCallback<CommonBackJson<LoginInfo>>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(LoginActivity.this, e.getMessage());
                        hideProgressDialog();
                    }


                    @Override
                    public void onResponse(CommonBackJson<LoginInfo> response) {
                        // On code "1" the returned user info and token info are stored, the
                        // entered password is saved, and MainActivity opens with fromLogin=true.
                        // This path does not hide the progress dialog; the activity finishes
                        // instead.
                        if ("1".equals(response.getCode())) {
                            SharedUtils.setUserInfo(LoginActivity.this, response.getContent().getAppUserInfo());
                            SharedUtils.setTokenInfo(LoginActivity.this, response.getContent().getTokenInfo());
                            SharedUtils.setLoginPassword(LoginActivity.this, psw);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                    .putExtra("fromLogin", true));
                            finish();
                        } else {
                            // Any other code shows the server message and hides the dialog, so the
                            // user can try again.
                            ToastUtils.showToast(LoginActivity.this, response.getMessage());
                            hideProgressDialog();
                        }
                    }

                });
    }

    /**
     * Each listed id is wired to this method by LoginActivity_ViewBinding through a debouncing
     * listener; the case is picked by the clicked view's id.
     */
    @OnClick({R.id.psw_login_ll, R.id.code_login_ll, R.id.img_phone_clear,
            R.id.img_psw_clear, R.id.img_psw_eye, R.id.tv_login,
            R.id.tv_get_code, R.id.tv_forget_psw, R.id.tv_register, R.id.tv_paste_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Password tab: sets loginType "1", shows the password area and the forgot link,
            // removes the code area, makes this label white with its underline and dims the code
            // tab.
            case R.id.psw_login_ll://密码登录
                loginType = "1";
                tv_forget_psw.setVisibility(View.VISIBLE);
                llPsw.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                psw_login_tv.setTextColor(ContextCompat.getColor(LoginActivity.this,
                        R.color.white));
                psw_login_view.setVisibility(View.VISIBLE);
                code_login_tv.setTextColor(ContextCompat.getColor(LoginActivity.this,
                        R.color.color_7FFFFFFF));
                code_login_view.setVisibility(View.INVISIBLE);
                break;

            // Mirror of the password tab, except the forgot link goes INVISIBLE rather than GONE,
            // so it keeps its space in the layout.
            case R.id.code_login_ll://验证码登录
                loginType = "2";
                tv_forget_psw.setVisibility(View.INVISIBLE);
                llPsw.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                psw_login_tv.setTextColor(ContextCompat.getColor(LoginActivity.this,
                        R.color.color_7FFFFFFF));
                psw_login_view.setVisibility(View.INVISIBLE);
                code_login_tv.setTextColor(ContextCompat.getColor(LoginActivity.this,
                        R.color.white));
                code_login_view.setVisibility(View.VISIBLE);
                break;

            case R.id.img_phone_clear://手机号x
                // Clearing triggers the phone watcher, which hides the clear icon once the length
                // is 0.
                edtPhone.setText("");
                break;

            case R.id.img_psw_clear://密码x
                edtPsw.setText("");
                break;

            case R.id.img_psw_eye:
                //密码可见或隐藏
                if (showPwd) {
                    edtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_close_eye_white);
                } else {
                    edtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPswEye.setImageResource(R.mipmap.ic_open_eye_white);
                }
                // Puts the cursor after the last character, since swapping the transformation can
                // move it.
                edtPsw.setSelection(edtPsw.length());
                // Flipped last, so the branch above reads the state from before the tap.
                showPwd = !showPwd;
                break;

            case R.id.tv_login://登录
                // The dialog is shown before the request; login()'s error and rejection paths hide
                // it.
                showProgressDialog(null);
                login();
                break;

            case R.id.tv_get_code:
                String phone = edtPhone.getText().toString().replace(" ", "");
                // Only an 11-character phone, after spaces are removed, asks for a code; anything
                // else shows a toast and sends nothing.
                if (phone.length() == 11) {
                    showProgressDialog("");
                    getCode(phone);
                } else {
                    ToastUtils.showToast(LoginActivity.this, "请输入正确手机号");
                }
                break;

            case R.id.tv_forget_psw: //忘记密码
                startActivity(new Intent(LoginActivity.this, FindPsw1Activity.class));
                break;

            case R.id.tv_register: //注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // b is the new focus state: gaining focus shows the field's clear icon only if it has
        // text, and losing focus always hides it, so only the focused field shows one.
        switch (view.getId()) {
            case R.id.edt_phone:
                if (b) {
                    if (edtPhone.length() > 0) {
                        imgPhoneClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgPhoneClear.setVisibility(View.GONE);
                }
                break;

            case R.id.edt_psw:
                if (b) {
                    if (edtPsw.length() > 0) {
                        imgPswClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgPswClear.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called from onCreate; the subscriber gets a single boolean for whether all permissions were
     * granted and only logs it.
     */
    public void request() {
        new RxPermissions(this).request(permissionsGroup).subscribe(b -> {
            Log.e("权限", "申请结果:" + b);
        });
    }

    /**
     * Shows msg in the dialog_exit_tip layout; setCancelable(false) blocks Back and outside taps.
     * The title and button are looked up after show(), which works because they belong to the
     * inflated view passed to the builder.
     */
    private void dialogTip(String msg) {
        final androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_exit_tip, null);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(msg);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
