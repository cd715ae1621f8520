/*
 * Lays out only the rows near the middle of a vertical list, placing each one from a single scroll
 * offset, mScrollY, where item p sits at p times the row height; while idle, that offset is pinned
 * to the selected position. Touch drags move the offset directly; a release, cancel or tap hands
 * it to a Scroller whose frames are stepped by a posted Runnable. The final frame rounds the
 * offset to a row, stores that row as the selection and lays out again. Views leaving the layout
 * go to a recycler list and come back as convertView. Row height is one fifth of the measured
 * height, so measuring must happen before layout or touch does anything.
 */
package com.zenvivo.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：条目上下排列，停下时总有一项对齐到中间，中间这一项就是选中项
 * （getSelectedItemPosition / getSelectedItem），选中变化通过 OnItemSelectedListener 通知。
 * 一屏显示 5 项；拖动、快速滑动或点击上下的条目都会滚到并停在某一项上。
 */
public class WheelView extends TosAdapterView<Adapter> {

    /**
     * 一屏显示的条目数（奇数，中间一项为选中项）
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Dimensions in dp, turned into pixels with the display density in onMeasure; 40 dp at density
     * 2 gives 80 px rows and a 400 px default height.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int DEFAULT_WIDTH_DP = 80;
    /**
     * Length of a snap animation in milliseconds, passed to Scroller.startScroll.
     */
    private static final int SNAP_DURATION = 250;

    private Adapter mAdapter;
    /**
     * Both data notifications lead to the same clamp and relayout, so an invalidated adapter is
     * treated like a changed one.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    /**
     * Row height in pixels, set in onMeasure; it stays zero until the first measure, which is why
     * layout, drawing and touch handling check it before dividing by it.
     */
    private int mItemHeight;
    /**
     * 中线在内容中的位置（像素），停稳时等于 选中位置 * 条目高度
     */
    private int mScrollY;
    /**
     * 第一个子视图对应的数据位置
     */
    private int mFirstPosition;
    /**
     * Child views detached by the last layout, handed back to the adapter as convertView and taken
     * from the end of the list.
     */
    private final List<View> mRecycler = new ArrayList<>();

    private final Scroller mScroller;
    /**
     * Created on the first handled event and released on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Pixel thresholds scaled for the screen density.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * mDownY stays at the press point to measure the slop, while mLastY follows each event to give
     * the per-move delta.
     */
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * 滚动动画结束后要停到的位置还没落定
     */
    private boolean mSettlePending;

