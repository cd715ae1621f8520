/*
 * Shows a four-wheel picker (year, month-day with weekday, hour, minute) for a one-time task's
 * start or deadline time, and reports the choice as a yyyy-MM-dd HH:mm string. The constructor
 * parses the given time, or the current time, into the five-slot times array, builds the four
 * option lists from it, then wires each wheel. Wheels cascade left to right: a change on one wheel
 * refills the list of every wheel to its right, so the current year, day and hour offer only
 * values from now on. The times array is the state the listeners write and the confirm button
 * reads.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.utils.DateUtils;
import com.zenvivo.bsitpiggy.utils.SolarUtil;
import com.zenvivo.wheelview.TosAdapterView;
import com.zenvivo.wheelview.WheelView;
import com.zenvivo.wheelview.WheelViewCommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 一次性任务时间选择
 */

public class OnceTaskTimeDialog extends BasePopupWindow {

    private Context context;

    @BindView(R.id.tv_common_time_title)
    TextView tvCommonTimeTitle;
    @BindView(R.id.wheel_common1)
    WheelView wheelCommon1;
    @BindView(R.id.wheel_common2)
    WheelView wheelCommon2;
    @BindView(R.id.wheel_common3)
    WheelView wheelCommon3;
    @BindView(R.id.wheel_common4)
    WheelView wheelCommon4;

    /**
     * Option lists for the four wheels; the listeners clear and refill these same objects, the
     * ones handed to the adapters, instead of assigning new lists.
     */
    private List<String> years;
    private List<String> monthDays;
    private List<String> hours;
    private List<String> mins;
    /**
     * Year, month, day, hour and minute as bare digit strings with no 年/月/日/时/分 suffix, e.g. month
     * "03"; index 0 feeds every list builder, and all five form the submitted text.
     */
    private String[] times = new String[5];
    /**
     * The pattern matches what getTimes splits on (one space, then '-' and ':'), so the current
     * time formatted here parses the same way as a passed-in time.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private WheelViewCommonAdapter adapter1;
    private WheelViewCommonAdapter adapter2;
    private WheelViewCommonAdapter adapter3;
    private WheelViewCommonAdapter adapter4;

    /**
     * 1 selects the start-time title; any other value selects the deadline title.
     */
    int type;

    public OnceTaskTimeDialog(Context context, String time, int type, onSubmitListener onSubmit) {
        super(context);
        this.context = context;
        this.onSubmit = onSubmit;
        this.type = type;
        // An empty time, or one still holding the 请设置 prompt text, falls back to now, so getTimes
        // gets the df pattern in that case.
        if (TextUtils.isEmpty(time) || time.contains("请设置")) {
            getTimes(df.format(new Date()));
        } else {
            getTimes(time);
        }
        // initData needs times filled first, and initView needs the lists built by initData.
        initData();
        initView();
    }

    private void initData() {
        years = getYearList();
        // Lists are built from the parsed fields, so hours and minutes are trimmed only when the
        // parsed moment is in the current day or hour.
        monthDays = getMonthAndDayList(times[0]);
        hours = getHour(times[0], times[1], times[2]);
        mins = getMinute(times[0], times[1], times[2], times[3]);
    }

    private void initView() {
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_once_task, null);
        view.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must follow inflation, because it looks the title and wheels up inside view;
        // every field use below depends on it.
        ButterKnife.bind(this, view);

        if (type == 1) {
            tvCommonTimeTitle.setText("请选择任务开始时间");
        } else {
            tvCommonTimeTitle.setText("请选择任务截止时间");
        }
        adapter1 = new WheelViewCommonAdapter<String>(context, years);
        wheelCommon1.setAdapter(adapter1);
        // The wheel is positioned by label text, so selection depends on times[0] plus 年 exactly
        // matching one of the two offered years.
        adapter1.setSelectPosition(years.indexOf(times[0] + "年"));
        wheelCommon1.setSelection(years.indexOf(times[0] + "年"));
        // This listener also uses adapter2, adapter3 and adapter4, which are assigned further
        // down, so it relies on running only after initView has set them.
        wheelCommon1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectPosition(position);
                // Strip the suffix so times[0] stays bare digits, matching what the list builders
                // compare against.
                times[0] = years.get(position).replace("年", "");
                monthDays.clear();
                monthDays.addAll(getMonthAndDayList(times[0]));
                adapter2.notifyDataSetChanged();
                hours.clear();
                hours.addAll(getHour(times[0], times[1], times[2]));
                adapter3.notifyDataSetChanged();
                mins.clear();
                mins.addAll(getMinute(times[0], times[1], times[2], times[3]));
                adapter4.notifyDataSetChanged();

