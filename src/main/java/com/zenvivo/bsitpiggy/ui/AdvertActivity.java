/*
 * Shows a full-screen advert image from the cached URL, with a skip label that counts down the
 * cached advert time, then opens MainActivity and closes itself. onCreate reads the cached URL and
 * time and starts a one-second CountDownTimer. The timer's ticks update the label and leave early.
 * A tap on the skip area or onDestroy cancels that same timer field, so a cancelled timer opens no
 * further screen.
 */
package com.zenvivo.bsitpiggy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

public class AdvertActivity extends BaseActivity {

    @BindView(R.id.img_advert)
    ImageView imgAdvert;
    @BindView(R.id.jump_tv)
    TextView jump_tv;
    /**
     * Default of six seconds in milliseconds. onCreate overwrites it before the timer is built, so
     * it only matters if that order changes.
     */
    private long TOTAL_TIME = 6000;//总时长
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advert);
        ButterKnife.bind(this);
        Glide.with(this).load(SharedUtils.getAdvertUrl(this)).into(imgAdvert);
        // The cached value is scaled to milliseconds, e.g. a stored 5 gives 5000, which is five
        // ticks one second apart.
        TOTAL_TIME = SharedUtils.getAdvertTime(this) * 1000;
        startCount();
    }


    /**
     * Reacts to any message by opening the main screen and finishing. Nothing in this class sends
     * it a message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(AdvertActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private void startCount() {

        // The null check keeps a single timer. Each cancelling site resets the field to null, so a
        // later call builds a fresh timer.
        if (countDownTimer == null) {
            //一个是总的时间，另一个是间隔时间。
            countDownTimer = new CountDownTimer(TOTAL_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    jump_tv.setText("跳过 " + millisUntilFinished / 1000);
                    // Leaves on the first tick that finds under 2000 ms left, about two seconds
                    // before the nominal end. That is why onFinish has nothing to do on a normal
                    // run.
                    if (millisUntilFinished < 2000) {
                        Intent intent = new Intent(AdvertActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Cancelling here stops later ticks from starting MainActivity again while
                        // this screen is finishing.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        finish();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
        }

        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving by back stops the countdown, so it opens no main screen later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.jump_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_rl:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Cancel before finish, so a tick still pending cannot open a second main screen
                // after the skip tap.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                finish();
                break;
        }
    }
}
