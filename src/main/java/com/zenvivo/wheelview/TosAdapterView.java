/*
 * Abstract ViewGroup base that tracks a selected adapter position and tells a listener when it
 * changes. Subclasses supply the adapter, the selected view and setSelection; they keep
 * mSelectedPosition current and call checkSelectionChanged. That method compares position and item
 * with the last reported pair. On a change, or on the very first call, it posts one
 * SelectionNotifier to the view's message queue. When the runnable runs, fireOnSelected reads the
 * position again and reports either onItemSelected or onNothingSelected.
 */
package com.zenvivo.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 带“选中项”的适配器视图基类（WheelView 的父类）。
 * 选中项变化后（包括第一次布局和数据变化使选中项改变），在主线程上回调 OnItemSelectedListener。
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    /**
     * Marks no selection; it is also the starting value of both stored positions.
     */
    public static final int INVALID_POSITION = -1;

    /**
     * 当前选中的位置
     */
    int mSelectedPosition = INVALID_POSITION;

    /**
     * 上次通知监听时的选中位置和选中项，用来判断选中是否改变
     */
    private int mOldSelectedPosition = INVALID_POSITION;
    /**
     * Compared with equals, so an equal item returned again at the same position is not reported
     * as a change.
     */
    private Object mOldSelectedItem;
    /**
     * Forces a report on the first check, even though position and item still match their initial
     * INVALID_POSITION and null.
     */
    private boolean mNotifiedOnce;

    private OnItemSelectedListener mOnItemSelectedListener;
    private SelectionNotifier mSelectionNotifier;

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 选中项监听
     */
    public interface OnItemSelectedListener {
        /**
         * @param parent   选中发生的视图
         * @param view     选中的条目视图（还没布局时为 null）
         * @param position 选中的位置
         * @param id       选中项的 id
         */
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        /**
         * 没有可选的条目（适配器为空）
         */
        void onNothingSelected(TosAdapterView<?> parent);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public final OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract View getSelectedView();

    public abstract void setSelection(int position);

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    /**
     * 当前选中（显示在中间）的数据项，没有时为 null
     */
    public Object getSelectedItem() {
        T adapter = getAdapter();
        int selection = getSelectedItemPosition();
        // Null when there is no adapter, the adapter is empty, or the position is out of range,
        // such as INVALID_POSITION.
        if (adapter != null && adapter.getCount() > 0 && selection >= 0 && selection < adapter.getCount()) {
            return adapter.getItem(selection);
        }
        return null;
    }

    public int getCount() {
        T adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * 选中位置或选中位置上的数据变了，就通知监听
     */
    void checkSelectionChanged() {
        Object item = getSelectedItem();
        // Null-aware equality: two nulls count as the same item.
        boolean sameItem = item == null ? mOldSelectedItem == null : item.equals(mOldSelectedItem);
        // For example, the position stays 3 but the adapter now returns a different item there:
        // sameItem is false, so the listener is notified.
        if (!mNotifiedOnce || mSelectedPosition != mOldSelectedPosition || !sameItem) {
            mNotifiedOnce = true;
            mOldSelectedPosition = mSelectedPosition;
            mOldSelectedItem = item;
            selectionChanged();
        }
    }

    private void selectionChanged() {
        // With no listener, nothing is queued, but the stored values above are already updated, so
        // a listener set later hears nothing until the next change.
        if (mOnItemSelectedListener == null) {
            return;
        }
        // 放到消息队列里回调，监听里改别的适配器时不会在本次布局中途再触发布局
        if (mSelectionNotifier == null) {
            mSelectionNotifier = new SelectionNotifier();
        }
        // Removing before posting collapses several changes made in one pass into a single
        // callback.
        removeCallbacks(mSelectionNotifier);
        post(mSelectionNotifier);
    }

    private void fireOnSelected() {
        if (mOnItemSelectedListener == null) {
            return;
        }
        // Reads the position at run time, so the listener sees the latest selection, not the one
        // that queued the runnable.
        int selection = getSelectedItemPosition();
        T adapter = getAdapter();
        // With no adapter or a position out of range, the listener is told nothing is selected.
        if (adapter != null && selection >= 0 && selection < adapter.getCount()) {
            mOnItemSelectedListener.onItemSelected(this, getSelectedView(), selection, adapter.getItemId(selection));
        } else {
            mOnItemSelectedListener.onNothingSelected(this);
        }
    }

    /**
     * Created lazily and then reused, so removeCallbacks can find and drop the pending instance.
     */
    private class SelectionNotifier implements Runnable {
        @Override
        public void run() {
            fireOnSelected();
        }
    }
}
