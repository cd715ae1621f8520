/*
 * Plays one operation video in a MyJzvdStd player, using the URL from the description and the
 * title from the label of the TaskType passed as "taskTypeInfo". Saved progress for that URL is
 * cleared before setup, so playback starts from the beginning. Back lets the player handle the
 * press first, and pausing releases all videos.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.model.TaskType;
import com.zenvivo.bsitpiggy.view.MyJzvdStd;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.jz_video)
    MyJzvdStd jzvdStd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("操作视频");
        TaskType taskType = getIntent().getParcelableExtra("taskTypeInfo");
        // Without the extra, no video is set up and only the toolbar is shown.
        if (taskType != null) {
            JZUtils.clearSavedProgress(this, taskType.getDescription());
            jzvdStd.setUp(taskType.getDescription(), taskType.getLabel());
            MyJzvdStd.setVideoImageDisplayType(1);
            jzvdStd.startVideo();
        }

    }


    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open. Otherwise it closes as
        // usual.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
