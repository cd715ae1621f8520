/*
 * Plays a falling-coin effect: initView fills this layout with ten 50dp ImageViews backed by
 * frame-animation drawables, and startAnim then sends each one down past the bottom of the screen
 * with a random sideways drift and duration. initView must run first, since it supplies both the
 * children and the screen height that sets the fall distance. A shared countdown lets the single
 * OnAnimationListener hear onEnd once, after every coin's animation has ended.
 */
package com.zenvivo.bsitpiggy.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenvivo.bsitpiggy.utils.DisplayUtil;

public class GoldCoinView extends LinearLayout {
    private Context mContext;

    //屏幕宽高
    private int screenHeight;
    private int screenWidth;

    //资源文件
    private int goldCoinNum = 10;
    /**
     * Number of "gold_coin_gif" drawables, numbered from 1; coins beyond this count reuse them in
     * order.
     */
    private int drawableNum = 6;

    //动画时间随机选择
    int durations[] = new int[]{1200, 1400, 1600, 1800};

    //往右偏移的距离随机选择
    int rightOffsets[] = new int[]{50, 150, 200};

    //往左偏移的距离随机选择
    int leftOffsets[] = new int[]{-200, -400, -600};

    //开始偏移位置
    private int startX = 80;

    private OnAnimationListener animationListener;
    // Coins still falling; the listener hears once, when the last one lands.
    private int runningCount;

    public GoldCoinView(Context context) {
        this(context,null);
    }

    public GoldCoinView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GoldCoinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(Context mContext) {
        this.mContext = mContext;
        // Each call adds another full set of coins without removing earlier ones; before any call
        // there are no children, so startAnim animates nothing and never calls onEnd.
        screenHeight = DisplayUtil.getScreenHeight(mContext);
        screenWidth = DisplayUtil.getScreenWidth(mContext);
//加载动画
        for (int i = 0; i < goldCoinNum; i++) {
            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 50f), DisplayUtil.dip2px(mContext, 50f));
            ImageView iv = new ImageView(mContext);
            Log.d("123444", "flag = " + i);
            int flag = i;

            //超过图片数量的循环使用资源 如现在设置1-6的图片  10个下标为 0123450123
            if (flag > drawableNum - 1) {
                // Works like i % drawableNum: i = 7 gives shang 1 and flag 1, so coin 7 uses
                // "gold_coin_gif2".
                int shang = i / drawableNum;
                flag = i - drawableNum * shang;
            }
            Log.d("1234445", "flag = " + flag);
            // getIdentifier returns 0 when no such drawable exists, and getDrawable(0) then throws
            // Resources.NotFoundException.
            int resID = getResources().getIdentifier("gold_coin_gif" + (flag + 1), "drawable", mContext.getPackageName());
            Log.d("1234446", "resID = " + resID);

            Drawable mDrawable = getResources().getDrawable(resID);
            Log.d("123444", "drawable = " + mDrawable);
            iv.setBackground(mDrawable);
            addView(iv, ivLp);
        }
    }


    /*
     * 开始下落动画
     */
    public void startAnim() {
        // Set before any animation starts, so each coin's end counts down from the full child
        // count.
        runningCount = getChildCount();

        for (int i = 0; i < getChildCount(); i++) {
            ImageView iv = (ImageView) getChildAt(i);
            // The background must be an AnimationDrawable, otherwise this cast throws
            // ClassCastException.
            AnimationDrawable anim = (AnimationDrawable) iv.getBackground();
            anim.start();

            //然后随机设置动画时间  0 ~ durations.length-1
            int durationRandom = (int) (Math.random() * (durations.length));
            int duration = durations[durationRandom];

            //往左右两个随意取值
            int index = i;
            // Splits coins by index: with 10 children the threshold is 10 / 2 − 1 = 4, so coins
            // 5–9 take a negative value from leftOffsets and coins 0–4 a positive value from
            // rightOffsets.
            int rightOrLeft = index > (getChildCount() / 2) - 1 ? 1 : 2;

            int leftOrRight = 1;
            int xxIndex = 1;
            //如果是往左边
            if (rightOrLeft == 1) {
                //随机获取偏移位置 0~leftOffsets.lentgh-1
                xxIndex = (int) (Math.random() * (leftOffsets.length));

                leftOrRight = leftOffsets[xxIndex];

            }
            //如果是往右边
            else {

                //随机获取偏移位置 0~rightOffsets.lentgh-1
                xxIndex = (int) (Math.random() * (rightOffsets.length));
                leftOrRight = rightOffsets[xxIndex];
            }
            startAnimatorSet(iv, leftOrRight, duration);

        }

    }

    /*
     * 启动金币下落动画
     */
    public void startAnimatorSet(ImageView iv, int offset, long millisecond) {
        ObjectAnimator animatorx = ObjectAnimator.ofFloat(iv, "translationX", 0, offset);
        // Falls from its laid-out position to screenHeight + 20 px below it, so the coin ends off
        // screen; both offsets are raw pixels, not dp.
        ObjectAnimator animatory = ObjectAnimator.ofFloat(iv, "translationY", 0, screenHeight + 20);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Counts down on each coin's end, so with 10 coins onEnd fires only on the tenth;
                // a null listener is skipped.
                if (--runningCount == 0 && animationListener!=null){
                    animationListener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(millisecond);
        animatorSet.play(animatorx).with(animatory);
        animatorSet.start();

    }

    public void setOnAnimationListener(OnAnimationListener animationListener){
        this.animationListener = animationListener;
    }

    public interface OnAnimationListener{
        void onEnd();
    }
}
