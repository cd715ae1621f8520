/*
 * Shows the label of each TaskType as a row title and passes clicks on the row's ll_vedio view,
 * with the row position, to the listener set through setOnItemClickListen.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.TaskType;

import java.util.List;

/**
 * 使用帮助里的操作视频列表：label 是视频标题（description 是播放地址，不在列表里显示）。
 * 整行 ll_vedio 可点击，点击后由 QuestionActivity 打开播放页。
 */
public class VedioListAdapter extends CommonAdapter<TaskType> {

    public VedioListAdapter(Context context, int layoutResId, List<TaskType> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, TaskType taskType) {
        holder.setText(R.id.vedio_name_tv, taskType.getLabel());
        holder.setOnClickListener(position, R.id.ll_vedio, onItemClickListener);
    }
}
