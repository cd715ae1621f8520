/*
 * Guide pager shown before device network setup. initData fills parallel title and content lists,
 * and the adapter turns each index into one inflated page. The Next button walks the pager one
 * page at a time; on the last page it opens OpenWifiActivity and closes this screen. There are two
 * pages, or three when a device id was passed, which adds a first page showing that id. isUpate is
 * read from the intent and passed on unchanged.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 配网引导：添加存钱罐后（id 为设备号）分页说明如何让存钱罐进入配网状态，
 * 看完后进入打开Wi-Fi页面。isUpate 原样往下传（设备重新配网时为 true）
 */
public class GoWifiPagerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.vp_wifi)
    ViewPager vpWifi;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * titles and contents are parallel: index i of each fills page i. They must always be added to
     * in pairs, and titles.size() is the page count.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> contents = new ArrayList<>();
    private boolean isUpate;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_wifi_pager);
        ButterKnife.bind(this);
        setLightMode();
        // initData must run before initView, because the adapter and the first button label read
        // the list sizes.
        initData();
        initView();
    }

    private void initData() {
        isUpate = getIntent().getBooleanExtra("isUpate", false);
        String deviceId = getIntent().getStringExtra("id");
        // With no id extra, the device page is left out and the pager starts at the
        // press-the-button page.
        if (!TextUtils.isEmpty(deviceId)) {
            titles.add("存钱罐已添加");
            contents.add("设备号：" + deviceId + "\n接下来为存钱罐连接Wi-Fi");
        }
        titles.add("存钱罐进入配网状态");
        contents.add("长按存钱罐背面的配网键3秒，\n指示灯快速闪烁后松开");
        titles.add("准备Wi-Fi");
        contents.add("让手机连接2.4G频段的Wi-Fi，\n下一步输入这个Wi-Fi的密码");
    }

    private void initView() {
        tvToolbarTitle.setText("存钱罐配网");
        vpWifi.setAdapter(new WifiPagerAdapter());
        vpWifi.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last page, index size - 1, shows the final-step label. With three pages
                // that is position 2.
                btnNext.setText(position == titles.size() - 1 ? "去配网" : "下一步");
            }
        });
        // onPageSelected does not fire for the starting page, so the first label is set here from
        // the page count.
        btnNext.setText(titles.size() == 1 ? "去配网" : "下一步");
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_next:
                // Before moving on, the index is compared with the last page instead of relying on
                // the label text.
                int current = vpWifi.getCurrentItem();
                if (current < titles.size() - 1) {
                    vpWifi.setCurrentItem(current + 1);
                } else {
                    // The screen finishes after starting the next one, so Back from the Wi-Fi
                    // screen does not return to this guide.
                    startActivity(new Intent(this, OpenWifiActivity.class).putExtra("isUpate", isUpate));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private class WifiPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh page is inflated on each call and removed in destroyItem. The page view
            // itself is returned as the key, which is why isViewFromObject compares by identity.
            View page = View.inflate(GoWifiPagerActivity.this, R.layout.item_guide_page, null);
            ((TextView) page.findViewById(R.id.tv_guide_title)).setText(titles.get(position));
            ((TextView) page.findViewById(R.id.tv_guide_content)).setText(contents.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
