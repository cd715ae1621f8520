/*
 * Screen for withdrawing money to the card tied to the stored bind id. On creation it installs
 * input filters and fetches device info, which fills the card suffix, the phone and the
 * withdrawable ceiling. The confirm button checks the amount and the note against that ceiling,
 * then opens a payment-password dialog. Finishing the code entry posts the withdrawal, and the
 * dialog's forget action asks for a verification code sent to the fetched phone. The fields
 * cardNo, phone, maxMoney and payPassDialog are shared across these asynchronous callbacks.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.BabyDeviceInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.CashierInputFilter;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.belvivia.pass.dialog.PayPassDialog;
import com.belvivia.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.TreeMap;
import java.util.regex.Pattern;

import okhttp3.Request;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.edt_withdraw_money)
    EditText edtWithdrawMoney;
    @BindView(R.id.tv_withdraw_total)
    TextView tvWithdrawTotal;
    @BindView(R.id.edt_note)
    EditText edtNote;

    BindInfo bindInfo;
    String cardNo;
    String bindId;
    PayPassDialog payPassDialog;
    String phone;
    /**
     * Kept as a decimal string so it can be parsed by BigDecimal and shown as is; with the "0.00"
     * default, any positive amount fails the ceiling check until the fetch succeeds.
     */
    String maxMoney = "0.00";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding must come before initData and initView, which both use the bound views.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        InputFilter[] filters = {new CashierInputFilter()};
        edtWithdrawMoney.setFilters(filters);
        // Gives the note field a length cap of 20 and passes the filter the message text to use.
        edtNote.setFilters(new InputFilter[]{new MyLengthFilter(20, "备注不能超过20个字符")});
        // The same bindId is sent with all three requests: device info, code and withdrawal.
        bindId = SharedUtils.getBindId(this);
        // Asynchronous. cardNo and phone stay null, and maxMoney "0.00", until the response
        // arrives with code "1".
        getDeviceInfo();
    }

    private void initView() {
        tvToolbarTitle.setText("提现");
    }

    private void getDeviceInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bindId", bindId);
        OkHttpUtil.getInstance().get(this, IP.DEVICE_INFO, params, new OkHttpUtil.ResultCallback<CommonBackJson<BabyDeviceInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(WithdrawActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<BabyDeviceInfo> commonBackJson) {
                // Any code other than "1" is ignored without a message, so the defaults stay in
                // place.
                if (commonBackJson.getCode().equals("1")) {
                    bindInfo = commonBackJson.getContent().getDeviceInfo();
                    cardNo = bindInfo.getAcctNo();
                    maxMoney = bindInfo.getEacAmt();
                    phone = bindInfo.getMobilePhone();
                    // A null or empty balance is set to "0.00" so the later BigDecimal parse and
                    // the withdraw-all button get a number.
                    if (TextUtils.isEmpty(maxMoney)) {
                        maxMoney = "0.00";
                    }
                    tvWithdrawTotal.setText("可提现金额：" + getResources().getString(R.string.money_falg) + maxMoney + "元");
                    // Shows only the last four digits; for a 16-digit account number,
                    // substring(12, 16) keeps positions 12 to 15.
                    tvCardNo.setText("（尾号" + cardNo.substring(cardNo.length() - 4, cardNo.length()) + "）");
                }
            }
        });
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_withdraw_all, R.id.btn_confirm_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_withdraw_all:
                // Puts the whole balance string in the field; it still goes through the confirm
                // checks below.
                edtWithdrawMoney.setText(maxMoney);
                break;
            case R.id.btn_confirm_withdraw:
                String money = edtWithdrawMoney.getText().toString().trim();
                String note = edtNote.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(this, "请输入提现金额");
                    return;
                }
                // Amounts are compared as doubles; "0" or "0.00" gives 0.0 and is rejected here.
                if (new BigDecimal(money).doubleValue() <= 0) {
                    ToastUtils.showToast(this, "提现金额有误");
                    return;
                }
                // With maxMoney "50.00", an entry of "50.01" gives 50.01 > 50.0 and is rejected,
                // while "50" passes.
                if (new BigDecimal(money).doubleValue() > new BigDecimal(maxMoney).doubleValue()) {
                    ToastUtils.showToast(this, "超过可提现金额");
                    return;
                }
                if (!TextUtils.isEmpty(note)) {//判断是否输入非法字符
                    // A non-empty note may hold only ASCII letters, digits and CJK ideographs
                    // U+4E00 to U+9FA5, so "gift 1" fails on its space.
                    if (!Pattern.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]+", note)) {
                        ToastUtils.showToast(this, "仅接受数字，字母，汉字");
                        return;
                    }
                }
                showPswDialog();
                break;
            default:

                break;
        }
    }

    private void showPswDialog() {
        // A new dialog is built on each confirm, replacing the reference that getCode and withdraw
        // use in their callbacks.
        payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setCodeTeleText("将发送至绑定的手机号" + phone);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                showProgressDialog("去支付...");
                // The progress dialog shown here is hidden in both withdraw callbacks.
                withdraw(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // The forget action requests a fresh verification code through getCode.
                getCode();
            }
        });
        payPassDialog.show();
    }

    private void getCode() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bindId", bindId);
        OkHttpUtil.getInstance().get(this, IP.SEND_CODE, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(WithdrawActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> commonBackJson) {
                if ("1".equals(commonBackJson.getCode())) {
                    payPassDialog.getPayViewPass().setCodeTeleText("验证码已发送至" + phone);
                    // Starts the dialog's timer only on success; a failure shows only the server
                    // message.
                    payPassDialog.getPayViewPass().startTime();
                    ToastUtils.showToast(WithdrawActivity.this, "获取验证码成功");
                } else {
                    ToastUtils.showToast(WithdrawActivity.this, commonBackJson.getMessage());
                }
            }
        });
    }

    private void withdraw(String passContent) {
        // Reads the untrimmed field text at submit time, not the trimmed value checked in
        // onViewClicked.
        String amt = edtWithdrawMoney.getText().toString();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bindId", bindId);
        params.put("transAmount", amt);
        // The code entered in the dialog is sent as verifyNo.
        params.put("verifyNo", passContent);
        params.put("remark", edtNote.getText().toString());
        OkHttpUtil.getInstance().post(this, IP.WITHDRAW, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Clears the entered code so the user can retry in the same open dialog.
                payPassDialog.getPayViewPass().cleanAllTv();
                hideProgressDialog();
                ToastUtils.showToast(WithdrawActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> commonBackJson) {
                hideProgressDialog();
                if ("1".equals(commonBackJson.getCode())) {
                    // On success the dialog is dismissed before the activity finishes.
                    payPassDialog.dismiss();
                    finish();
                } else {
                    payPassDialog.getPayViewPass().cleanAllTv();
                    ToastUtils.showToast(WithdrawActivity.this, commonBackJson.getMessage());
                }
            }
        });
    }
}
