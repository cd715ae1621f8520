/*
 * Shows a popup with year, month and, in type 1, day wheels, and reports the chosen date as a
 * dash-joined string through onSubmit. The constructor splits the starting date into the shared
 * times array, initData builds the year, month and day lists, and initView binds the wheels to
 * adapters whose listeners write each pick back into times. In type 1, a year or month change
 * rebuilds the day list in place and moves the chosen day to the last valid day when it no longer
 * exists. Confirm joins times, rejects dates later than today via TimeUtils, and otherwise submits
 * and dismisses.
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
 * 生日选择,选择年月日
 * 或者选择年月
 */
public class BirthdayDialog extends BasePopupWindow {

    /**
     * df builds the default times for type 1 and df2 for type 2 when no starting date is given;
     * their zero-padded fields match the strings from getMonthList and getDayList.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM");
    @BindView(R.id.tv_common_time_title)
    TextView tvCommonTimeTitle;
    @BindView(R.id.wheel_common1)
    WheelView wheelCommon1;
    @BindView(R.id.wheel_common2)
    WheelView wheelCommon2;
    @BindView(R.id.wheel_common3)
    WheelView wheelCommon3;
    int type; // 1 年月日 2 年月
    private Context context;
    /**
     * Current selection as strings, [year, month, day] for type 1 and [year, month] for type 2;
     * each wheel listener overwrites its own slot and confirm joins the slots with "-".
     */
    private String[] times;
    private List<String> years;
    private List<String> months;
    private List<String> days;
    private WheelViewCommonAdapter adapter1, adapter2, adapter3;

    public BirthdayDialog(Context context, String time, int type, onSubmitListener onSubmit) {
        super(context);
        this.context = context;
        // A null or empty time leaves times null so initData falls back to today; otherwise
        // "1990-05-20" splits into ["1990", "05", "20"].
        this.times = TextUtils.isEmpty(time) ? null : time.split("-");
        this.type = type;
        this.onSubmit = onSubmit;
        // initData must run first, because initView builds the wheels from years, months, days and
        // times and looks up the starting positions in them.
        initData();
        initView();
    }

    private void initData() {
        // getYearList reads type, which is why the constructor assigns type before calling
        // initData.
        years = getYearList();
        months = getMonthList();

        if (times == null) {
            if (type == 1) {
                times = df.format(new Date()).split("-");
            } else if (type == 2) {
                times = df2.format(new Date()).split("-");
            }
        }
        // Only type 1 has a day wheel, so days stays null for type 2.
        if (type == 1) {
            days = getDayList(times[0], times[1]);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_common_time, null);
        view.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the @BindView fields and the click handler from the inflated layout; those fields
        // are null until this runs.
        ButterKnife.bind(this, view);
        if (type == 1) {
            tvCommonTimeTitle.setText("生日选择");
        } else if (type == 2) {
            tvCommonTimeTitle.setText("选择日期");
            // Year-month mode hides the third wheel and never creates adapter3.
            wheelCommon3.setVisibility(View.GONE);
        }
        adapter1 = new WheelViewCommonAdapter(context, years);
        wheelCommon1.setAdapter(adapter1);
        adapter1.setSelectPosition(years.indexOf(times[0]));
        wheelCommon1.setSelection(years.indexOf(times[0]));
        wheelCommon1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectPosition(position);
                times[0] = years.get(position);
                // A new year can change the length of the current month, so the day list is
                // rebuilt from the new year and the current month.
                if (type == 1) {
                    // Clearing and refilling keeps days as the same list object adapter3 was built
                    // with, and notifyDataSetChanged makes it redraw.
                    days.clear();
                    days.addAll(getDayList(times[0], times[1]));
                    adapter3.notifyDataSetChanged();
                    // If the old day is gone, the last day is chosen: with "31" selected and a
                    // month whose SolarUtil.getMonthDays is 30, indexOf gives -1, index 29 is
                    // highlighted and times[2] becomes "30".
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
                // Same day rebuild as in the year listener, using the new month and the current
                // year.
                if (type == 1) {
                    days.clear();
                    days.addAll(getDayList(times[0], times[1]));
                    adapter3.notifyDataSetChanged();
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

        // setView and view come from BasePopupWindow; this hands the bound layout to the popup.
        setView();
    }


    @OnClick({R.id.img_common_time_close, R.id.btn_common_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_common_time_close:
                dismiss();
                break;
            case R.id.btn_common_confirm:
                if (type == 1) {
                    String result = times[0] + "-" + times[1] + "-" + times[2];

                    // When compareStartTime returns true, the toast says the birthday cannot be
                    // later than today and the method returns, so onSubmit is not called and the
                    // popup stays open.
                    if (TimeUtils.compareStartTime("yyyy-MM-dd", result, new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                        ToastUtils.showToast(context, "生日不能晚于当前日期");
                        return;
                    }
                    onSubmit.onSubmit(result);
                } else if (type == 2) {
                    String result = times[0] + "-" + times[1];
                    // Year-month mode checks its "yyyy-MM" result, e.g. "1990-05", the same way
                    // before submitting.
                    if (TimeUtils.compareStartTime("yyyy-MM", result, new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                        ToastUtils.showToast(context, "不能晚于当前日期");
                        return;
                    }
                    onSubmit.onSubmit(result);
                }
                dismiss();
                break;
        }
    }

    /**
     * 获取年
     */
    public List<String> getYearList() {
        // Index 0 of SolarUtil.getCurrentDate() is taken as the current year.
        int current = SolarUtil.getCurrentDate()[0];
        List<String> list = new ArrayList<>();
        int minus;
        // Years run oldest first up to the current year: type 1 lists current-49 through current
        // (50 entries), any other type current-9 through current (10 entries).
        if (type == 1) {
            minus = 49;
        } else {
            minus = 9;
        }
        for (int i = minus; i >= 0; i--) {
            list.add("" + (current - i));
        }
        return list;
    }

    /**
     * 获取月
     */
    public List<String> getMonthList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Months are zero padded, "01" to "12", so indexOf(times[1]) finds the month part
            // produced by df and df2.
            list.add(i > 9 ? (i + "") : ("0" + i));
        }
        return list;
    }

    /**
     * 获取日
     */
    public List<String> getDayList(String year, String month) {
        List<String> list = new ArrayList<>();
        // Integer.parseInt accepts the padded strings, so "02" is month 2; a non-numeric part
        // throws NumberFormatException.
        int total = SolarUtil.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        for (int i = 1; i <= total; i++) {
            // Days are padded the same way, "01" up to the month length, to match the day part of
            // a "yyyy-MM-dd" string.
            list.add(i > 9 ? (i + "") : ("0" + i));
        }
        return list;
    }

    public List<String> getMonthAndDayList(int year) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            int total = SolarUtil.getMonthDays(year, i);
            for (int j = 1; j <= total; j++) {
                // Entries are unpadded, like "1月1日 " followed by the weekday text DateUtils
                // returns for the date string "year-1-1".
                list.add(i + "月" + j + "日" + " " + DateUtils.getDayOfWeekByDate(year + "-" + i + "-" + j));
            }
        }
        return list;
    }

    /**
     * 获取小时
     */
    public List<String> getHour() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            // Produces 24 entries from "00时" to "23时".
            list.add((i < 10 ? "0" : "") + i + "时");
        }
        return list;
    }

    /**
     * 获取分钟
     */
    public List<String> getMinute() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            // Produces 60 entries from "00分" to "59分".
            list.add((i < 10 ? "0" : "") + i + "分");
        }
        return list;
    }

}
