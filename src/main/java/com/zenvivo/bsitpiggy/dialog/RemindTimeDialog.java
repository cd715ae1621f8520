/*
 * Shows a popup list of five reminder offsets, from task start up to 60 minutes ahead, and returns
 * the chosen entry through a submit listener. Construction inflates the layout, binds the views
 * and calls setView. It then builds the list, preselects the entry whose minute count equals the
 * passed value, and attaches the adapter. A row tap makes that row the only selected one; confirm
 * dismisses and submits the held entry, and cancel just dismisses.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.RemindTimeAdapter;
import com.zenvivo.bsitpiggy.adapter.RemindTimeAdapter.RemindTime;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RemindTimeDialog extends BasePopupWindow {
    @BindView(R.id.bill_rv)
    RecyclerView bill_rv;


    private RemindTimeAdapter remindTimeAdapter;
    private List<RemindTime> remindTimeList;
    private RemindTime remindTime;
    private Context mContext;
    private onSubmitListener onSubmit;
    /**
     * Minutes passed in; 0 skips the preselection loop, which leaves the default first entry (0
     * minutes) selected, the same result a match would give.
     */
    private int currentMiniute;

    @OnClick({R.id.tv_cancel, R.id.confrim_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.confrim_bt:
                dismiss();
                // Delivers the entry held in remindTime, which is the first option until a row tap
                // or a matching constructor value replaces it.
                onSubmit.onSubmit(remindTime);
                break;

        }
    }

    public RemindTimeDialog(Context context,int minutes,onSubmitListener<RemindTime>onSubmit) {
        super(context);
        mContext = context;
        this.onSubmit = onSubmit;
        currentMiniute = minutes;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_remind_time, null);


        // Must run before initData, because bill_rv is only assigned by the binding.
        ButterKnife.bind(this, view);
        setView();


        initData();

    }

    private void initData() {
        getRemindData();
        if (currentMiniute != 0) {
            for (RemindTime remind : remindTimeList){

                // Example: minutes 30 selects the fourth entry and clears all the others,
                // including the first entry's default flag.
                if (currentMiniute == remind.getMiniutes()){
                    remind.setSelected(true);
                    remindTime = remind;
                }else{
                    remind.setSelected(false);
                }
            }
        }
        bill_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        remindTimeAdapter = new RemindTimeAdapter(mContext, R.layout.remind_time_item, remindTimeList);
        remindTimeAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_ll:
                        // Keeps a single selection: the tapped position becomes true and every
                        // other row false before the adapter redraws.
                        for (int i = 0; i < remindTimeList.size(); i++) {
                            if (i == position) {
                                remindTimeList.get(i).setSelected(true);
                            } else {
                                remindTimeList.get(i).setSelected(false);
                            }
                        }
                        remindTime = remindTimeList.get(position);
                        remindTimeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        bill_rv.setAdapter(remindTimeAdapter);

    }

    //构建提醒时间选项,默认选中第一项
    private void getRemindData() {
        // Each call builds fresh entries, so no selection flag carries over from an earlier list.
        remindTimeList = new ArrayList<>();
        remindTimeList.add(new RemindTime(0, "任务开始时",true));
        remindTimeList.add(new RemindTime(5, "提前5分钟",false));
        remindTimeList.add(new RemindTime(10, "提前10分钟",false));
        remindTimeList.add(new RemindTime(30, "提前30分钟",false));
        remindTimeList.add(new RemindTime(60, "提前60分钟",false));
        remindTime = remindTimeList.get(0);

    }
}
