/*
 * A popup with wheels for year, month and day (type 1) or for year and month only (type 2). The
 * constructor splits the starting date into times, falling back to today's date. initData then
 * builds the year, month and day lists, and initView binds the wheels and positions each one from
 * times. Wheel listeners write every change back into times. In type 1, a year or month change
 * rebuilds the day list in place and clamps the day. Confirm joins times into a string and rejects
 * it with a toast when TimeUtils.compareStartTime returns true. Otherwise it passes the string to
 * onSubmit and dismisses.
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
import com.zenvivo.bsitpiggy.utils.TimeUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.zenvivo.wheelview.TosAdapterView;
import com.zenvivo.wheelview.WheelView;
import com.zenvivo.wheelview.WheelViewCommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 年月日 / 年月选择器
 */
public class YYYYMMddDialog extends BasePopupWindow {

    @BindView(R.id.tv_common_time_title)
    TextView tvCommonTimeTitle;
    @BindView(R.id.wheel_common1)
    WheelView wheelCommon1;
    @BindView(R.id.wheel_common2)
    WheelView wheelCommon2;
    @BindView(R.id.wheel_common3)
    WheelView wheelCommon3;

    private Context context;
    private WheelViewCommonAdapter adapter1;
    private WheelViewCommonAdapter adapter2;
    private WheelViewCommonAdapter adapter3;
    /**
     * Wheel labels double as values, and positions are found with indexOf. Text in times must
     * therefore match these entries exactly.
     */
    private List<String> years;
    private List<String> months;
    /**
     * Shared with adapter3, so it is changed in place rather than replaced.
     */
    private List<String> days;

    //默认今日日期
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM");
    /**
     * Current selection as strings: year, month and, for type 1, day. Listeners keep it updated,
     * and confirm reads it.
     */
    private String[] times;
    /**
     * 2 hides the day wheel and leaves days and adapter3 unset.
     */
    int type;//1 年月日


    /**
     * @param time    年月日 yyyy-MM-dd
     * @param type    1 日期选择 2 年月选择
     * @param onSubmit
     */
    public YYYYMMddDialog(Context context, String time,int type,onSubmitListener onSubmit) {
        super(context);
        this.context = context;
        // An input of "2020-05-09" gives ["2020","05","09"]. Months and days must be zero-padded
        // like the lists, or indexOf will not find them.
        times=TextUtils.isEmpty(time)?null:time.split("-");
        this.type=type;
        this.onSubmit = onSubmit;
        // initData must run before initView, because initView reads times, years, months and days.
        // Both also depend on type, which is set above.
        initData();
        initView();
    }