    /**
     * May be null, in which case dispatchDraw skips the band.
     */
    private final Drawable mSelectorDrawable;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mSelectorDrawable = ContextCompat.getDrawable(context, R.drawable.wheel_val);
        setWillNotDraw(false);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter's observer is removed first, so its later changes no longer relayout
        // this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // Recycled views came from the old adapter's getView, so they are dropped rather than
        // offered to the new one.
        mRecycler.clear();
        removeAllViewsInLayout();
        // Stopping the animation and clearing both flags makes the view idle, so the next layout
        // recomputes mScrollY from the reset selection instead of keeping the old offset.
        mScroller.forceFinished(true);
        mSettlePending = false;
        mDragging = false;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
            // A non-empty adapter starts on its first item; an empty one has no selection.
            mSelectedPosition = mAdapter.getCount() > 0 ? 0 : INVALID_POSITION;
        } else {
            mSelectedPosition = INVALID_POSITION;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 直接停到 position（超出范围时取最近的一项），之后的布局中通知选中监听
     */
    @Override
    public void setSelection(int position) {
        int count = getCount();
        if (count == 0) {
            mSelectedPosition = INVALID_POSITION;
        } else {
            // Clamped into range: for example, position 15 with 10 items gives 9, and -2 gives 0.
            mSelectedPosition = Math.max(0, Math.min(position, count - 1));
        }
        // Finishing the scroller and clearing mSettlePending means any frame runnable still posted
        // finds nothing to do, so it cannot overwrite this selection.
        mScroller.forceFinished(true);
        mSettlePending = false;
        mDragging = false;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // Children start at mFirstPosition, so with mFirstPosition 2 and selection 4 the selected
        // row is child 2; the result is null when that row is off screen or nothing is selected.
        int index = mSelectedPosition - mFirstPosition;
        if (mSelectedPosition >= 0 && index >= 0 && index < getChildCount()) {
            return getChildAt(index);
        }
        return null;
    }

    /**
     * Keeps the selection inside the new item range: shrinking from 10 to 6 items with position 8
     * selected gives 5, and items appearing after an empty state select 0.
     */
    private void onDataChanged() {
        int count = getCount();
        if (count == 0) {
            mSelectedPosition = INVALID_POSITION;
        } else if (mSelectedPosition >= count) {
            mSelectedPosition = count - 1;
        } else if (mSelectedPosition < 0) {
            mSelectedPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Rounded to the nearest pixel.
        int defaultItemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * density + 0.5f);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Five default rows, limited by the parent's maximum; with 80 px rows and an AT_MOST
            // of 300, the height is 300 and each row is 60.
            height = Math.min(heightSize, defaultItemHeight * VISIBLE_ITEMS);
        } else {
            height = defaultItemHeight * VISIBLE_ITEMS;
        }
        // At least 1, so later divisions by the row height never see zero; with an exact height of
        // 203, rows are 40 px and the 3 spare pixels fall above and below through the centering in
        // layout.
        mItemHeight = Math.max(1, height / VISIBLE_ITEMS);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Must run after mItemHeight is set, since each item is measured at that exact height.
            int contentWidth = measureContentWidth() + getPaddingLeft() + getPaddingRight();
            // If no item reports any width, or there is no adapter, a default 80 dp width is used.
            if (contentWidth <= getPaddingLeft() + getPaddingRight()) {
                contentWidth = (int) (DEFAULT_WIDTH_DP * density + 0.5f);
            }
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(widthSize, contentWidth) : contentWidth;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * wrap_content 时按最宽的条目算宽度
     */
    private int measureContentWidth() {
        if (mAdapter == null) {
            return 0;
        }
        int maxWidth = 0;
        View scrap = null;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int itemHeightSpec = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);
        // Measures every item through one reused view, passed back each time as convertView; these
        // views are never attached.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            scrap = mAdapter.getView(i, scrap, this);
            if (scrap.getLayoutParams() == null) {
                scrap.setLayoutParams(generateDefaultLayoutParams());
            }
            scrap.measure(unspecified, itemHeightSpec);
            maxWidth = Math.max(maxWidth, scrap.getMeasuredWidth());
        }
        return maxWidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
        // Runs after the children are placed, so the selection check sees the laid-out state.
        checkSelectionChanged();
    }

    private boolean isIdle() {
        // Only when idle does layout pin mScrollY to the selection; during a drag or animation the
        // live offset is kept, so a layout request mid-scroll does not make the list jump.
        return !mDragging && !mSettlePending && mScroller.isFinished();
    }

    /**
     * 按当前滚动位置摆放看得见的条目
     */
    private void layoutChildren() {
        // Every current child goes to the recycler and the view is emptied; the loop below draws
        // views back from it.
        for (int i = 0; i < getChildCount(); i++) {
            mRecycler.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        mFirstPosition = 0;

        int count = getCount();
        if (count == 0 || mItemHeight <= 0) {
            return;
        }
        if (isIdle()) {
            // A negative selection, meaning none, is treated as 0.
            mScrollY = Math.max(mSelectedPosition, 0) * mItemHeight;
        }

        int height = getHeight();
        // Top of the middle row; with height 200 and rows of 40, it is 80.
        int centerTop = (height - mItemHeight) / 2;
        // One extra row beyond each edge is laid out so partly visible rows appear: with mScrollY
        // 120 and 10 items, first is max(0, 40 / 40 - 1) = 0 and last is min(9, 240 / 40 + 1) = 7.
        int first = Math.max(0, (mScrollY - centerTop) / mItemHeight - 1);
        int last = Math.min(count - 1, (mScrollY + height - centerTop) / mItemHeight + 1);
        mFirstPosition = first;

        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        // Children span the width inside the padding and exactly one row in height.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, right - left), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);
        for (int position = first; position <= last; position++) {
            View convertView = mRecycler.isEmpty() ? null : mRecycler.remove(mRecycler.size() - 1);
            View child = mAdapter.getView(position, convertView, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            }
            // The last argument stops this add from requesting another layout while one is already
            // running.
            addViewInLayout(child, -1, lp, true);
            child.measure(widthSpec, heightSpec);
            // Position p sits p rows below the middle row, shifted up by the scroll offset; at
            // mScrollY 120, position 3 lands at 80, the middle.
            int top = centerTop + position * mItemHeight - mScrollY;
            child.layout(left, top, right, top + mItemHeight);
            // 离中线越远越淡
            float distance = Math.abs(top - centerTop) / (float) mItemHeight;
            // Alpha drops by 0.3 per row of distance and never goes below 0.3: one row away gives
            // 0.7, two give 0.4, and three or more give 0.3.
            child.setAlpha(Math.max(0.3f, 1f - distance * 0.3f));
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Used when an item view has no params of its own.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 中间的选中框画在条目下面
        if (mSelectorDrawable != null && mItemHeight > 0) {
            // Uses the same middle-row formula as layoutChildren, so the band lines up with the
            // centered item; it spans the full width, padding included.
            int centerTop = (getHeight() - mItemHeight) / 2;
            mSelectorDrawable.setBounds(0, centerTop, getWidth(), centerTop + mItemHeight);
            mSelectorDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go elsewhere when there is nothing to scroll or no row
        // size yet.
        if (!isEnabled() || getCount() == 0 || mItemHeight <= 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event, including the down, is fed to the tracker so the fling speed can be read on
        // release.
        mVelocityTracker.addMovement(event);

        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press during an animation skips the touch slop and drags from the current
                // offset; clearing mSettlePending keeps the still-posted frame runnable from
                // settling a selection.
                if (!mScroller.isFinished()) {
                    // 滚动中按下：停在当前位置并接着拖动
                    mScroller.forceFinished(true);
                    mSettlePending = false;
                    mDragging = true;
                } else {
                    mDragging = false;
                }
                mDownY = y;
                mLastY = y;
                if (getParent() != null) {
                    // Asks the parent, such as a vertical scroll container, not to take over this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    // Dragging from rest starts at the selected row's offset; the travel made
                    // before the slop was crossed is not applied, since mLastY has followed the
                    // finger.
                    mScrollY = Math.max(mSelectedPosition, 0) * mItemHeight;
                }
                if (mDragging) {
                    int maxScroll = (getCount() - 1) * mItemHeight;
                    // Moving the finger down lowers the offset and brings earlier items into view.
                    mScrollY -= (int) (y - mLastY);
                    // Allows one row of overscroll at each end; with 10 rows of 40 px, the offset
                    // stays within -40 and 400.
                    mScrollY = Math.max(-mItemHeight, Math.min(mScrollY, maxScroll + mItemHeight));
                    layoutChildren();
                    invalidate();
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    mDragging = false;
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Negated because an upward finger movement gives a negative velocity but
                        // must raise the offset.
                        fling(-velocity);
                    } else {
                        // A slow release snaps to the nearest row: an offset of 130 with 40 px
                        // rows rounds 3.25 to 3.
                        scrollToPosition(Math.round(mScrollY / (float) mItemHeight));
                    }
                } else {
                    // 点击：滚到点中的那一项
                    int centerTop = (getHeight() - mItemHeight) / 2;
                    // Maps the tap back through the layout formula: with the middle row at 80,
                    // rows of 40 and offset 120, a tap at y 170 gives floor(210 / 40) = 5.
                    int position = (int) Math.floor((y - centerTop + mScrollY) / mItemHeight);
                    if (position >= 0 && position < getCount() && position != mSelectedPosition) {
                        // Starts the animation from the selected row's resting offset.
                        mScrollY = Math.max(mSelectedPosition, 0) * mItemHeight;
                        scrollToPosition(position);
                    }
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A cancelled drag snaps like a slow release, with no fling.
                    scrollToPosition(Math.round(mScrollY / (float) mItemHeight));
                }
                recycleVelocityTracker();
                return true;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void fling(int velocityY) {
        int maxScroll = (getCount() - 1) * mItemHeight;
        // The scroller's end point is bounded to the offsets of the first and last row.
        mScroller.fling(0, mScrollY, 0, velocityY, 0, 0, 0, maxScroll);
        // The end point is then moved to the nearest row, so a fling ending at 455 with 40 px rows
        // stops at row 11, offset 440, provided that row exists.
        int target = Math.round(mScroller.getFinalY() / (float) mItemHeight);
        target = Math.max(0, Math.min(target, getCount() - 1));
        mScroller.setFinalY(target * mItemHeight);
        // Marks that the last frame must pick the selection from where the animation ends.
        mSettlePending = true;
        startScrolling();
    }

    private void scrollToPosition(int position) {
        // Clamps the target, so a snap from the overscrolled offset -40 targets row 0 and animates
        // by +40.
        position = Math.max(0, Math.min(position, getCount() - 1));
        mScroller.startScroll(0, mScrollY, 0, position * mItemHeight - mScrollY, SNAP_DURATION);
        mSettlePending = true;
        startScrolling();
    }

    /**
     * 滚动动画按动画帧推进（不靠重绘时的 computeScroll，没有重绘的窗口里也会停稳并落定选中项）
     */
    private void startScrolling() {
        // Removing any queued runnable first keeps a single chain of frame callbacks running.
        removeCallbacks(mScrollRunnable);
        postOnAnimation(mScrollRunnable);
    }

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            stepScroll();
        }
    };

    private void stepScroll() {
        if (mScroller.computeScrollOffset()) {
            // While the scroller runs, each frame applies its position, lays out again and posts
            // itself again.
            mScrollY = mScroller.getCurrY();
            layoutChildren();
            invalidate();
            postOnAnimation(mScrollRunnable);
        } else if (mSettlePending) {
            mSettlePending = false;
            int count = getCount();
            if (count > 0 && mItemHeight > 0) {
                // The offset normally sits on a row boundary by now; rounding and clamping still
                // give a valid row.
                int position = Math.round(mScrollY / (float) mItemHeight);
                mSelectedPosition = Math.max(0, Math.min(position, count - 1));
            }
            layoutChildren();
            // The selection is checked only after the settled layout.
            checkSelectionChanged();
            invalidate();
        }
    }
}
