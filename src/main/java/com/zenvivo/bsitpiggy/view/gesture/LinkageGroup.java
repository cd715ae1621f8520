/*
 * A ViewGroup that lays out nine fixed-size child views in a 3×3 grid. Each child is backed by its
 * own oval GradientDrawable, kept in dots so colours can change without looking up children. Dot
 * index i (0–8) stands for number i+1, at row i/3 and column i%3. autoLinkage first resets every
 * dot to normalColor and then colours the listed numbers, so each call replaces the previous
 * highlight rather than adding to it.
 */
package com.zenvivo.bsitpiggy.view.gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenvivo.bsitpiggy.R;

/**
 * 手势密码的小预览：3x3 个小圆点（编号 1~9，与 Lock9View 相同），
 * autoLinkage 把图案里的点染成给定颜色，clearLinkage 全部恢复。
 */
public class LinkageGroup extends ViewGroup {

    private int normalColor;
    private int dotSize;
    /**
     * Spacing between neighbouring dots, set equal to dotSize.
     */
    private int gap;
    /**
     * One drawable per child, in child order, so a single index addresses both.
     */
    private final GradientDrawable[] dots = new GradientDrawable[9];

    public LinkageGroup(Context context) {
        this(context, null);
    }

    public LinkageGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkageGroup);
        normalColor = a.getColor(R.styleable.LinkageGroup_linkage_normalColor, 0xFFCCCCCC);
        dotSize = a.getDimensionPixelSize(R.styleable.LinkageGroup_linkage_dotSize, (int) (10 * density));
        a.recycle();
        gap = dotSize;
        for (int i = 0; i < 9; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(normalColor);
            dots[i] = dot;
            View view = new View(context);
            view.setBackground(dot);
            // Children are added in index order, which onLayout relies on to place index i at row
            // i/3, column i%3.
            addView(view, new LayoutParams(dotSize, dotSize));
        }
    }

    /**
     * 把 numbers（1~9）对应的点染成 color，其余为默认色
     */
    public void autoLinkage(int[] numbers, int color) {
        for (GradientDrawable dot : dots) {
            dot.setColor(normalColor);
        }
        for (int number : numbers) {
            // Numbers outside 1–9 are skipped rather than throwing, and a repeated number just
            // recolours the same dot. A null array throws NullPointerException after the reset.
            if (number >= 1 && number <= 9) {
                dots[number - 1].setColor(color);
            }
        }
        invalidate();
    }

    /**
     * 所有点恢复默认色
     */
    public void clearLinkage() {
        for (GradientDrawable dot : dots) {
            dot.setColor(normalColor);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childSpec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Grid side is three dots plus two gaps: a 20 px dot (10 dp at density 2) gives 3*20 +
        // 2*20 = 100 px.
        int size = dotSize * 3 + gap * 2;
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = dotSize * 3 + gap * 2;
        // Centres the grid in the whole view. Padding enters only the measured size, not this
        // offset, so unequal padding does not shift the grid.
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int x = left + (i % 3) * (dotSize + gap);
            int y = top + (i / 3) * (dotSize + gap);
            getChildAt(i).layout(x, y, x + dotSize, y + dotSize);
        }
    }
}
