/*
 * Checks that the phone's Wi-Fi is on before device network setup. onResume rewrites the status
 * text, and shows the open-Wi-Fi button only while isWifiOpened reports false. That button opens
 * the system Wi-Fi settings, and returning from there runs onResume again to refresh the screen.
 * Next checks Wi-Fi once more, then opens SetWifiActivity with isUpate passed on and finishes this
 * screen.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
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
 * 配网前确认手机Wi-Fi已打开，再进入配置网络页面。
 * isUpate 原样交给 SetWifiActivity（设备重新配网时为 true）
 */
public class OpenWifiActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_wifi_state)
    TextView tv_wifi_state;
    @BindView(R.id.btn_open_wifi)
    Button btnOpenWifi;
    @BindView(R.id.btn_next)
    Button btnNext;

    private boolean isUpate;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_wifi);
        ButterKnife.bind(this);
        setLightMode();
        tvToolbarTitle.setText("连接Wi-Fi");
        // Read once at creation; it is only handed on to SetWifiActivity and has no effect on this
        // screen.
        isUpate = getIntent().getBooleanExtra("isUpate", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从系统设置回来后刷新Wi-Fi状态
        if (isWifiOpened()) {
            tv_wifi_state.setText("手机Wi-Fi已打开。存钱罐只支持2.4G频段的Wi-Fi，请让手机连接2.4G的Wi-Fi后点击下一步。");
            btnOpenWifi.setVisibility(View.GONE);
        } else {
            tv_wifi_state.setText("手机Wi-Fi未打开，请先打开手机Wi-Fi并连接2.4G频段的Wi-Fi。");
            btnOpenWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_open_wifi, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_open_wifi:
                // No result is awaited. The status refresh depends on onResume running when the
                // user comes back.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.btn_next:
                // Checked again at tap time, because Wi-Fi may have been switched off after
                // onResume last ran.
                if (!isWifiOpened()) {
                    ToastUtils.showToast(this, "请先打开手机Wi-Fi");
                    return;
                }
                startActivity(new Intent(this, SetWifiActivity.class).putExtra("isUpate", isUpate));
                // Finishing here means Back from SetWifiActivity does not return to this check
                // screen.
                finish();
                break;
            default:
                break;
        }
    }
}
