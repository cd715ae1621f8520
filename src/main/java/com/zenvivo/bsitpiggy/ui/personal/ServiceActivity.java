/*
 * Shows the service menu and opens the help, feedback or account-query screen, or closes itself,
 * depending on which view was tapped. A single handler receives all four clicks and picks the
 * action by view id.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;

/**
 * 服务中心：使用帮助、意见反馈、存钱罐账户查询
 */
public class ServiceActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Must follow setContentView so the toolbar views exist when bound.
        ButterKnife.bind(this);
        tvToolbarTitle.setText("服务中心");
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_service_help, R.id.tv_service_feedback, R.id.tv_service_account_query})
    public void onViewClicked(View view) {
        // An id outside the four cases does nothing.
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_service_help://使用帮助
                startActivity(new Intent(this, QuestionActivity.class));
                break;
            case R.id.tv_service_feedback://意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_service_account_query://存钱罐账户查询
                startActivity(new Intent(this, AccountQueryActivity.class));
                break;
        }
    }
}
