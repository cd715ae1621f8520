/*
 * Turns a finger drag over a 3×3 grid into an ordered list of node indices and draws the pattern.
 * Node centres and hit radii come from onSizeChanged. Touches add nodes through tryConnect, which
 * also inserts a skipped middle node, and connect reports the growing pattern as numbers 1–9. On
 * lift, finishGesture asks the callback whether the pattern is wrong; it then shows the pattern in
 * errorColor and schedules clearRunnable, keeps it, or clears it, depending on settingMode.
 * selected, drawing and error together form the state that onDraw renders.
 */
package com.zenvivo.bsitpiggy.view.gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivo.bsitpiggy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：3x3 个点，编号从左上到右下为 1~9。手指连过的点依次记下，
 * 每连上一个点回调 onNodeConnected，抬手时回调 onGestureFinished（参数为连过的点的编号）。
 * onGestureFinished 返回 true 表示这次图案有错，图案以错误色显示 1 秒后清除；返回 false 时，
 * 设置模式下图案保留到下次按下，非设置模式（验证）下立即清除。
 */
public class Lock9View extends View {

    private static final long ERROR_SHOW_MILLIS = 1000;

    /**
     * 连线和已连点的颜色
     */
    public int lineColor;
    private int nodeColor;
    private int errorColor;
    private float lineWidth;

    /**
     * Defaults to true, so a view that is never switched keeps a correct pattern on screen after
     * the lift.
     */
    private boolean settingMode = true;
    private GestureCallback gestureCallback;

    /**
     * 9 个点的圆心
     */
    private final float[] nodeX = new float[9];
    private final float[] nodeY = new float[9];
    /**
     * The drawn ring is a quarter of a cell across in radius, while touchRadius is a third, so the
     * hit area reaches beyond the ring.
     */
    private float nodeRadius;
    private float touchRadius;

