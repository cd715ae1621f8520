/*
 * Shows a popup list of two reminder-frequency options and returns the chosen one through a submit
 * listener. The constructor inflates the layout, binds the views and calls setView. It then builds
 * the option list, preselects the item whose flag equals the passed frequency, and attaches the
 * RecyclerView adapter. Tapping a row makes it the only selected option; confirm dismisses and
 * hands the held option to the listener, while cancel only dismisses.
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
import com.zenvivo.bsitpiggy.adapter.RemindFreqAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RemindFreqDialog extends BasePopupWindow {
    @BindView(R.id.bill_rv)
    RecyclerView bill_rv;


    private RemindFreqAdapter remindTimeAdapter;
    /**
     * Option list shared by the adapter and the click handler; selection flags are changed in
     * place on these objects and redrawn with notifyDataSetChanged.
     */
    private List<RemindFreqAdapter.RemindFreq> remindFreqList;
    /**
     * The option that confirm submits; it starts as the first entry and follows every row tap.
     */
    private RemindFreqAdapter.RemindFreq remindFreq;
    private Context mContext;
    private onSubmitListener onSubmit;
    /**
     * Frequency flag passed in; 0 skips preselection, so the default first option stays selected.
     */
    private int currentFreq;


    public RemindFreqDialog(Context context,int freq,onSubmitListener<RemindFreqAdapter.RemindFreq>onSubmit) {
        super(context);
        mContext = context;
        this.onSubmit = onSubmit;
        currentFreq = freq;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_remind_time, null);
        // Binding must come before initData, which reads bill_rv, a field only the binding
        // assigns.
        ButterKnife.bind(this, view);
        setView();
        initData();
    }

    private void initData() {
        getRemindData();
        // Example: freq 2 marks the second option selected and clears the first option's default
        // flag, so one row shows as selected.
        if (currentFreq != 0) {
            for (RemindFreqAdapter.RemindFreq freq : remindFreqList){
                if (currentFreq == freq.getFreqFlag()){
                    freq.setSelected(true);
                    remindFreq = freq;
                }else{
                    freq.setSelected(false);
                }
            }
        }
        bill_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        remindTimeAdapter = new RemindFreqAdapter(mContext, R.layout.remind_time_item, remindFreqList);
        remindTimeAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_ll:
                        // Clears every other row so that only the tapped position stays selected
                        // before the redraw.
                        for (int i = 0; i < remindFreqList.size(); i++) {
                            if (i == position) {
                                remindFreqList.get(i).setSelected(true);
                            } else {
                                remindFreqList.get(i).setSelected(false);
                            }
                        }
                        remindFreq = remindFreqList.get(position);
                        remindTimeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        bill_rv.setAdapter(remindTimeAdapter);

    }

    //构建提醒频率选项,默认选中第一项
    private void getRemindData() {
        remindFreqList = new ArrayList<>();
        remindFreqList.add(new RemindFreqAdapter.RemindFreq(1, "不重复", true));
        remindFreqList.add(new RemindFreqAdapter.RemindFreq(2, "每天",false));
        remindFreq = remindFreqList.get(0);

    }


    @OnClick({R.id.tv_cancel, R.id.confrim_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.confrim_bt:
                dismiss();
                // Submits after dismissing; the listener gets the held option, which is the
                // default first one if no row was tapped and no flag matched.
                onSubmit.onSubmit(remindFreq);
                break;

        }
    }
}