                // Moving from next year to the current year shrinks the list to today onward, so
                // an old position past the end is clamped to the last day and times[1] and
                // times[2] follow it.
                if (wheelCommon2.getSelectedItemPosition() >= monthDays.size()) {
                    adapter2.setSelectPosition(monthDays.size() - 1);
                    // For an item of the form MM月dd日 plus weekday text, splitting on 月 takes MM,
                    // and the rest split on 日 takes dd.
                    times[1] = ((String) adapter2.getItem(monthDays.size() - 1)).split("月")[0];
                    times[2] = ((String) adapter2.getItem(monthDays.size() - 1)).split("月")[1].split("日")[0];
                }
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        adapter2 = new WheelViewCommonAdapter<String>(context, monthDays);
        wheelCommon2.setAdapter(adapter2);
        // The label is rebuilt exactly as getMonthAndDayList writes it, padded month and day plus
        // the weekday text, so indexOf can find it.
        adapter2.setSelectPosition(monthDays.indexOf(times[1] + "月" + times[2] + "日" + DateUtils.getDayOfWeekByDate(times[0] + "-" + times[1] + "-" + times[2])));
        wheelCommon2.setSelection(monthDays.indexOf(times[1] + "月" + times[2] + "日" + DateUtils.getDayOfWeekByDate(times[0] + "-" + times[1] + "-" + times[2])));
        wheelCommon2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectPosition(position);
                times[1] = ((String) adapter2.getItem(position)).split("月")[0];
                times[2] = ((String) adapter2.getItem(position)).split("月")[1].split("日")[0];

                // Only hours and minutes depend on the chosen day, so the month-day list is left
                // as is.
                hours.clear();
                hours.addAll(getHour(times[0], times[1], times[2]));
                adapter3.notifyDataSetChanged();
                mins.clear();
                mins.addAll(getMinute(times[0], times[1], times[2], times[3]));
                adapter4.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        adapter3 = new WheelViewCommonAdapter<String>(context, hours);
        wheelCommon3.setAdapter(adapter3);
        // Hour labels are zero-padded, e.g. 09时, matching the two-digit hour that df produces.
        adapter3.setSelectPosition(hours.indexOf(times[3] + "时"));
        wheelCommon3.setSelection(hours.indexOf(times[3] + "时"));
        wheelCommon3.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter3.setSelectPosition(position);
                times[3] = hours.get(position).replace("时", "");

