/*
 * A LinearLayout holding a row of drawn stars that it drops off the bottom of the screen. initView
 * must run first: it clears old children, records the screen height used as the fall distance, and
 * adds starNum stars of 36 dp. startAnim then gives each child its own AnimatorSet of sideways
 * drift, fall and one full turn, with a randomly chosen duration. runningCount counts the sets
 * still running, so the listener is told once, when the last set ends.
 */
package com.zenvivo.bsitpiggy.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenvivo.bsitpiggy.utils.DisplayUtil;

/**
 * 得到星星奖励时的星星下落动画（与 GoldCoinView 的金币动画同样的做法）。
 * initView 放好星星，startAnim 开始下落，全部落完后回调 onStarAniEnd。
 */
public class StarView extends LinearLayout {

    //星星个数
    private int starNum = 10;

    //动画时间随机选择
    int durations[] = new int[]{1200, 1400, 1600, 1800};

    //往右偏移的距离随机选择
    int rightOffsets[] = new int[]{50, 150, 200};

    //往左偏移的距离随机选择
    int leftOffsets[] = new int[]{-200, -400, -600};

    /**
     * Fall distance in pixels, read in initView. It is zero until then, so the vertical animation
     * would cover only 20 px.
     */
    private int screenHeight;
    /**
     * Number of star animations still running; set by startAnim and decremented by each set's end
     * callback.
     */
    private int runningCount;

    private OnAnimationListener animationListener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 放好一排星星（重复调用时先清掉上一次的）
     */
    public void initView(Context mContext) {
        removeAllViews();
        screenHeight = DisplayUtil.getScreenHeight(mContext);
        int size = DisplayUtil.dip2px(mContext, 36f);
        // Each child gets the same fixed size in the layout's orientation. The stars start at
        // their laid-out positions, and only translation moves them afterwards.
        for (int i = 0; i < starNum; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            addView(new Star(mContext), lp);
        }
    }

    /**
     * 开始下落动画
     */
    public void startAnim() {
        // Starts equal to the number of sets about to be started, so the last end callback brings
        // it to zero.
        runningCount = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View star = getChildAt(i);
            // Math.random() lies in [0,1), so multiplying by the length and truncating picks an
            // index from 0 to length-1 with equal odds.
            int duration = durations[(int) (Math.random() * durations.length)];
            // 前一半往右，后一半往左
            int offset;
            // With 10 children the threshold is 4, so indices 0–4 drift right and 5–9 drift left.
            // With 7 children the threshold is 2, so 0–2 go right and 3–6 go left.
            if (i > (getChildCount() / 2) - 1) {
                offset = leftOffsets[(int) (Math.random() * leftOffsets.length)];
            } else {
                offset = rightOffsets[(int) (Math.random() * rightOffsets.length)];
            }
            startAnimatorSet(star, offset, duration);
        }
    }

    private void startAnimatorSet(View star, int offset, long millisecond) {
        ObjectAnimator animatorx = ObjectAnimator.ofFloat(star, "translationX", 0, offset);
        // Moving down by the screen height plus 20 px carries a star that starts on screen past
        // the bottom edge.
        ObjectAnimator animatory = ObjectAnimator.ofFloat(star, "translationY", 0, screenHeight + 20);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(star, "rotation", 0, 360);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a set is cancelled, so cancelled stars still
                // count toward completion.
                runningCount--;
                if (runningCount == 0 && animationListener != null) {
                    animationListener.onStarAniEnd();
                }
            }
        });
        // Interpolator and duration set on the AnimatorSet apply to all three child animators, so
        // the drift, fall and spin finish together.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(millisecond);
        animatorSet.play(animatorx).with(animatory).with(rotation);
        animatorSet.start();
    }

    public void setOnAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public interface OnAnimationListener {
        /**
         * 所有星星落完
         */
        void onStarAniEnd();
    }

    /**
     * 一颗金色五角星
     */
    private static class Star extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Star(Context context) {
            super(context);
            paint.setColor(0xFFFFC52F);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws the star in the largest square that fits the view, with the same ten-vertex
            // geometry as RatingBar.buildStar: a 40% inner radius and a 5% downward shift.
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f + size * 0.05f;
            float outer = size / 2;
            float inner = outer * 0.4f;
            // Rebuilt on every draw; reset clears the previous outline so vertices do not
            // accumulate.
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
