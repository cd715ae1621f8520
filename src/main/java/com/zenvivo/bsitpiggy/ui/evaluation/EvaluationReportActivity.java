/*
 * Shows an evaluation report from the "requestUrl" extra in a WebView with JavaScript on. It
 * exposes a JS object named "android" whose createTask(taskName) opens
 * SecondCreateGrowTaskActivity with that task name. Links clicked in the report load in the same
 * WebView. The WebView is destroyed before the activity's own teardown.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;

/**
 * 测评报告页：网页展示 requestUrl 的报告，报告中推荐的任务通过 js 调用
 * android.createTask(taskName) 进入创建任务页
 */
public class EvaluationReportActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.report_wv)
    WebView report_wv;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_report);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("测评报告");
        WebSettings settings = report_wv.getSettings();
        settings.setJavaScriptEnabled(true);
        //报告内的链接仍在本页打开
        report_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link in this WebView,
                // whatever its scheme.
                view.loadUrl(url);
                return true;
            }
        });
        // Registered before loadUrl, so the object is already present when the page's scripts run.
        report_wv.addJavascriptInterface(new ReportJsInterface(), "android");
        report_wv.loadUrl(getIntent().getStringExtra("requestUrl"));
    }

    /**
     * 报告页面调用的本地方法
     */
    public class ReportJsInterface {
        /**
         * 按报告推荐的任务名创建成长任务
         */
        @JavascriptInterface
        public void createTask(final String taskName) {
            // Methods called from JavaScript run on a WebView background thread, not the main
            // thread, so the activity start is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(EvaluationReportActivity.this, SecondCreateGrowTaskActivity.class)
                            .putExtra("taskName", taskName));
                }
            });
        }
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases the page and the JS interface that refers back to this
        // activity.
        report_wv.destroy();
        super.onDestroy();
    }
}
