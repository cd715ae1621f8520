/*
 * Runs the two-step signing of the linked card. The get-code button calls preSign, which asks the
 * bank to send a code to the reserved phone and starts a countdown on the button when that
 * succeeds; confirm calls signVerify with the entered code, but only once the agreement box is
 * ticked. Both requests send the stored bindId and the phone number with spaces removed. A
 * successful sign replaces the local bind list, calls ActivityTask.finishAll and opens
 * MainActivity; a failed one shows the server's message in a dialog. The agreement text contains a
 * tappable title that opens the agreement page.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.zenvivo.bsitpiggy.dialog.ConfrimDialog;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.utils.ActivityTask;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 签约：电子账户开通后，绑定的他行卡需要签约。
 * 先向银行预签约（银行给预留手机号发验证码），再提交验证码完成签约
 */
public class SignProtocolActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_sign_phone)
    TextView tv_sign_phone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.check_protocol)
    CheckBox checkProtocol;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Read once from SharedUtils in initData and reused by both requests.
     */
    private String bindId;
    /**
     * 银行预留手机号
     */
    private String mobilePhone;
    /**
     * Countdown tied to the get-code text; it is created in initView and started only after
     * preSign succeeds.
     */
    private TimeCount time;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_protocol);
        ButterKnife.bind(this);
        setLightMode();
        // initData has to run before initView, because the label built in initView includes
        // mobilePhone.
        initData();
        initView();
        // setLink runs last and reads the checkbox text as the layout supplies it, before any span
        // is applied.
        setLink();
    }

    private void initData() {
        bindId = SharedUtils.getBindId(this);
        // 开户页传来的是输入框里的文字，可能带分隔空格
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        if (mobilePhone != null) {
            // Only plain spaces are removed: "138 0000 0000" becomes "13800000000" before it is
            // shown or sent.
            mobilePhone = mobilePhone.replace(" ", "");
        }
    }

    private void initView() {
        tvToolbarTitle.setText("签约");
        tv_sign_phone.setText("验证码将发送至银行预留手机号：" + mobilePhone);
        // Sixty ticks of 1000 ms each, one minute in total, all tied to the get-code text.
        time = new TimeCount(60000, 1000, tv_get_code);
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                // The progress dialog is opened here and closed in both preSign callbacks.
                showProgressDialog("");
                preSign();
                break;
            case R.id.btn_confirm:
                String code = edtCode.getText().toString().trim();
                // The code is checked before the agreement box, so an empty code gets its toast
                // first even when the box is unticked.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (!checkProtocol.isChecked()) {
                    ToastUtils.showToast(this, "请同意协议");
                    return;
                }
                // The progress dialog stays up until signVerify's error or response callback hides
                // it.
                showProgressDialog("正在签约");
                signVerify(code);
                break;
            default:
                break;
        }
    }

    /**
     * 预签约，银行发送验证码到预留手机号
     */
    private void preSign() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        map.put("mobilePhone", mobilePhone);
        // Pre-signing is sent with GET while the verify step uses POST; both get the same bindId
        // and mobilePhone values.
        OkHttpUtil.getInstance().get(this, IP.outerBankSign, map, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(SignProtocolActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                // As elsewhere, only the code "1" counts as success, and a null code is handled by
                // the else branch.
                if ("1".equals(response.getCode())) {
                    // The countdown starts only on success; a failed request just shows the
                    // server's message in a toast.
                    time.start();
                    ToastUtils.showToast(SignProtocolActivity.this, "验证码已发送");
                } else {
                    ToastUtils.showToast(SignProtocolActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 提交验证码完成签约，成功后更新本地的绑定信息并回到首页
     */
    private void signVerify(String code) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        map.put("mobilePhone", mobilePhone);
        // verifyNo carries the code already trimmed in onViewClicked; the TreeMap orders the keys
        // as bindId, mobilePhone, verifyNo.
        map.put("verifyNo", code);
        OkHttpUtil.getInstance().post(this, IP.sendSignVerify, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(SignProtocolActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> response) {
                hideProgressDialog();
                if ("1".equals(response.getCode())) {
                    // The reply holds the full bind list, so the cached table is cleared and
                    // refilled instead of merged; an empty list leaves it cleared.
                    if (response.getContent().size() > 0) {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                    } else {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    }
                    ToastUtils.showToast(SignProtocolActivity.this, "签约成功");
                    // 开户流程结束，关闭刷脸、开户页面；首页按新的账户状态显示下一步（添加存钱罐）
                    ActivityTask.getInstance().finishAll();
                    // MainActivity is started after finishAll, so it opens on top of whatever that
                    // call leaves behind.
                    startActivity(new Intent(SignProtocolActivity.this, MainActivity.class));
                    finish();
                } else {
                    // On a failed sign the screen stays open with the entered code, so the user
                    // can retry or request a new code.
                    showConfrimDialog("提示", response.getMessage());
                }
            }
        });
    }

    private void showConfrimDialog(String title, String message) {
        // Both callbacks are empty, so the dialog only shows the message and closing it leaves the
        // user on this screen.
        new ConfrimDialog(this, title, message, false, new ConfrimDialog.OnMySubmitListener<String>() {
            @Override
            public void onClose() {

            }

            @Override
            public void onSubmit(String comment) {

            }
        }).show();
    }

    private void setLink() {
        String content = checkProtocol.getText().toString();
        // Expects the checkbox text to contain a title inside 《 and 》; end adds one so the closing
        // mark falls inside the span, e.g. in 我已阅读《签约协议》 start is 4 and end is 10.
        int start = content.indexOf("《");
        int end = content.indexOf("》") + 1;
        checkProtocol.setText(getClickableSpan(content, start, end, 0xffff6900));
        // LinkMovementMethod is needed for taps on the span to be delivered to its click handler.
        checkProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void clickableSpan(View widget, int which) {
        // Reads the checkbox text again at tap time; setLink replaced it with a spanned version,
        // but the characters are the same.
        String title = checkProtocol.getText().toString();
        // The page title is the text between 《 and 》 without the marks, e.g. 签约协议 for the example
        // above, and it is sent together with the agreement address.
        startActivity(new Intent(this, UserProtocolActivity.class)
                .putExtra("requestUrl", Constant.BIND_BANK_CARD_URL)
                .putExtra("title", title.substring(title.indexOf("《") + 1, title.indexOf("》"))));
    }
}
