/*
 * Lets the user drag this TextView around inside its parent while short touches still reach
 * TextView as taps. onTouchEvent records the raw finger position on DOWN, moves the view by each
 * later movement delta clamped to the parent's bounds, and marks a drag once a single step reaches
 * 10 pixels. From then until the next DOWN, events are consumed here instead of passed on.
 */
package com.zenvivo.bsitpiggy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class DragView extends TextView {
    private final String TAG = "DragView";
    /**
     * Refreshed from the parent on every move, not only at layout.
     */
    private int mRootMeasuredWidth;
    private float mLastRawX; // 上一次触摸时的X值
    private float mLastRawY; // 上一次触摸时的Y值
    /**
     * Becomes true once the gesture counts as a drag and stays true until the next ACTION_DOWN
     * resets it.
     */
    private boolean isDrug = false;


    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                ViewGroup rootView = (ViewGroup) getParent();
                if (rootView != null) {
                    int[] location = new int[2];
                    // Only location[1] is used below; the horizontal check compares rawX directly
                    // with 0 and the parent width.
                    rootView.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标

                    int mRootMeasuredHeight = rootView.getMeasuredHeight();
                    mRootMeasuredWidth = rootView.getMeasuredWidth();
                    int rootViewY = location[1];

                    // 滑动到windows外时不处理
                    if (rawX >= 0f && rawX <= mRootMeasuredWidth &&
                            rawY >= rootViewY && rawY <= (rootViewY + mRootMeasuredHeight)) {

                        // Deltas are measured from the last accepted point; points outside the
                        // parent are skipped without updating it, so re-entering moves the view by
                        // the whole distance travelled since then.
                        float offsetX = rawX - mLastRawX; // X方向移动距离
                        float offsetY = rawY - mLastRawY; // Y方向移动距离

                        if (!isDrug) {
                            // Measured per event, not from the DOWN point, so a slow drag made of
                            // small steps can stay below 10 and never enter drag mode, though the
                            // view still moves.
                            double distance = Math.sqrt((offsetX * offsetX) + (offsetY * offsetY)); // 得到移动距离的直线距离
                            if (distance < 10) {
                                isDrug = false;
                            } else {
                                isDrug = true;
                            }
                        }

                        float currentX = getX(); // 这里设置在windows中移动时不能越过左右边缘
                        float currentY = getY(); // 这里设置在windows中移动时不能越过上下边缘
                        float distanceX = currentX + offsetX;
                        float distanceY = currentY + offsetY;

                        float toX = mRootMeasuredWidth - getWidth(); // 最右侧
                        float toY = mRootMeasuredHeight - getHeight(); // 最底部

                        // Clamps into [0, parent size − view size]: with a parent 1080 px wide and
                        // a 200 px view, toX is 880, so a target of 900 becomes 880 and −15
                        // becomes 0.
                        if (distanceX < 0) {
                            distanceX = 0;
                        } else if (distanceX > toX) {
                            distanceX = toX;
                        }

                        if (distanceY < 0) {
                            distanceY = 0;
                        } else if (distanceY > toY) {
                            distanceY = toY;
                        }

                        setX(distanceX);
                        setY(distanceY);

                        mLastRawX = rawX;
                        mLastRawY = rawY;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                isDrug = false;
                mLastRawX = rawX;
                mLastRawY = rawY;
                break;
        }
        // During a drag the event is consumed, so the final ACTION_UP never reaches TextView and
        // no click fires; otherwise TextView handles the event as usual, including a click on UP.
        return isDrug ? isDrug : super.onTouchEvent(event);
    }
}
