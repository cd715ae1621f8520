/*
 * Popup for picking a start or end date with two wheels, one for years and one for month-day
 * labels, both lists taken from OnceTaskTimeDialog. The constructor parses the given date into
 * times, or uses today when the value is empty or a placeholder. It then builds both lists,
 * inflates the layout and preselects the matching entries. Each wheel selection rewrites times,
 * and a change of year rebuilds the month-day list in place. Confirm joins times into "yyyy-MM-dd"
 * for onSubmit and then dismisses the popup.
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
import com.zenvivo.wheelview.TosAdapterView;
import com.zenvivo.wheelview.WheelView;
import com.zenvivo.wheelview.WheelViewCommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 周期任务开始/截止日期选择：年份和月日两个滚轮，确定时回调 "yyyy-MM-dd"。
 */
public class RepeatTaskTimeDialog extends BasePopupWindow {

    private Context context;

    @BindView(R.id.tv_common_time_title)
    TextView tvCommonTimeTitle;
    @BindView(R.id.wheel_common1)
    WheelView wheelCommon1;
    @BindView(R.id.wheel_common2)
    WheelView wheelCommon2;

    private List<String> years;
    private List<String> monthDays;
    /**
     * 年、月、日（不带后缀，月日两位），滚轮滚动时更新
     */
    private String[] times = new String[3];
    /**
     * Used only to format today's date when no value is given; this constructor uses the default
     * locale and time zone.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    private WheelViewCommonAdapter adapter1;
    private WheelViewCommonAdapter adapter2;

    /**
     * 1 selects the start-date title, and any other value shows the end-date title.
     */
    int type;

    /**
     * @param time 当前日期 "yyyy-MM-dd"，为空或是“请设置”提示时取今天
     * @param type 1 开始日期，2 截止日期
     */
    public RepeatTaskTimeDialog(Context context, String time, int type, onSubmitListener onSubmit) {
        super(context);
        this.context = context;
        this.onSubmit = onSubmit;
        this.type = type;
        // Any text that contains the placeholder falls back to today, so an unset field opens on
        // the current date.
        if (TextUtils.isEmpty(time) || time.contains("请设置")) {
            getTimes(df.format(new Date()));
        } else {
            getTimes(time);
        }
        initData();
        initView();
    }

    private void initData() {
        // 年份和月日列表与一次性任务的相同
        years = OnceTaskTimeDialog.getYearList();
        // times[0] must already be set here, which is why getTimes runs before initData in the
        // constructor.
        monthDays = OnceTaskTimeDialog.getMonthAndDayList(times[0]);
    }

    private void initView() {
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_repeat_task_time, null);
        view.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);

        if (type == 1) {
            tvCommonTimeTitle.setText("请选择任务开始日期");
        } else {
            tvCommonTimeTitle.setText("请选择任务截止日期");
        }

        adapter1 = new WheelViewCommonAdapter<String>(context, years);
        wheelCommon1.setAdapter(adapter1);
        // Year entries end in "年", so the year is looked up as times[0] plus "年"; indexOf returns
        // -1 when that year is not in the list.
        adapter1.setSelectPosition(years.indexOf(times[0] + "年"));
        wheelCommon1.setSelection(years.indexOf(times[0] + "年"));
        wheelCommon1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectPosition(position);
                times[0] = years.get(position).replace("年", "");
                // 今年的列表从今天开始，其他年份是全年，换年份后重建月日列表
                monthDays.clear();
                monthDays.addAll(OnceTaskTimeDialog.getMonthAndDayList(times[0]));
                adapter2.notifyDataSetChanged();
                // If the old position lies past the end of the new, shorter list, the selection
                // moves to the last entry and times takes that entry's month and day; otherwise
                // times[1] and times[2] keep their values.
                if (wheelCommon2.getSelectedItemPosition() >= monthDays.size()) {
                    adapter2.setSelectPosition(monthDays.size() - 1);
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
        // The label searched for is rebuilt from month, day and the weekday text that DateUtils
        // gives for the full date, so it must match the list's label format exactly for the
        // preselection to be found.
        adapter2.setSelectPosition(monthDays.indexOf(times[1] + "月" + times[2] + "日" + DateUtils.getDayOfWeekByDate(times[0] + "-" + times[1] + "-" + times[2])));
        wheelCommon2.setSelection(monthDays.indexOf(times[1] + "月" + times[2] + "日" + DateUtils.getDayOfWeekByDate(times[0] + "-" + times[1] + "-" + times[2])));
        wheelCommon2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectPosition(position);
                // "MM月dd日周x" 拆出两位的月和日
                times[1] = ((String) adapter2.getItem(position)).split("月")[0];
                // For "03月15日周五", split("月") gives "03" and "15日周五", and split("日")[0] of the
                // second part gives "15".
                times[2] = ((String) adapter2.getItem(position)).split("月")[1].split("日")[0];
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
            case R.id.btn_common_confirm:
                // times holds the parts without suffixes and with two-digit month and day, so
                // joining them gives a "yyyy-MM-dd" string.
                String time = times[0] + "-" + times[1] + "-" + times[2];
                onSubmit.onSubmit(time);
                dismiss();
                break;
            case R.id.img_common_time_close:
                dismiss();
                break;
        }
    }

    /**
     * time 为 "yyyy-MM-dd"，可以带时间部分（取空格前）
     */
    private void getTimes(String time) {
        // Anything after the first space is dropped, and the date must contain two dashes, or the
        // index [2] throws ArrayIndexOutOfBoundsException.
        String date = time.split(" ")[0];
        times[0] = date.split("-")[0];
        times[1] = date.split("-")[1];
        times[2] = date.split("-")[2];
    }
}