    private void initData() {
        years = getYearList();
        months = getMonthList();
        // With no starting date, today's date is formatted to the pattern that matches the type,
        // so times has three parts for type 1 and two for type 2.
        if (times == null) {
            if (type == 1) {
                times = df.format(new Date()).split("-");
            } else if (type == 2) {
                times= df2.format(new Date()).split("-");
            }
        }
        if (type == 1) {
            // The day list depends on the chosen year and month, so it is built only after times
            // is known.
            days = getDayList(times[0], times[1]);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_common_time, null);
        view.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        // Both types set the same title. Type 2 differs only by hiding the third wheel.
        if (type == 1) {
            tvCommonTimeTitle.setText("选择日期");
        } else if (type == 2) {
            tvCommonTimeTitle.setText("选择日期");
            wheelCommon3.setVisibility(View.GONE);
        }
        adapter1 = new WheelViewCommonAdapter(context, years);
        wheelCommon1.setAdapter(adapter1);
        // The adapter's highlight and the wheel's position are set separately and must agree.
        adapter1.setSelectPosition(years.indexOf(times[0]));
        wheelCommon1.setSelection(years.indexOf(times[0]));
        wheelCommon1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectPosition(position);
                times[0] = years.get(position);
                if (type == 1) {
                    // The list is cleared and refilled, not reassigned, because adapter3 holds
                    // this same list object.
                    days.clear();
                    days.addAll(getDayList(times[0],times[1]));
                    adapter3.notifyDataSetChanged();
                    // If the old day no longer exists, the selection clamps to the last day. For
                    // example, at 31 and switching to a month where getMonthDays gives 28, the day
                    // becomes "28".
                    if (days.indexOf(times[2]) == -1) {
                        adapter3.setSelectPosition(days.size() - 1);
                        times[2] = (String) adapter3.getItem(days.size() - 1);
                    }
                }
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        adapter2 = new WheelViewCommonAdapter(context, months);
        wheelCommon2.setAdapter(adapter2);
        adapter2.setSelectPosition(months.indexOf(times[1]));
        wheelCommon2.setSelection(months.indexOf(times[1]));
        wheelCommon2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectPosition(position);
                times[1] = months.get(position);
                if (type == 1) {
                    days.clear();
                    days.addAll(getDayList(times[0],times[1]));
                    adapter3.notifyDataSetChanged();
                    // This is the same clamp as for the year wheel, since a month change can also
                    // shorten the month.
                    if (days.indexOf(times[2]) == -1) {
                        adapter3.setSelectPosition(days.size() - 1);
                        times[2] = (String) adapter3.getItem(days.size() - 1);
                    }
                }
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        if (type == 1) {
            adapter3 = new WheelViewCommonAdapter(context, days);
            wheelCommon3.setAdapter(adapter3);
            adapter3.setSelectPosition(days.indexOf(times[2]));
            wheelCommon3.setSelection(days.indexOf(times[2]));
            wheelCommon3.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                    adapter3.setSelectPosition(position);
                    times[2] = days.get(position);
                }

                @Override
                public void onNothingSelected(TosAdapterView<?> parent) {

                }
            });
        }
        setView();
    }


    @OnClick({R.id.img_common_time_close, R.id.btn_common_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing dismisses without calling onSubmit.
            case R.id.img_common_time_close:
                dismiss();
                break;
            case R.id.btn_common_confirm:
                if (type == 1) {
                    // The result is in yyyy-MM-dd form, for example "2020-05-09".
                    String time = times[0] + "-" + times[1] + "-" + times[2];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String currentTime = sdf.format(new Date());
                    // When compareStartTime returns true, the dialog shows a toast and stays open,
                    // so the user can choose again.
                    if (TimeUtils.compareStartTime("yyyy-MM-dd", time, currentTime)) {
                        ToastUtils.showToast(context,"生日不能晚于当前日期");
                        return;
                    }
                    onSubmit.onSubmit(time);
                } else if (type == 2) {
                    String time = times[0] + "-" + times[1];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String currentTime = sdf.format(new Date());
                    if (TimeUtils.compareStartTime("yyyy-MM", time, currentTime)) {
                        ToastUtils.showToast(context,"不能晚于当前日期");
                        return;
                    }
                    onSubmit.onSubmit(time);
                }
                // The dialog is reached only after a successful submit, so a rejected date never
                // dismisses it.
                dismiss();
                break;
        }
    }


    /**
     * Years run from the current year minus start up to the current year plus 49. With current
     * year Y, type 1 gives Y-49 to Y+49 (99 entries) and type 2 gives Y-9 to Y+49 (59 entries).
     */
    public List<String> getYearList() {
        int year = SolarUtil.getCurrentDate()[0];
        List<String> years = new ArrayList<>();
        int start = 9;
        int end = 49;
        if (type == 1) {
            start = 49;
        }
        // Counting down keeps the list in ascending order.
        for (int i = start; i >= 0; i--) {
            years.add((year - i) + "");
        }
        for (int i = 1; i <= end; i++) {
            years.add((year + i) + "");
        }
        return years;
    }

    /**
     * The result is "01" to "12", zero-padded to match the MM part of the date patterns.
     */
    public List<String> getMonthList() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i > 9 ? i + "" : "0" + i);
        }
        return months;
    }

    /**
     * Integer.parseInt turns "05" into 5 and throws NumberFormatException on text that is not a
     * number. The result is "01" up to the day count from getMonthDays.
     */
    public List<String> getDayList(String year,String month) {
        List<String> days = new ArrayList<>();
        int dayCount = SolarUtil.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        for (int i = 1; i <= dayCount; i++) {
            days.add(i > 9 ? i + "" : "0" + i);
        }
        return days;
    }

    /**
     * Labels are not zero-padded. Day 7 of month 3 gives "3月7日 " followed by DateUtils' weekday
     * text for year-3-7.
     */
    public List<String> getMonthAndDayList(int year) {
        List<String> dates = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            int dayCount = SolarUtil.getMonthDays(year, month);
            for (int day = 1; day <= dayCount; day++) {
                dates.add(month + "月" + day + "日 " + DateUtils.getDayOfWeekByDate(year + "-" + month + "-" + day));
            }
        }
        return dates;
    }

    public List<String> getHour() {
        List<String> times = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            // The conditional mixes String and int, so the result is boxed, and the concatenation
            // gives "00时" to "23时" (24 entries).
            times.add((i < 10 ? "0" + i : i) + "时");
        }
        return times;
    }

    /**
     * The same pattern yields "00分" to "59分", 60 entries.
     */
    public List<String> getMinute() {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minutes.add((i < 10 ? "0" + i : i) + "分");
        }
        return minutes;
    }
}
