/*
 * Offers a choice between opening a new account and binding a device, and starts OpenStep1Activity
 * or OpenStepScanActivity for the chosen option.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;

public class OpenStepChooseActivity extends BaseActivity {

    @BindView(R.id.btn_open_account)
    Button btnOpenAccount;
    @BindView(R.id.btn_bind_device)
    Button btnBindDevice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_step_shoose);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_open_account, R.id.btn_bind_device})
    public void onViewClicked(View view) {
        // This screen is not finished here, so it stays on the back stack under the started
        // activity.
        switch (view.getId()) {
            case R.id.btn_open_account:
                startActivity(new Intent(this, OpenStep1Activity.class));
                break;
            case R.id.btn_bind_device:
                startActivity(new Intent(this, OpenStepScanActivity.class));
                break;
        }
    }
}
