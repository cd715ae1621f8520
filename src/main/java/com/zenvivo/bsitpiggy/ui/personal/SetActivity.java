/*
 * Settings screen that opens the profile, about, and agreement pages, and starts the flow for the
 * gesture and fingerprint locks. Views and the click handler are wired by the generated
 * SetActivity_ViewBinding when ButterKnife.bind runs. Each time the screen resumes, the two
 * switches are set from the saved lock settings. Turning a lock on or off never happens here:
 * tapping a lock row opens CheckPasswordActivity with the lock type and the wanted new state. The
 * switches catch up in onResume once the user comes back.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.ui.login.ProtocolActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

/**
 * 设置页面：我的资料、手势密码、指纹解锁、关于、用户协议与隐私政策
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.sw_set_gesture)
    SwitchCompat swSetGesture;
    @BindView(R.id.sw_set_finger)
    SwitchCompat swSetFinger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Must follow setContentView, since the binding looks the views up in the layout that is
        // already set; before this call every bound field is null.
        ButterKnife.bind(this);
        tvToolbarTitle.setText("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开关状态以保存的锁屏设置为准，校验密码返回后刷新
        swSetGesture.setChecked(SharedUtils.isCheckGesture(this));
        swSetFinger.setChecked(SharedUtils.isCheckFinger(this));
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_set_my_info, R.id.ll_set_gesture, R.id.ll_set_finger, R.id.tv_set_about,
            R.id.tv_set_protocol})
    public void onViewClicked(View view) {
        // Only the rows around the switches are bound, not the switches, so a switch shows the
        // saved state and changes only through onResume.
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_set_my_info://我的资料
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.ll_set_gesture://手势密码：先校验登录密码
                // isOpen is the opposite of the saved state. With the gesture lock currently off
                // it passes true, meaning the user asked to switch it on.
                startActivity(new Intent(this, CheckPasswordActivity.class)
                        .putExtra("lockType", Constant.GESTURE_LOCK)
                        .putExtra("isOpen", !SharedUtils.isCheckGesture(this)));
                break;
            case R.id.ll_set_finger://指纹解锁：先校验登录密码
                // Same pattern as the gesture row, with the fingerprint lock type and its own
                // saved flag.
                startActivity(new Intent(this, CheckPasswordActivity.class)
                        .putExtra("lockType", Constant.FINGERPRINT_LOCK)
                        .putExtra("isOpen", !SharedUtils.isCheckFinger(this)));
                break;
            case R.id.tv_set_about://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_set_protocol://用户协议与隐私政策
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }
}
