/*
 * Shows the about screen. After the layout is bound, the toolbar title is set and the version
 * label is filled from the installed package's versionName. Each time the screen resumes, an
 * upgrade check is requested through Bugly's Beta, and the toolbar's back image closes the screen.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    /**
     * Stays null if the package lookup in initView fails, and the version label is then never set.
     */
    PackageInfo info = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come before initView, because initView writes to the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("关于");
        PackageManager pm = getPackageManager();
        try {
            info = pm.getPackageInfo(getPackageName(),0);
            tvAboutVersion.setText("版本号：V"+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen triggers another
        // check.
        Beta.checkUpgrade();
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
