/*
 * Last step of adding a piggy bank after an account has been opened. The scan button asks for
 * camera permission and then starts ScanActivity to get a device code; on return, that code is
 * posted together with the stored bindId to the bind endpoint. A success reply replaces the
 * locally cached bind list, calls ActivityTask.finishAll and opens the Wi-Fi setup screen with the
 * device id. Any other reply code shows the server's message in a dialog, and the user stays on
 * this screen.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.ConfrimDialog;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.set.GoWifiPagerActivity;
import com.zenvivo.bsitpiggy.utils.ActivityTask;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 开户后添加存钱罐：说明后扫描存钱罐上的设备码，绑定到当前账户，再去给存钱罐配网
 */
public class OpenStepScanActivity extends BaseActivity {

    /**
     * onActivityResult compares against this code to recognize the scan result; results that carry
     * any other request code are ignored.
     */
    private static final int REQUEST_SCAN = 100;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_scan_tips)
    TextView tv_scan_tips;
    @BindView(R.id.btn_scan)
    Button btnScan;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_step_scan);
        ButterKnife.bind(this);
        setLightMode();
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("添加存钱罐");
        tv_scan_tips.setText("宝贝的电子账户已开通，扫描存钱罐底部的二维码，把存钱罐添加到宝贝的账户，添加后再为存钱罐连接Wi-Fi。");
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_scan:
                requestCamera();
                break;
            default:
                break;
        }
    }

    //扫描二维码
    private void requestCamera() {
        // If the user denies the camera permission, the callback does nothing and the scan screen
        // is not opened.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; leaving ScanActivity through its back icon sets no result, so it
        // arrives as RESULT_CANCELED and no bind request is made.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            // ScanActivity puts the trimmed, non-empty device code under the result key.
            bindDevice(data.getStringExtra("result"));
        }
    }

    private void bindDevice(final String result) {
        // The parameters go into a TreeMap, so they reach OkHttpUtil sorted by key, with bindId
        // before deviceId.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", SharedUtils.getBindId(this));
        map.put("deviceId", result);
        showProgressDialog("");
        OkHttpUtil.getInstance().post(this, IP.BIND_DEVICE, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Each callback hides the progress dialog first, so it is closed on both the error
                // path and the response path.
                hideProgressDialog();
                ToastUtils.showToast(OpenStepScanActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> response) {
                hideProgressDialog();
                // Only the code "1" counts as success; because equals is called on the literal, a
                // null code also falls through to the dialog branch instead of throwing.
                if ("1".equals(response.getCode())) {
                    // The reply carries the complete bind list, so the local table is cleared and
                    // then refilled with insertInTx instead of being merged; an empty list simply
                    // clears it.
                    if (response.getContent().size() > 0) {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                    } else {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    }
                    // 开户流程结束，关闭还留着的刷脸、开户页面
                    ActivityTask.getInstance().finishAll();
                    // The scanned code is passed on under the id extra to GoWifiPagerActivity.
                    startActivity(new Intent(OpenStepScanActivity.this, GoWifiPagerActivity.class).putExtra("id", result));
                    // Closes this screen as well, which leaves the Wi-Fi setup screen on top.
                    finish();
                } else {
                    showConfrimDialog("提示", response.getMessage());
                }
            }
        });
    }

    private void showConfrimDialog(String title, String message) {
        // Both callbacks are empty, so the dialog only shows the message; once it is dismissed the
        // user can scan again from this screen.
        new ConfrimDialog(this, title, message, false, new ConfrimDialog.OnMySubmitListener<String>() {
            @Override
            public void onClose() {

            }

            @Override
            public void onSubmit(String comment) {

            }
        }).show();
    }
}
