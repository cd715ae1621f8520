/*
 * Lets the user look up the account tied to the stored bindId through a verification-code check. A
 * code is requested from IP.SEND_CODE, typed in, then sent with a chosen display duration to
 * IP.getIIaccountNo. A successful lookup opens AccountInfoDialog with name, card number and
 * opening branch, and its submit copies the card number to the clipboard. Both requests show a
 * progress dialog and hide it in either callback, treat code "1" as success and otherwise toast
 * the server message. The duration comes from a picker over the fixed list built in initTimes.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.AccountInfoDialog;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.SignlePickerView;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.QueryAccountInfo;
import com.zenvivo.bsitpiggy.model.QueryTimeInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class AccountQueryActivity extends BaseActivity {
    /**
     * Read once in initView and sent as bindId with both requests.
     */
    private String bindId;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.remind_time)
    TextView remind_time;//显示时限
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Minutes value sent as showMinute. It starts at 1 to match position 1, the "显示1分钟" entry, so
     * an untouched picker and the request agree.
     */
    private  int queryTime=1;//查询时限
    /**
     * Index into QueryTimeInfos of the current choice, passed to the picker as its preselected
     * row.
     */
    private int position=1;
    /**
     * Created in initView with 60000, 1000 and the get-code button, and started only after a
     * successful code request.
     */
    private BaseActivity.TimeCount time;
    private List<QueryTimeInfo> QueryTimeInfos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_account);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("存钱罐账户查询");
        bindId = SharedUtils.getBindId(this);
        // Must run before the picker can open, since showTimeDialog iterates QueryTimeInfos.
        initTimes();
        time = new BaseActivity.TimeCount(60000, 1000,tv_get_code);
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_next,R.id.remind_time,R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.remind_time:
                showTimeDialog();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.btn_next:
                // Only blank input is rejected here, and trimming makes whitespace-only input
                // count as blank. Whether the code is right is decided by the server.
                if(TextUtils.isEmpty(edtCode.getText().toString().trim())){
                    ToastUtils.showToast(this,"请输入验证码");
                    return;
                }
                query();
                break;
        }
    }

    private void getCode() {
        showProgressDialog("");
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("bindId", bindId);
        OkHttpUtil.getInstance().get(this, IP.SEND_CODE, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(AccountQueryActivity.this,e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                // Comparing from the literal means a null code counts as failure instead of
                // throwing.
                if ("1".equals(response.getCode())) {
                    // Only a successful send starts the countdown, and a failed one leaves it
                    // untouched.
                    time.start();
                    ToastUtils.showToast(AccountQueryActivity.this,"获取验证码成功");
                } else {
                    ToastUtils.showToast(AccountQueryActivity.this,response.getMessage());
                }
            }
        });
    }

    private void query() {
        showProgressDialog("");
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("bindId", bindId);
        treeMap.put("verifyNo", edtCode.getText().toString().trim());
        // Concatenating with an empty string turns the int into its decimal text, so 5 becomes
        // "5".
        treeMap.put("showMinute", queryTime+"");
        OkHttpUtil.getInstance().get(this, IP.getIIaccountNo, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<QueryAccountInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(AccountQueryActivity.this,e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<QueryAccountInfo> response) {
                hideProgressDialog();
                if ("1".equals(response.getCode())) {
                    // The returned content goes straight to the dialog, whose fields are read from
                    // it there.
                    dialogTip(response.getContent());
                } else {
                    ToastUtils.showToast(AccountQueryActivity.this,response.getMessage());
                }
            }
        });
    }

    private void showTimeDialog() {
        List<String> TimeInfos = new ArrayList<>();
        // Labels are added in list order, so picker row i matches QueryTimeInfos index i, which
        // onSubmit relies on.
        for (QueryTimeInfo info : QueryTimeInfos) {
            TimeInfos.add(info.getTimeDesc());

        }
        SignlePickerView<String> singlePickerView = new SignlePickerView<>(this, "显示设置", TimeInfos, position, new BasePopupWindow.onSubmitListener<Integer>() {
            @Override
            public void onSubmit(Integer mselect) {
                // For example, choosing row 3 sets position 3, the label "显示5分钟" and queryTime 5.
                position = mselect;
                remind_time.setText(QueryTimeInfos.get(mselect).getTimeDesc());
                queryTime = QueryTimeInfos.get(mselect).getTime();
            }
        });
        // The picker is shown anchored to the bottom of the parent_ll view.
        singlePickerView.showAtLocation((View) findViewById(R.id.parent_ll), Gravity.BOTTOM, 0, 0);
    }

    private void initTimes() {
        QueryTimeInfos = new ArrayList<>();
        // Each entry pairs the minutes value sent to the server with its label. 0 goes out
        // unchanged and its effect is left to the server.
        QueryTimeInfos.add(new QueryTimeInfo(0, "不显示"));
        QueryTimeInfos.add(new QueryTimeInfo(1, "显示1分钟"));
        QueryTimeInfos.add(new QueryTimeInfo(3, "显示3分钟"));
        QueryTimeInfos.add(new QueryTimeInfo(5, "显示5分钟"));
        QueryTimeInfos.add(new QueryTimeInfo(10, "显示10分钟"));
    }

    private void dialogTip(final QueryAccountInfo content) {
        AccountInfoDialog accountInfo = new AccountInfoDialog(this, "存钱罐账户信息",  content.getEleCustomerName(), content.getCardNo(), content.getOpenBrc(), new AccountInfoDialog.OnMySubmitListener<String>() {
            @Override
            public void onSubmit(String s) {
               // Copies the card number from this response, captured by the final parameter.
               copy(content.getCardNo());
            }

            @Override
            public void onClose() {

            }
        });
        accountInfo.show();
    }

    /**
     * A null or empty number shows a toast and leaves the clipboard untouched.
     */
    public  void copy(String authIdInfo) {
        if(!TextUtils.isEmpty(authIdInfo)) {
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", authIdInfo));
            ToastUtils.showToast(this,"复制成功");
        }else {
            ToastUtils.showToast(this,"账号不存在！");
        }
    }
}
