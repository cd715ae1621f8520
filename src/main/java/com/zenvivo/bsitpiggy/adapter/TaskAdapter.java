/*
 * Binds one TaskInfo per row: its name, a type label with a date range, an award text and a status
 * label. One-time tasks (taskType "1") show the start and end values as given, while other tasks
 * show only the part before the first space. Award type "1" puts the money_falg string in front of
 * the amount, and any other type adds a star count after it. Status codes 0 to 3 map to labels,
 * and any other value or null shows blank.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.TaskInfo;

import java.util.List;

/**
 * 成长任务列表（钱包页今日任务、成长页按状态的任务）。整行 item_ll 可点击，点击交给
 * setOnItemClickListen 设置的监听。
 */
public class TaskAdapter extends CommonAdapter<TaskInfo> {

    public TaskAdapter(Context context, int layoutResId, List<TaskInfo> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, TaskInfo taskInfo) {
        holder.setText(R.id.task_name_tv, taskInfo.getTaskName());

        // taskType "1" 一次性任务，其他为重复性任务（与任务详情一致）
        if ("1".equals(taskInfo.getTaskType())) {
            holder.setText(R.id.task_type_tv, "一次性任务");
            holder.setText(R.id.task_time_tv, taskInfo.getStartDate() + " 至 " + taskInfo.getEndDate());
        } else {
            holder.setText(R.id.task_type_tv, "重复性任务");
            holder.setText(R.id.task_time_tv, datePart(taskInfo.getStartDate()) + " 至 " + datePart(taskInfo.getEndDate()));
        }

        // awardType "1" 零花钱，其他为星星
        if ("1".equals(taskInfo.getAwardType())) {
            holder.setText(R.id.task_award_tv, mContext.getResources().getString(R.string.money_falg) + taskInfo.getAwardAmt());
        } else {
            holder.setText(R.id.task_award_tv, taskInfo.getAwardAmt() + "枚星星");
        }

        //0-未开始 1-进行中 2-已完成 3-已失效
        holder.setText(R.id.task_status_tv, statusDesc(taskInfo.getStatus()));

        // The listener is read at bind time, so setOnItemClickListen must be called before rows
        // are bound, or the rows must be bound again afterwards.
        holder.setOnClickListener(position, R.id.item_ll, onItemClickListener);
    }

    /**
     * 重复性任务只显示日期部分，"yyyy-MM-dd HH:mm" 取空格前
     */
    private String datePart(String time) {
        if (time == null) {
            return "";
        }
        // A value shaped like "yyyy-MM-dd HH:mm" keeps only "yyyy-MM-dd"; a value without a space
        // is returned whole.
        return time.split(" ")[0];
    }

    private String statusDesc(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "0":
                return "未开始";
            case "1":
                return "进行中";
            case "2":
                return "已完成";
            case "3":
                return "已失效";
            default:
                return "";
        }
    }
}
