/*
 * Row holder for CommonAdapter that looks up child views by id once and caches them in a
 * SparseArray, so binding a recycled row again does not search the view tree. Each setter fetches
 * its view through getView, casts it to the type it needs and returns this, so calls can be
 * chained. A view of the wrong type for a setter fails at that cast at run time.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * CommonAdapter 的通用 ViewHolder：按 id 缓存条目里的控件，并提供常用的设置方法。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * 按 id 取条目里的控件，取过的控件会缓存起来
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found is searched again on each call, because the cached null is read
        // back as a miss.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type the caller assigns to decides T, and a mismatch surfaces as a
        // ClassCastException at that assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置 CheckBox 等可选中控件的文字
     */
    public ViewHolder setCheckText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 用颜色资源 id 设置文字颜色
     */
    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        tv.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /**
     * visibility 取 View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 点击 viewId 对应的控件时，把控件和条目位置交给 listener
     */
    public ViewHolder setOnClickListener(final int position, int viewId, final OnItemClickListener listener) {
        View view = getView(viewId);
        // Each bind sets a new listener that replaces the old one, so the captured position is the
        // one from the latest bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the click does nothing instead of failing.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return this;
    }

    /**
     * 条目（或条目里某个控件）点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
