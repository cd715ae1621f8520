/*
 * Shows the second account-opening form, where the user enters a bank card number and the phone
 * number for that card. It starts from the BindInfo, IdCardInfo and BankInfo passed by the caller
 * and posts them with the form values to the open-account endpoint. On a success code it replaces
 * the locally stored BindInfo rows with the server's list. It then looks up the current bind id.
 * Depending on that row's status flags, it either moves on to SignProtocolActivity or shows a
 * dialog. Leaving by the back icon or the back key writes the form back into the BindInfo and
 * returns it to the caller.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.ConfrimDialog;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BankInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.IdCardInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.utils.ActivityTask;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.SoftKeyboardUtil;
import com.zenvivo.bsitpiggy.utils.TimeUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class OpenStep2Activity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.edt_bank_phone)
    EditText edtBankPhone;

    /**
     * Starts as the caller's "info" extra and collects the form values through saveData; after a
     * successful open it is replaced by the row stored for bindId.
     */
    BindInfo bindInfo;
    /**
     * bindId keys both the request and the local lookup afterwards; idCardInfo supplies the ID
     * dates and address, and checkBankinfo supplies the branch id sent as openBrc.
     */
    private String bindId;
    private BankInfo checkBankinfo;
    private IdCardInfo idCardInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_second);
        // Binding must come before initView, which reads the bound EditTexts straight away.
        ButterKnife.bind(this);
        ActivityTask.getInstance().addAty(this);
        initData();
        initView();
    }

    /**
     * initView dereferences bindInfo at once, so the launching intent must carry an "info" extra.
     */
    private void initData() {
        bindId = SharedUtils.getBindId(this);
        bindInfo = (BindInfo) getIntent().getSerializableExtra("info");
        idCardInfo = (IdCardInfo) getIntent().getSerializableExtra("idCardInfo");
        checkBankinfo = (BankInfo) getIntent().getSerializableExtra("checkBankinfo");
    }

    private void initView() {
        tvToolbarTitle.setText("开通电子账户");
        // Prefilling happens before the watchers are added, so setText does not reach them; the
        // formatter is called by hand to lay out the prefilled text the same way as typed text.
        if (!TextUtils.isEmpty(bindInfo.getAcctNo())) {
            edtCardNo.setText(bindInfo.getAcctNo());
            onTextChanged444(edtCardNo, bindInfo.getAcctNo(), 0, 0);
        }
        if (!TextUtils.isEmpty(bindInfo.getMobilePhone())) {
            edtBankPhone.setText(bindInfo.getMobilePhone());
            onTextChanged344(edtBankPhone, bindInfo.getMobilePhone(), 0, 0);
        }
        // Each edit reformats its field through the helper, which may insert spaces; saveData and
        // open strip spaces before using the values.
        edtCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged444(edtCardNo, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtBankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged344(edtBankPhone, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Saves the typed values into bindInfo and returns it as "info", so the previous step
            // gets the card number and phone back.
            case R.id.img_toolbar_left:
                saveData();
                setResult(RESULT_OK, new Intent().putExtra("info", bindInfo));
                finish();
                break;
            case R.id.btn_next:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                open();
                break;
        }
    }

    /**
     * The back key gets the same save-and-return as the toolbar icon. The method returns false for
     * every key and never calls super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveData();
            setResult(RESULT_OK, new Intent().putExtra("info", bindInfo));
            finish();
        }
        return false;
    }

    private void saveData() {
        bindInfo.setAcctNo(edtCardNo.getText().toString().replace(" ", ""));
        bindInfo.setMobilePhone(edtBankPhone.getText().toString().replace(" ", ""));
    }

    private void open() {
        String acctNo = edtCardNo.getText().toString().replace(" ", "");
        String mobilePhone = edtBankPhone.getText().toString().replace(" ", "");
        // The card number is checked before the phone, so when both are empty only the card number
        // message shows and no request is sent.
        if (TextUtils.isEmpty(acctNo)) {
            ToastUtils.showToast(this, "绑定卡号不能为空");
            return;
        }

        if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        }

        showProgressDialog("正在开通");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bindId", bindId);
        params.put("eleCustomerName", bindInfo.getEleCustomerName());
        // Sex is sent as "1" when the stored value equals "男" and as "0" for any other value.
        params.put("eleSex", bindInfo.getEleSex().equals("男") ? "1" : "0");
        params.put("certNo", bindInfo.getCertNo());
        params.put("taxFlag", bindInfo.getTaxFlag());
        params.put("workType", bindInfo.getWorkType());
        // ID card dates are yyyyMMdd; the request wants yyyy-MM-dd
        params.put("startTime", TimeUtils.getTime("yyyy-MM-dd", "" + TimeUtils.getMilliSecond("yyyyMMdd", idCardInfo.getStartDate())));
        params.put("endTime", TimeUtils.getTime("yyyy-MM-dd", "" + TimeUtils.getMilliSecond("yyyyMMdd", idCardInfo.getEndDate())));
        params.put("address", idCardInfo.getAdress());
        params.put("acctNo", acctNo);
        params.put("openBrc", checkBankinfo.getDeptId());
        params.put("mobilePhone", mobilePhone);

        // Both callbacks hide the progress dialog shown above; an error shows the exception
        // message and leaves the form as it is.
        OkHttpUtil.getInstance().post(this, IP.OPEN_ACCOUNT, params,
                new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(OpenStep2Activity.this, e.getMessage());
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(CommonBackJson<List<BindInfo>> response) {
                        hideProgressDialog();
                        // Only code "1" counts as success; any other code just shows the server
                        // message in a dialog.
                        if ("1".equals(response.getCode())) {
                            // Every existing BindInfo row is deleted either way. A non-empty list
                            // is then inserted in one transaction, so the local table mirrors the
                            // server's answer.
                            if (response.getContent().size() > 0) {
                                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();//删除原来存在的
                                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                            } else {
                                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();//删除原来存在
                            }
                            // unique() returns null when no stored row has this bindId.
                            BindInfo opened = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.BindId.eq(bindId)).unique();
                            // An account missing from the list keeps the form, with the server's message.
                            if (opened == null) {
                                showConfrimDialog("提示", response.getMessage());
                                return;
                            }
                            bindInfo = opened;
                            // Only accountStatus "1" together with innerFlag "0" leads to protocol
                            // signing; any other combination shows the tip dialog and keeps this
                            // screen.
                            if ("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {
                                Intent intent = new Intent(OpenStep2Activity.this, SignProtocolActivity.class);
                                // Passes the field text as shown, spaces included, not the
                                // space-stripped mobilePhone sent in the request.
                                intent.putExtra("mobilePhone", edtBankPhone.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                dialogTip();
                            }
                        } else {
                            showConfrimDialog("提示", response.getMessage());
                        }
                    }
                });
    }

    /**
     * Both listener methods are empty, so the dialog only displays the message and closing it
     * changes nothing here.
     */
    private void showConfrimDialog(String title, String message) {
        new ConfrimDialog(this, title, message, false, new ConfrimDialog.OnMySubmitListener<String>() {
            @Override
            public void onClose() {

            }

            @Override
            public void onSubmit(String comment) {

            }
        }).show();
    }

    /**
     * The dialog cannot be dismissed by touching outside it, so the user must pick one of its two
     * buttons.
     */
    private void dialogTip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(OpenStep2Activity.this);
        final View dialogView = View.inflate(OpenStep2Activity.this, R.layout.dialog_bind_device, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirm ends this screen with RESULT_OK and no data, unlike the back path, which
                // returns "info".
                setResult(RESULT_OK, null);
                finish();
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel opens MainActivity but does not finish this activity.
                startActivity(new Intent(OpenStep2Activity.this, MainActivity.class));
            }
        });
    }
}
