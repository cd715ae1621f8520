/*
 * Base RecyclerView adapter that inflates the same layout for every row and leaves the binding to
 * a subclass. onCreateViewHolder wraps each inflated row in a ViewHolder that caches its child
 * views. onBindViewHolder then passes the holder, the position and the data item to convert.
 * Subclasses read onItemClickListener, which is set through setOnItemClickListen, when they wire
 * up clicks inside convert.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 通用适配器：每个条目用同一个布局，子类在 convert 里把数据填进 ViewHolder。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    /**
     * 子类在 convert 里交给 ViewHolder.setOnClickListener 的条目点击监听
     */
    protected ViewHolder.OnItemClickListener onItemClickListener;

    public CommonAdapter(Context context, int layoutResId, List<T> datas) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent's
        // layout params still apply.
        View itemView = mInflater.inflate(mLayoutResId, parent, false);
        return new ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListen(ViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 把第 position 条数据 t 填进 holder
     */
    public abstract void convert(ViewHolder holder, int position, T t);
}
