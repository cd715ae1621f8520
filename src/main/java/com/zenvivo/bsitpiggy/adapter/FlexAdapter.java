/*
 * Binds each task type to a checkable chip whose label, checked state and text colour follow the
 * item's check flag; a tap on the chip goes to the inherited item listener with its position.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.TaskType;

import java.util.List;

public class FlexAdapter extends CommonAdapter<TaskType> {

    public FlexAdapter(Context context, int layoutResId, List<TaskType> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, TaskType taskType) {
        holder.setCheckText(R.id.check_flex, taskType.getLabel());
        holder.setChecked(R.id.check_flex, taskType.isCheck());
        // Colour is set in both branches on every bind, so a recycled chip always shows the
        // current state: white text when checked, black text when not.
        if (taskType.isCheck()) {
            holder.setTextColorRes(R.id.check_flex, R.color.white);
        } else {
            holder.setTextColorRes(R.id.check_flex, R.color.black_txt);
        }
        holder.setOnClickListener(position, R.id.check_flex, onItemClickListener);
    }
}
