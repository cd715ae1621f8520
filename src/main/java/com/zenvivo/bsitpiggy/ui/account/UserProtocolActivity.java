/*
 * Shows a protocol web page. The toolbar title and the URL both come from intent extras ("title"
 * and "requestUrl"), and the back icon closes the page. Binding must come after setContentView,
 * because the views are looked up in the layout just set.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;

/**
 * 协议网页：标题取 title，网页地址取 requestUrl
 */
public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.web_protocol)
    WebView webProtocol;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        ButterKnife.bind(this);
        setLightMode();
        initView();
    }

    private void initView() {
        // A missing "title" extra gives null, which leaves the title empty.
        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webProtocol.getSettings();
        // JavaScript is enabled so the scripts of the loaded page can run.
        settings.setJavaScriptEnabled(true);
        //在本页面中打开链接
        webProtocol.setWebViewClient(new WebViewClient());
        // The URL is read once at creation; changing the extra later has no effect on this page.
        webProtocol.loadUrl(getIntent().getStringExtra("requestUrl"));
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
