/*
 * Draws a row of five-pointed stars. Each star is painted in the empty colour and then overpainted
 * in the fill colour, clipped to its filled fraction, so fractional ratings show as partial stars.
 * The rating lives in starNum: setStar clamps it into 0..starCount and redraws without notifying,
 * while touch snaps it to a whole star and notifies the listener. One shared Path is rebuilt by
 * buildStar for each star just before it is drawn.
 */
package com.zenvivo.bsitpiggy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenvivo.bsitpiggy.R;

/**
 * 星级控件：一排星星，整星点选（按下或滑过第 n 颗即为 n 星），setStar 可显示半星。
 * 属性见 attrs_widgets.xml 的 StarRatingBar。
 */
public class RatingBar extends View {

    private int starCount;
    /**
     * Current rating; it can be fractional when it comes from XML or setStar, and is whole after a
     * touch.
     */
    private float starNum;
    /**
     * When false, the bar ignores rating input and defers to View's default touch handling.
     */
    private boolean clickable;
    private float starSize;
    private float starPadding;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star; buildStar overwrites it, so it only describes the star currently
     * being drawn.
     */
    private final Path starPath = new Path();

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar);
        starCount = a.getInt(R.styleable.StarRatingBar_rb_starCount, 5);
        // The XML value is taken as it is; only setStar clamps it into range.
        starNum = a.getFloat(R.styleable.StarRatingBar_rb_star, 0);
        clickable = a.getBoolean(R.styleable.StarRatingBar_rb_clickable, true);
        starSize = a.getDimension(R.styleable.StarRatingBar_rb_starSize, 24 * density);
        starPadding = a.getDimension(R.styleable.StarRatingBar_rb_starPadding, 6 * density);
        fillPaint.setColor(a.getColor(R.styleable.StarRatingBar_rb_fillColor, 0xFFFFC52F));
        emptyPaint.setColor(a.getColor(R.styleable.StarRatingBar_rb_emptyColor, 0xFFE1E1E1));
        a.recycle();
        fillPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置显示的星数（可带小数，如 3.5），不回调监听
     */
    public void setStar(float starNum) {
        this.starNum = Math.max(0, Math.min(starNum, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits starCount stars with padding only between neighbours: 5 stars of 24 px with 6
        // px gaps give 5*24 + 4*6 = 144 px, before the view's own padding.
        int width = (int) (starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the star row vertically within the padded area when the view is taller than
        // starSize.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, emptyPaint);
            // Fill fraction for star i: with starNum 3.5, stars 0–2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, starNum - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's box means a half rating paints only the
                // left half of that star in the fill colour.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * 在 (left, top) 起、边长 size 的方框里生成五角星路径
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        // Shifts the centre down by 5% of the size to balance the star in its box. The top tip
        // sits at -1.0 outer radius and the lower tips at about +0.81, so after the shift they are
        // at -0.9 and +0.91.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting straight up at -90°. Even indices are outer tips;
            // odd indices are inner corners at 40% of the outer radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or non-clickable bar falls back to View's default handling instead of
        // consuming the gesture.
        if (!clickable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Maps x to a 1-based star by slot width (one star plus one gap). With 24 px stars
                // and 6 px gaps, x = 65 gives 65/30 = 2, so star 3; a touch in the gap after a
                // star counts for that star.
                int star = (int) (x / (starSize + starPadding)) + 1;
                // A touch left of the first star still gives one star, and a touch past the end
                // gives starCount; touch can never set zero.
                star = Math.max(1, Math.min(star, starCount));
                // Compared as a float, so a fractional rating such as 3.5 always differs from the
                // touched whole star, and the first touch notifies.
                if (star != starNum) {
                    starNum = star;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(starNum);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    // Stops a scrolling parent from taking over the drag, so sliding across the
                    // stars keeps updating the rating.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                // Other actions, including cancel, are consumed without changing the rating.
                return true;
        }
    }

    /**
     * 星数改变监听（触摸改变时回调）
     */
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