    /**
     * 已连上的点（下标 0~8）
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Latest finger position, used for the trailing line from the newest node while the finger is
     * down.
     */
    private float fingerX;
    private float fingerY;
    /**
     * True between a down event and the next up or cancel; move and up events outside that window
     * are ignored.
     */
    private boolean drawing;
    /**
     * Set when the callback reports a wrong pattern; it switches lines and selected nodes to
     * errorColor until the pattern is cleared.
     */
    private boolean error;

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Posted with a delay after an error. It is removed on the next down event and on detach, so
     * it never clears a newer pattern.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Lock9View);
        nodeColor = a.getColor(R.styleable.Lock9View_lock9_nodeColor, 0xFFCCCCCC);
        lineColor = a.getColor(R.styleable.Lock9View_lock9_lineColor, 0xFF1BC6DA);
        errorColor = a.getColor(R.styleable.Lock9View_lock9_errorColor, 0xFFFF4444);
        lineWidth = a.getDimension(R.styleable.Lock9View_lock9_lineWidth, 4 * density);
        a.recycle();

        nodePaint.setStyle(Paint.Style.STROKE);
        nodePaint.setStrokeWidth(2 * density);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * true：设置手势（默认），false：验证手势
     */
    public void setSettingMode(boolean settingMode) {
        this.settingMode = settingMode;
    }

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses 280 dp per side when the parent leaves the size open.
        int defaultSize = (int) (280 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // 取正方形
        int size = Math.min(width, height);
        // Height follows the smaller side unless the parent fixes it exactly. Width stays as
        // resolved, so in a wide view onSizeChanged centres the square grid horizontally.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = size;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Grid is the largest square inside the padding. For example, 600×800 px with no padding
        // gives size 600, cells of 200 and a top offset of 100, so node 0 sits at (100, 200) with
        // ring radius 50 and touch radius about 66.7.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = size / 3;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < 9; i++) {
            nodeX[i] = left + cell * (i % 3) + cell / 2;
            nodeY[i] = top + cell * (i / 3) + cell / 2;
        }
        nodeRadius = cell / 4;
        touchRadius = cell / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One colour governs both lines and selected nodes, so an error recolours the whole
        // pattern at once.
        int activeColor = error ? errorColor : lineColor;

        // 连线
        if (!selected.isEmpty()) {
            linePaint.setColor(activeColor);
            for (int i = 1; i < selected.size(); i++) {
                int from = selected.get(i - 1);
                int to = selected.get(i);
                canvas.drawLine(nodeX[from], nodeY[from], nodeX[to], nodeY[to], linePaint);
            }
            // The rubber-band line from the last node to the finger is drawn only while the finger
            // is down.
            if (drawing) {
                int last = selected.get(selected.size() - 1);
                canvas.drawLine(nodeX[last], nodeY[last], fingerX, fingerY, linePaint);
            }
        }

        // 点
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            nodePaint.setColor(on ? activeColor : nodeColor);
            canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius, nodePaint);
            if (on) {
                dotPaint.setColor(activeColor);
                // Selected nodes also get a filled centre dot one third of the ring radius.
                canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius / 3, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the touch stream is not consumed.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending error clear and wipes a pattern still shown from
                // the previous gesture.
                removeCallbacks(clearRunnable);
                selected.clear();
                error = false;
                drawing = true;
                fingerX = x;
                fingerY = y;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag partway through a pattern.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                tryConnect(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!drawing) {
                    return true;
                }
                fingerX = x;
                fingerY = y;
                tryConnect(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) {
                    return true;
                }
                drawing = false;
                // Only a real lift with at least one node reaches the callback. A cancel, or a
                // lift that touched no node, just clears.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !selected.isEmpty()) {
                    finishGesture();
                } else {
                    clearPattern();
                }
                invalidate();
                return true;
        }
        // Other actions, such as a second finger going down, fall through to View's default
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 手指落在某个没连过的点上就连上它；跳过中间点时（如 1 直接到 3）把中间的点一起连上
     */
    private void tryConnect(float x, float y) {
        for (int i = 0; i < 9; i++) {
            // Nodes already in the pattern can be crossed again without being added twice.
            if (selected.contains(i)) {
                continue;
            }
            float dx = x - nodeX[i];
            float dy = y - nodeY[i];
            // Compares squared distances, so no square root is needed; the finger must lie within
            // touchRadius of the centre.
            if (dx * dx + dy * dy <= touchRadius * touchRadius) {
                if (!selected.isEmpty()) {
                    int last = selected.get(selected.size() - 1);
                    int lastRow = last / 3, lastCol = last % 3;
                    int row = i / 3, col = i % 3;
                    // A middle node exists only when both the row sum and the column sum are even.
                    // Index 0 to 2 gives middle 1, and 0 to 8 gives 4; 0 to 5 has an odd row sum,
                    // so there is none.
                    if ((lastRow + row) % 2 == 0 && (lastCol + col) % 2 == 0) {
                        int middle = (lastRow + row) / 2 * 3 + (lastCol + col) / 2;
                        if (!selected.contains(middle)) {
                            // The middle node is connected first so the recorded order follows the
                            // line, giving numbers 1,2,3 rather than 1,3.
                            connect(middle);
                        }
                    }
                }
                connect(i);
                // Stops at the first hit, so one event adds at most one touched node plus its
                // middle.
                return;
            }
        }
    }

    private void connect(int index) {
        selected.add(index);
        if (gestureCallback != null) {
            // The callback gets a new array for each added node.
            gestureCallback.onNodeConnected(getNumbers());
        }
    }

    private int[] getNumbers() {
        int[] numbers = new int[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            numbers[i] = selected.get(i) + 1;
        }
        return numbers;
    }

    private void finishGesture() {
        // With no callback set, every pattern counts as correct.
        boolean isError = gestureCallback != null && gestureCallback.onGestureFinished(getNumbers());
        if (isError) {
            error = true;
            invalidate();
            postDelayed(clearRunnable, ERROR_SHOW_MILLIS);
        } else if (!settingMode) {
            // In setting mode, a correct pattern stays drawn until the next down event clears it.
            clearPattern();
        }
    }

    private void clearPattern() {
        selected.clear();
        error = false;
        drawing = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(clearRunnable);
    }

    /**
     * 手势回调
     */
    public interface GestureCallback {
        /**
         * 每连上一个点时回调，参数为目前连过的点的编号（1~9）
         */
        void onNodeConnected(@NonNull int[] numbers);

        /**
         * 抬手时回调，参数为连过的点的编号（1~9）；返回 true 表示图案有错，以错误色显示后清除
         */
        boolean onGestureFinished(@NonNull int[] numbers);
    }
}
