/*
 * Turns a caller-owned list into centered single-line TextViews, coloring the row at
 * mSelectPosition differently from the rest; WheelView itself never sets that position.
 */
package com.zenvivo.wheelview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 滚轮的通用适配器：每一项显示数据的 toString()，选中项用强调色。
 * 数据列表由调用方持有，改动列表后调用 notifyDataSetChanged。
 */
public class WheelViewCommonAdapter<T> extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference; a null list counts as empty.
     */
    private List<T> mDatas;
    /**
     * 高亮显示的位置
     */
    private int mSelectPosition = -1;

    public WheelViewCommonAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * 设置高亮的位置并刷新
     */
    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
        // Notifying also makes an observing WheelView clamp and relayout, which rebinds the
        // visible rows with the new colors.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a TextView is reused; any other convertView is replaced by a new one.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        // String.valueOf turns a null item into the text null.
        textView.setText(String.valueOf(getItem(position)));
        // Both colors are set on every bind, since a reused view may still carry the other one.
        if (position == mSelectPosition) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e84cc));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        return textView;
    }
}
