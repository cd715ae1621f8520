/*
 * Shows a three-page swipeable guide built from two parallel string arrays, with a single button
 * whose text changes to a start label on the last page. Pressing the button on any page records
 * that the guide has been seen, opens the login screen and closes this one, so back navigation
 * from login does not come back here.
 */
package com.zenvivo.bsitpiggy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

/**
 * 欢迎引导页：同意协议后第一次打开App时显示，看完（或跳过）后进入登录页，
 * 之后再启动就直接进入登录页
 */
public class WelcomeGuideActivity extends BaseActivity {

    /**
     * 跳过 / 立即体验
     */
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Looked up with findViewById rather than bound, so it is only valid after setContentView has
     * run in initView's caller.
     */
    private ViewPager vpGuide;

    /**
     * titles and contents are read with the same index, so they must keep the same length;
     * getCount and the last-page check use only titles.length.
     */
    private final String[] titles = {"宝贝的电子钱包", "成长计划", "成长测评"};
    private final String[] contents = {
            "给宝贝开通电子账户，零花钱一键送到存钱罐",
            "和宝贝一起制定成长任务，完成任务赢取奖励",
            "了解宝贝的成长情况，获得专属的成长建议"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        // Must run after setContentView and before initView, because the page listener installed
        // in initView writes to tv_back.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        vpGuide = findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new GuidePagerAdapter());
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // With three titles the last index is 2, so position 2 shows the start label and
            // positions 0 and 1 show the skip label.
            @Override
            public void onPageSelected(int position) {
                //最后一页显示"立即体验"
                tv_back.setText(position == titles.length - 1 ? "立即体验" : "跳过");
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        //引导页已看过，下次启动直接进入登录页
        SharedUtils.setIsFrist(this, false);
        // The flag is stored before leaving, so the choice holds even if the login screen is left
        // right away.
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes the guide from the back stack, so pressing back on the login screen does
        // not return to it.
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is returned as its own key from instantiateItem, so a reference
            // comparison is enough to match a view to its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated with a null parent and then added to the container by hand,
            // which the pager requires before the page is returned.
            View page = View.inflate(WelcomeGuideActivity.this, R.layout.item_guide_page, null);
            ((TextView) page.findViewById(R.id.tv_guide_title)).setText(titles[position]);
            ((TextView) page.findViewById(R.id.tv_guide_content)).setText(contents[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view object that instantiateItem returned, so pages that the pager
            // drops are detached from the container.
            container.removeView((View) object);
        }
    }
}
