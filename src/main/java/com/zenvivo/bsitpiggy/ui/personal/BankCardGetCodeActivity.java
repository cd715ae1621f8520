/*
 * Screen that asks the server to send a verification code for the currently bound card and
 * collects the code typed in reply. It resolves the bound phone number from the local BindInfo
 * table using the stored bind id. A tap on the get-code view sends a GET request, and only a
 * success reply starts the countdown and shows which phone number received the code. Once at least
 * six characters are entered, confirm is enabled, and it passes the code and phone on to
 * BankCardChangeActivity. The code itself is not checked on this screen.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.TreeMap;

import okhttp3.Request;

/**
 * Description：变更银行卡输入验证码
 * <br/>
 */
public class BankCardGetCodeActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.indetify_code_desc_tv)
    TextView indetify_code_desc_tv;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.confrim_change)
    Button confrim_change;
    @BindView(R.id.code_et)
    EditText code_et;

    /**
     * Both values are filled in initView and later used by getCode and the confirm click.
     */
    String bindId;
    String phone;
    /**
     * Countdown tied to the get-code view; it is created in initView but started only after a
     * successful send.
     */
    private BaseActivity.TimeCount time;
    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_get_code);
        setLightMode();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 布局初始化
     */
    private void initView() {
        tvToolbarTitle.setText("输入验证码");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_txt));
        img_toolbar_left.setImageResource(R.mipmap.ic_black_back);
        bindId = SharedUtils.getBindId(this);
        // Looks up the single BindInfo row whose BindId matches the stored bind id.
        BindInfo bindInfo = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder()
                .where(BindInfoDao.Properties.BindId.eq(bindId)).unique();
        // When no row matches, the phone becomes an empty string, so the later message and the
        // extra are built from "".
        phone = bindInfo == null ? "" : bindInfo.getMobilePhone();
        // The countdown runs for 60 * 1000 = 60000 ms with a 1000 ms step, which gives 60 ticks.
        time = new TimeCount(60 * 1000L, 1000L, tv_get_code);
        code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters enable the button with the active background; "12345"
                // keeps it disabled, "123456" enables it.
                if(s.length()>=6){
                    confrim_change.setEnabled(true);
                    confrim_change.setBackgroundResource(R.drawable.color_1bc6da_button);
                }else {
                    // Going back below six characters switches the background and disables the
                    // button again.
                    confrim_change.setBackgroundResource(R.drawable.light_yellow_button);
                    confrim_change.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.img_toolbar_left
            , R.id.tv_get_code,R.id.confrim_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.confrim_change://修改卡号
                // The code is trimmed and passed as the "code" extra, and the phone as "phone";
                // BankCardChangeActivity reads both keys in its initView.
                Intent intent = new Intent(BankCardGetCodeActivity.this,BankCardChangeActivity.class);
                intent.putExtra("code",code_et.getText().toString().trim());
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
            default:

        }
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        // Only the bind id is sent; the server is left to pick the phone number to text.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        OkHttpUtil.getInstance().get(BankCardGetCodeActivity.this,
                IP.SEND_AUTH_WITHHOLDING, map, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // No progress dialog is used here, so an error is shown only as a toast.
                        ToastUtils.showToast(BankCardGetCodeActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(final CommonBackJson<String> response) {
                        // The countdown starts only on code "1"; on any other code it stays idle
                        // and the server's message is shown.
                        if ("1".equals(response.getCode())) {
                            time.start();
                            indetify_code_desc_tv.setText("已将验证码发至手机号：" + phone);
                        } else {
                            ToastUtils.showToast(BankCardGetCodeActivity.this, response.getMessage());
                        }
                    }
                });
    }

}