                mins.clear();
                mins.addAll(getMinute(times[0], times[1], times[2], times[3]));
                adapter4.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        adapter4 = new WheelViewCommonAdapter<String>(context, mins);
        wheelCommon4.setAdapter(adapter4);
        adapter4.setSelectPosition(mins.indexOf(times[4] + "分"));
        wheelCommon4.setSelection(mins.indexOf(times[4] + "分"));
        wheelCommon4.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter4.setSelectPosition(position);
                // The minute wheel feeds no other wheel, so it only records the value.
                times[4] = mins.get(position).replace("分", "");
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        // The view is handed to the base window only after every wheel is configured.
        setView();
    }


    @OnClick({R.id.img_common_time_close, R.id.btn_common_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_confirm:
                // Fields keep their zero padding from the labels, so the result follows the df
                // pattern; the listener is called before the popup closes.
                String time = times[0] + "-" + times[1] + "-" + times[2] + " " + times[3] + ":" + times[4];
                onSubmit.onSubmit(time);
                dismiss();
                break;
            case R.id.img_common_time_close:
                // Closing skips onSubmit, so the caller gets no callback.
                dismiss();
                break;
        }
    }

    /**
     * Returns two labels: the year from SolarUtil.getCurrentDate()[0] and the one after it, each
     * ending in 年.
     */
    public static List<String> getYearList() {
        int year = SolarUtil.getCurrentDate()[0];
        List<String> years = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            years.add((year + i) + "年");
        }
        return years;
    }

    /**
     * Builds one label per day, MM月dd日 plus weekday text; for the current year it starts today,
     * for any other year it covers all twelve months.
     */
    public static List<String> getMonthAndDayList(String year) {
        List<String> monthAndDay = new ArrayList<>();
        String yearNow = Calendar.getInstance().get(Calendar.YEAR) + "";
        int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // year must be bare digits to equal the current year string; the later replace of 年 then
        // has nothing to remove.
        if (year.equals(yearNow)) {
            for (int month = monthNow; month <= 12; month++) {
                String monthResult = month < 10 ? "0" + month : month + "";
                //获取本月的最大天数
                int days = SolarUtil.getMonthDays(Integer.parseInt(year.replace("年", "")), month);
                //循环添加本月的每一天
                int nowDay = month == monthNow ? dayNow : 1;
                // Only the current month starts at today's day; later months start at 1. E.g. on
                // the 28th of a 30-day month it yields days 28, 29 and 30.
                for (int index = nowDay; index <= days; index++) {
                    String dayResult = index < 10 ? "0" + index : index + "";
                    String monthAndDay1 = monthResult + "月" + dayResult + "日";
                    // The weekday lookup uses unpadded parts, such as month 3 rather than 03,
                    // while the label itself is padded.
                    monthAndDay.add(monthAndDay1 + DateUtils.getDayOfWeekByDate(year + "-" + month + "-" + index));
                }
            }
        } else {
            for (int month = 1; month <= 12; month++) {
                String monthResult = month < 10 ? "0" + month : month + "";
                //获取本月的最大天数
                int days = SolarUtil.getMonthDays(Integer.parseInt(year.replace("年", "")), month);
                //循环添加本月的每一天
                for (int index = 1; index <= days; index++) {
                    String dayResult = index < 10 ? "0" + index : index + "";
                    String monthAndDay1 = monthResult + "月" + dayResult + "日";
                    monthAndDay.add(monthAndDay1 + DateUtils.getDayOfWeekByDate(year + "-" + month + "-" + index));
                }
            }

        }

        return monthAndDay;
    }

    /**
     * Returns hour labels 00时 to 23时, starting at the current hour when the given day is today.
     */
    public List<String> getHour(String year, String month, String day) {
        //year  yyyy
        //month  MM
        //day    dd
        List<String> hours = new ArrayList<>();
        String yearNow = Calendar.getInstance().get(Calendar.YEAR) + "";
        int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


        // Integer.valueOf parses padded text such as "03" to 3, which is unboxed for ==. If the
        // current hour is 21, today yields 21时, 22时 and 23时.
        if (year.equals(yearNow) && Integer.valueOf(month) == monthNow && Integer.valueOf(day) == dayNow) {
            for (int hour = hourNow; hour <= 23; hour++) {
                hours.add(hour < 10 ? "0" + hour + "时" : hour + "时");
            }
        } else {
            for (int hour = 0; hour <= 23; hour++) {
                hours.add(hour < 10 ? "0" + hour + "时" : hour + "时");
            }
        }

        return hours;
    }

    /**
     * Returns minute labels 00分 to 59分, starting at the current minute when the given hour is the
     * current one.
     */
    public List<String> getMinute(String year, String month, String day, String hour) {
        //year  yyyy
        //month  MM
        //day    dd
        //hour   HH
        List<String> minutes = new ArrayList<>();
        String yearNow = Calendar.getInstance().get(Calendar.YEAR) + "";
        int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minuteNow = Calendar.getInstance().get(Calendar.MINUTE);

        // All four parts must match now; e.g. with the current minute 45 the list holds 45分 to
        // 59分, fifteen entries.
        if (year.equals(yearNow) && Integer.valueOf(month) == monthNow && Integer.valueOf(day) == dayNow && Integer.valueOf(hour) == hourNow) {
            for (int i = minuteNow; i <= 59; i++) {
                minutes.add(i < 10 ? "0" + i + "分" : i + "分");
            }
        } else {
            for (int i = 0; i <= 59; i++) {
                minutes.add(i < 10 ? "0" + i + "分" : i + "分");
            }
        }

        return minutes;
    }

    /**
     * Expects the df pattern; a string lacking the space, '-' or ':' parts makes split index past
     * its result and throw ArrayIndexOutOfBoundsException.
     */
    private void getTimes(String time) {
        times[0] = time.split(" ")[0].split("-")[0];
        times[1] = time.split(" ")[0].split("-")[1];
        times[2] = time.split(" ")[0].split("-")[2];
        times[3] = time.split(" ")[1].split(":")[0];
        times[4] = time.split(" ")[1].split(":")[1];
    }

}
