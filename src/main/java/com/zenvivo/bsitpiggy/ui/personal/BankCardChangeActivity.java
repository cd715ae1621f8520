/*
 * Screen where the user enters a new bank card number and confirms the phone number to replace the
 * bound card. It reads the verification code and phone from the Intent that started it. It checks
 * the inputs, then posts a change request keyed by the stored bind id. On success it replaces the
 * locally cached BindInfo rows with the server's list and opens BankCardActivity. The protocol
 * checkbox label is made partly clickable, and a tap on it opens UserProtocolActivity with the
 * text between the 《》 brackets as the title.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.account.UserProtocolActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * Description：银行卡变更
 * <br/>
 */
public class BankCardChangeActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.edt_cardno)
    EditText edtCardno;
    @BindView(R.id.img_cardno_clear)
    ImageView imgCardnoClear;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.check_protocol)
    CheckBox checkProtocol;
    /**
     * Verification code from the previous screen, later sent unchanged as verifyNo.
     */
    String code;
    String bindId;
    String phone;
    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_update);
        setLightMode();
        ButterKnife.bind(this);
        initView();
        setLink();
    }

    /**
     * 布局初始化
     */
    private void initView() {
        tvToolbarTitle.setText("变更银行卡");
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_txt));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        img_toolbar_left.setImageResource(R.mipmap.ic_black_back);
        // Both extras are put by BankCardGetCodeActivity when its confirm button is pressed;
        // either is null if the screen is started without them.
        code = getIntent().getStringExtra("code");
        bindId = SharedUtils.getBindId(this);
        phone = getIntent().getStringExtra("phone");
        edt_phone.setText(phone);
        // Runs the prefilled phone once through the same handler that later edits use, with start
        // and before both 0.
        onTextChanged344(edt_phone,phone, 0, 0);
        edtCardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The handler runs on every change of the card number before the clear icon is
                // updated.
                onTextChanged444(edtCardno,s.toString(), start, before);
                // The clear icon shows only while the field has text; an empty field, including
                // after the icon clears it, hides it again.
                if (s.length() > 0) {
                    imgCardnoClear.setVisibility(View.VISIBLE);
                } else {
                    imgCardnoClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged344(edt_phone,s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.img_toolbar_left
            , R.id.img_cardno_clear,R.id.confrim_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.img_cardno_clear:
                edtCardno.setText("");
                break;
            case R.id.confrim_change:
              // The progress dialog is shown only after validation passes, and both network
              // callbacks hide it again.
              if(checkData()){
                  showProgressDialog("");
                 // Spaces are stripped first, so "6222 0200" is sent as "62220200".
                 changeAccount(edtCardno.getText().toString().replace(" ", ""));
              }
                break;
            default:

        }
    }

    /**
     * 检测输入的数据
     * @return
     */
    private boolean checkData(){
        // Checks run in a fixed order and stop at the first failure, so only one toast appears;
        // trim makes whitespace-only input count as empty.
        if(TextUtils.isEmpty(edtCardno.getText().toString().trim())){
            ToastUtils.showToast(this, "请输入新的银行卡号");
            return false;
        }
        if(TextUtils.isEmpty(edt_phone.getText().toString().trim())){
            ToastUtils.showToast(this, "请输入正确手机号");
            return false;
        }
        // An unticked protocol box blocks the request even when both fields are filled.
        if(!checkProtocol.isChecked()){
            ToastUtils.showToast(this, "请选择我同意");
            return false;
        }
        return true;
    }

    /**
     * 银行卡变更
     * @param accNo
     */
    private void changeAccount(String accNo){
        // A TreeMap keeps the request parameters ordered by key name, not by insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        // The bind id is read fresh from SharedUtils here rather than taken from the field set in
        // initView.
        map.put("bindId", SharedUtils.getBindId(this));
        map.put("accNoNew",accNo);
        map.put("verifyNo",code);
        // The phone field may contain spaces, so it is stripped the same way as the card number.
        map.put("mobilePhone",edt_phone.getText().toString().replace(" ",""));
        OkHttpUtil.getInstance().post(BankCardChangeActivity.this,
                IP.ACCOUNT_CHANGE, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgressDialog();
                        ToastUtils.showToast(BankCardChangeActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(final CommonBackJson<List<BindInfo>> response) {
                        hideProgressDialog();
                        // Only the code "1" counts as success; any other code shows the server's
                        // message and leaves the local cache as it was.
                        if ("1".equals(response.getCode())) {
                            // On success the whole BindInfo table is cleared and then refilled in
                            // one transaction with the returned list.
                            if(response.getContent().size()>0) {
                                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                            }else{
                                ToastUtils.showToast(BankCardChangeActivity.this, "0");
                                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                            }
                            // This activity is not finished here, so it stays on the back stack
                            // under BankCardActivity.
                            startActivity(new Intent(BankCardChangeActivity.this,BankCardActivity.class));
                        } else {
                            ToastUtils.showToast(BankCardChangeActivity.this, response.getMessage());
                        }
                    }
                });
    }

    private void setLink() {
        String content = checkProtocol.getText().toString();
        // end points just past 》, so the span covers both brackets; for "我同意《X》", start is 3 and
        // end is 6.
        int start = content.indexOf("《");
        int end = content.indexOf("》") + 1;
        // An ARGB color int whose leading ff makes it fully opaque.
        int spanColor = 0xffff6900;
        CharSequence spannableString = getClickableSpan(content, start, end, spanColor);
        // LinkMovementMethod is needed for the clickable span to receive taps inside the checkbox
        // text.
        checkProtocol.setText(spannableString);
        checkProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void clickableSpan(View widget, int which) {
        // The title is the label text strictly between 《 and 》, so "我同意《X》" gives "X".
        String title = checkProtocol.getText().toString();
        startActivity(new Intent(this, UserProtocolActivity.class)
                .putExtra("requestUrl", Constant.BIND_BANK_CARD_URL)
                .putExtra("title", title.substring(title.indexOf("《")+1, title.indexOf("》"))));
    }

}
