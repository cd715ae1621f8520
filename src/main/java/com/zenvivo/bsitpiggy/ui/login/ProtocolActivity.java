/*
 * Shows the protocol text and turns its first and last 《》-bracketed names into clickable spans.
 * Tapping one opens UserProtocolActivity with the matching address constant and the bracketed name
 * as title. initView computes the two span ranges from the text in the layout and hands them to
 * the base class's getClickableSpan. clickableSpan maps the tapped location back to one of the two
 * names by searching the same text again.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.ui.account.UserProtocolActivity;

/**
 * 用户协议与隐私政策：点击《》中的协议名打开对应的协议页面
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("用户协议");
        String full = tvProtocol.getText().toString();
        // For the text "读《A》和《B》", start1 is 1, end1 4, start2 5 and end2 8. Each end is one past
        // 》, so the brackets are part of the link. With only one pair, both ranges cover it.
        int start1 = full.indexOf("《");
        int start2 = full.lastIndexOf("《");
        int end1 = full.indexOf("》") + 1;
        int end2 = full.lastIndexOf("》") + 1;
        tvProtocol.setText(getClickableSpan(full, new int[]{start1, start2}, new int[]{end1, end2}, 0xffff6900));
        // Without LinkMovementMethod the TextView does not pass taps to its clickable spans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void clickableSpan(View v, int location) {
        String full = tvProtocol.getText().toString();
        String title;
        String requestUrl;
        // location 1 picks the first pair and the user protocol address, and any other value picks
        // the last pair and the privacy address. The title leaves out the brackets, so 《A》 gives
        // A.
        if (location == 1) {
            title = full.substring(full.indexOf("《") + 1, full.indexOf("》"));
            requestUrl = Constant.USER_PROTOCOL_URL;
        } else {
            title = full.substring(full.lastIndexOf("《") + 1, full.lastIndexOf("》"));
            requestUrl = Constant.PRIVACY_PROTOCOL_URL;
        }
        startActivity(new Intent(this, UserProtocolActivity.class)
                .putExtra("requestUrl", requestUrl)
                .putExtra("title", title));
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
