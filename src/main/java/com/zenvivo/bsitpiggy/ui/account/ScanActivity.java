/*
 * Returns a device code to the screen that started it. When confirm is pressed, the code is read
 * from a text field, trimmed, and sent back under the result key with RESULT_OK. An empty entry
 * shows a toast and keeps the screen open, and the back icon closes it without a result.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

/**
 * 扫描存钱罐上的设备码，把设备码放在 "result" 里返回给调用页面。
 * 这里没有相机识别（设备替身）：设备码由输入框读入，确认后按扫码结果返回
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_device_code)
    EditText edtDeviceCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        setLightMode();
        // The title is set after binding, because tvToolbarTitle is filled in by ButterKnife.bind.
        tvToolbarTitle.setText("扫一扫");
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_confirm:
                // The text is trimmed first, so input made only of spaces counts as empty: three
                // spaces give an empty string and a toast.
                String result = edtDeviceCode.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showToast(this, "请输入设备码");
                    // return is used instead of break so that setResult and finish are skipped and
                    // the user can type again.
                    return;
                }
                // The key result must match what the caller reads in onActivityResult.
                setResult(RESULT_OK, new Intent().putExtra("result", result));
                finish();
                break;
            default:
                break;
        }
    }
}
