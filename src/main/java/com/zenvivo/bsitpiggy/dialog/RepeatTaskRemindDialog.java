/*
 * Presents a popup with two wheels, hours 00–23 and minutes 00–59, and returns the picked time as
 * an "HH:mm" string to the submit listener. The constructor first fills the two-element times
 * array from the given time, or from the current clock when that time is empty or a placeholder.
 * It then builds the wheel labels and inflates and binds the view. Each wheel scroll rewrites its
 * half of times with the suffix stripped, and confirm joins the two halves with a colon.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.wheelview.TosAdapterView;
import com.zenvivo.wheelview.WheelView;
import com.zenvivo.wheelview.WheelViewCommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepeatTaskRemindDialog extends BasePopupWindow {

    @BindView(R.id.tv_common_time_title)
    TextView tvCommonTimeTitle;
    @BindView(R.id.wheel_common1)
    WheelView wheelCommon1;
    @BindView(R.id.wheel_common2)
    WheelView wheelCommon2;

    private List<String> hours;
    private List<String> mins;
    /**
     * Hour and minute as two-digit strings without suffix; index 0 holds the hour and index 1 the
     * minute.
     */
    private String [] times = new String[2];

    /**
     * Formats the current time in the device's default time zone when no usable time is given.
     */
    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
    private Context context;
    private WheelViewCommonAdapter adapter1;
    private WheelViewCommonAdapter adapter2;

    public RepeatTaskRemindDialog(Context context, String time,  onSubmitListener onSumbit) {
        super(context);
        this.context = context;
        this.onSubmit = onSumbit;

        // A null or empty time, or text containing 请设置, falls back to the current time.
        if (!TextUtils.isEmpty(time) && !time.contains("请设置")){
            getTimes(time);
        }else{
            getTimes(df.format(new Date()));
        }
        initData();
        initView();

    }



    private void initData() {
        hours = getHour();
        mins = getMinute();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_repeat_task_time, null);
        view.setMinimumWidth( WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);

        tvCommonTimeTitle.setText("选择任务提醒时间");
        adapter1 = new WheelViewCommonAdapter<String>(context, hours);
        wheelCommon1.setAdapter(adapter1);
        // Finds the hour by its label; for "08:30" the lookup is "08时" at index 8. The lookup
        // relies on two-digit parts, as the HH:mm format produces.
        adapter1.setSelectPosition(hours.indexOf(times[0]+"时"));
        wheelCommon1.setSelection(hours.indexOf(times[0]+"时"));
        wheelCommon1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectPosition(position);
                // Strips the suffix so times[0] holds only the digits, for example "14时" becomes
                // "14".
                times[0] = hours.get(position).replace("时","");


            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        adapter2 = new WheelViewCommonAdapter<String>(context, mins);
        wheelCommon2.setAdapter(adapter2);
        // Uses the same label lookup for minutes: "30" becomes "30分", found at index 30.
        adapter2.setSelectPosition(mins.indexOf(times[1]+"分"));
        wheelCommon2.setSelection(mins.indexOf(times[1]+"分"));
        wheelCommon2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {

                adapter2.setSelectPosition(position);
                times[1] =mins.get(position).replace("分","");
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });



        setView();
    }

    @OnClick({R.id.img_common_time_close, R.id.btn_common_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_common_time_close:
                this.dismiss();
                break;
            case R.id.btn_common_confirm:
                // Example: wheels on "09时" and "05分" give "09:05"; the listener is called before
                // the popup is dismissed.
                String time = times[0] + ":"+times[1];
                onSubmit.onSubmit(time);
                this.dismiss();
                break;
        }
    }


    /**
     * Builds 24 labels padded to two digits, so each list index equals its hour.
     */
    public List<String> getHour(){
        List<String> hours =  new ArrayList<>();
        for (int i = 0 ; i <= 23 ; i++){
            if (i < 10){
                hours.add("0"+i+"时");
            }else{
                hours.add(i+"时");
            }
        }
        return  hours;
    }


    /**
     * Builds 60 labels padded to two digits, so each list index equals its minute.
     */
    public List<String> getMinute(){
        List<String> hours =  new ArrayList<>();
        for (int i = 0 ; i <= 59 ; i++){
            if (i < 10){
                hours.add("0"+i+"分");
            }else{
                hours.add(i+"分");
            }
        }
        return  hours;
    }

    /**
     * Expects a colon-separated string; without a colon, index 1 of the split result does not
     * exist and an ArrayIndexOutOfBoundsException is thrown.
     */
    private void getTimes(String time){
        times[0] = time.split(":")[0];
        times[1] = time.split(":")[1];
    }

}
