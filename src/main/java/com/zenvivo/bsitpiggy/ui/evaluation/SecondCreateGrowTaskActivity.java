/*
 * Lets a parent create a one-time or repeating task with a money or star reward and post it to the
 * server. onCreate binds the views and wires listeners. The task-type and award-type radio groups,
 * the remind checkbox and the rating bar update shared fields such as taskType, awardType,
 * remindFlag, currentRemindTime and awardStarNum. Those fields, together with the text of the
 * start, end and remind TextViews, are what checkData validates and createNewTask sends. The
 * picker callbacks check each new time against the current time and the other field before writing
 * it. A placeholder containing "请设置" marks a time as not yet chosen.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.FlexAdapter;
import com.zenvivo.bsitpiggy.adapter.RemindFreqAdapter;
import com.zenvivo.bsitpiggy.adapter.RemindTimeAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BaseDialog;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.CreateSuccessDialog;
import com.zenvivo.bsitpiggy.dialog.OnceTaskTimeDialog;
import com.zenvivo.bsitpiggy.dialog.RemindFreqDialog;
import com.zenvivo.bsitpiggy.dialog.RemindTimeDialog;
import com.zenvivo.bsitpiggy.dialog.RepeatTaskRemindDialog;
import com.zenvivo.bsitpiggy.dialog.RepeatTaskTimeDialog;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.TaskType;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.CashierInputFilter;
import com.zenvivo.bsitpiggy.utils.DateUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.TimeUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.zenvivo.bsitpiggy.view.RatingBar;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class SecondCreateGrowTaskActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.award_money)
    EditText awardMoney;
    @BindView(R.id.star_rb)
    RatingBar starRb;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.remind_time)
    TextView remind_time;
    @BindView(R.id.task_duration_ll)
    LinearLayout taskDurationLL;
    @BindView(R.id.task_duration)
    TextView taskDuration;
    @BindView(R.id.edt_task_name)
    EditText taskName;
    @BindView(R.id.star_type)
    LinearLayout starType;
    @BindView(R.id.money_type)
    LinearLayout moneyType;
    @BindView(R.id.rg_task_type)
    RadioGroup taskTypeRg;
    @BindView(R.id.award_type)
    RadioGroup awardTypeRg;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.cb_remind)
    CheckBox cbRemind;
    @BindView(R.id.remind_time_ll)
    LinearLayout remindTimeLL;
    @BindView(R.id.repeat_freq_ll)
    LinearLayout repeatFreqLL;
    @BindView(R.id.repeat_freq)
    TextView repeat_freq;
    @BindView(R.id.select_taks_tv)
    TextView selectTaksTv;
    @BindView(R.id.select_taks_iv)
    ImageView selectTaksIv;
    /**
     * Holds the same list instance as taskTypeList, so getByType and the item click handler mutate
     * the list in place and then only need to notify this adapter.
     */
    private FlexAdapter flexAdapter;
    /**
     * Minutes chosen in RemindTimeDialog, sent as remidTime for one-time tasks; 0 by default and
     * reset to 0 when the checkbox is cleared or the one-time type is selected.
     */
    private int currentRemindTime;
    /**
     * Passed back into RemindFreqDialog as its preselected value; set to 1 again whenever the
     * one-time type is selected.
     */
    private int currentRemindFreq = 1;
    private int taskType = 1;// 1：一次性任务 2：周期性任务
    /**
     * Inclusive day count for repeating tasks, set only in showRepeatDialog and sent as dayNums
     * only when taskType is 2; stays 0 until both dates are picked.
     */
    private int taskDays;
    private int awardType = 1;// 奖励类型 1：金额（默认） 2：星星
    private int awardStarNum = 3;//默认给予3星
    /**
     * Filled by getByType from the server; each item carries the check flag the flex grid shows.
     */
    private List<TaskType> taskTypeList = new ArrayList<>();
    /**
     * Starts at 0 and changes only through cbRemind, so a task created without touching the
     * checkbox is sent with remindFlag 0.
     */
    private int remindFlag;// 1：提醒 0：不提醒

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_growtask);
        // Must run before initView, because initView dereferences every @BindView field and they
        // are null until bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("创建任务");
        taskName.setText(getIntent().getStringExtra("taskName"));
        // Limits what can be typed into the amount field; checkData only adds the empty and
        // all-zero checks on top of this.
        InputFilter[] filter = {new CashierInputFilter()};
        awardMoney.setFilters(filter);
        //判断任务类型
        taskTypeRg.setOnCheckedChangeListener((group, checkedId) -> showPageToId(checkedId));
        // 判断奖励类型
        awardTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rb_pmoney selects money; any other checked id is treated as the star reward.
            if (checkedId == R.id.rb_pmoney) {
                starType.setVisibility(View.GONE);
                moneyType.setVisibility(View.VISIBLE);
                awardType = 1;
            } else {
                starType.setVisibility(View.VISIBLE);
                moneyType.setVisibility(View.GONE);
                awardType = 2;
            }
        });
        // 判断是否设置提醒
        cbRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // remindFlag mirrors the checkbox and is what checkData and createNewTask read, not
            // the checkbox itself.
            if (isChecked) {
                remindTimeLL.setVisibility(View.VISIBLE);
                remindFlag = 1;
            } else {
                remindTimeLL.setVisibility(View.GONE);
                remindFlag = 0;
                // The minutes are reset here so that a remind time picked before the box was
                // unchecked is not sent, and the field shows that again.
                currentRemindTime = 0;
                // For repeating tasks the remind label keeps its last text, so a chosen time still
                // shows while remindFlag is 0.
                if (taskType == 1) {
                    remind_time.setText("任务开始时");
                }
            }
        });

        starRb.setOnRatingChangeListener(ratingCount -> {
            // The cast drops any fraction, so a rating of 3.5 would be stored and sent as 3.
            awardStarNum = (int) ratingCount;
        });
        // The adapter must exist before the label request answers, since the response handler
        // calls flexAdapter.notifyDataSetChanged.
        initRv();
        getByType();
    }

    private void initRv() {
        // 实例化一个layoutManager
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // 设置主轴排列方式 水平排列
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置子项单行还是多行显示 值为wrap(多行)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // 交叉轴排列方式 拉伸
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // Flexbox with wrapping lets the label chips flow left to right and break into new rows
        // instead of scrolling sideways.
        task_rv.setLayoutManager(flexboxLayoutManager);
        flexAdapter = new FlexAdapter(this, R.layout.item_flex, taskTypeList);
        task_rv.setAdapter(flexAdapter);
        flexAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.check_flex) {
                    // Keeps exactly one label checked: tapping position 2 in a list of five sets
                    // item 2 to true and the other four to false.
                    for (int i = 0; i < taskTypeList.size(); i++) {
                        if (position == i) {
                            taskTypeList.get(i).setCheck(true);
                        } else {
                            taskTypeList.get(i).setCheck(false);
                        }
                    }

                    flexAdapter.notifyDataSetChanged();
                    // The chosen label only prefills the task name; the user can still edit it,
                    // and checkData validates the edited text.
                    taskName.setText(taskTypeList.get(position).getLabel());
                }
            }
        });
    }

    /**
     * Both time fields are reset because one-time tasks use "yyyy-MM-dd HH:mm" and repeating tasks
     * "yyyy-MM-dd"; a value kept across the switch would no longer parse in the comparisons.
     */
    private void showPageToId(int checkedId) {
        if (checkedId == R.id.rg_once) {
            taskDurationLL.setVisibility(View.GONE);
            // Restores one-time defaults: frequency 1, remind minutes 0 and the label meaning at
            // task start.
            currentRemindFreq = 1;
            taskType = 1;
            currentRemindTime = 0;
            remind_time.setText("任务开始时");
        } else {
            taskDurationLL.setVisibility(View.VISIBLE);
            taskType = 2;
            // Clearing the label makes checkData reject a repeating task whose start is not today
            // until a remind time is picked.
            remind_time.setText("");
        }
        // The grey placeholder text is what the pickers and checkData test for with
        // contains("请设置").
        startTime.setText("请设置开始时间");
        startTime.setTextColor(ContextCompat.getColor(SecondCreateGrowTaskActivity.this, R.color.color_999999));
        endTime.setText("请设置截止时间");
        endTime.setTextColor(ContextCompat.getColor(SecondCreateGrowTaskActivity.this, R.color.color_999999));
        // The labels are fetched again on every type switch, with the same request parameters.
        getByType();
    }

    @OnClick({R.id.img_toolbar_left, R.id.finish_create, R.id.select_taks_ll, R.id.start_time, R.id.end_time, R.id.remind_time_ll, R.id.repeat_freq_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.finish_create:
                createNewTask();
                break;
            case R.id.select_taks_ll:
                // Toggles the label grid and swaps the caption and arrow icon to match.
                if (task_rv.getVisibility() == View.GONE) {
                    task_rv.setVisibility(View.VISIBLE);
                    selectTaksTv.setText("合上");
                    selectTaksIv.setImageResource(R.mipmap.select_task_up);
                } else {
                    task_rv.setVisibility(View.GONE);
                    selectTaksTv.setText("展开");
                    selectTaksIv.setImageResource(R.mipmap.select_task_down);
                }
                break;
            case R.id.start_time:
                // The picker depends on taskType because the two task types store times in
                // different formats.
                if (taskType == 1) {
                    showOnceTaskDialog(startTime);
                } else {
                    showRepeatDialog(startTime);
                }
                break;
            case R.id.end_time:
                if (taskType == 1) {
                    showOnceTaskDialog(endTime);
                } else {
                    showRepeatDialog(endTime);
                }
                break;
            case R.id.remind_time_ll:
                // One-time tasks pick a minute offset kept in currentRemindTime; repeating tasks
                // pick a time string that is written straight into remind_time.
                if (taskType == 1) {
                    showRemindDialog(currentRemindTime);
                } else {
                    showRepeatRemindDialog(remind_time);
                }
                break;
            case R.id.repeat_freq_ll:
                showRemindFreqDialog(currentRemindFreq);
                break;
        }
    }

    private void showRepeatRemindDialog(final TextView textView) {
        // The current label text is handed to the dialog as its starting value, and the submitted
        // string becomes the text later sent as remidTime.
        RepeatTaskRemindDialog remindDialog = new RepeatTaskRemindDialog(this, textView.getText().toString(), new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String result) {
                textView.setText(result);
                textView.setTextColor(ContextCompat.getColor(SecondCreateGrowTaskActivity.this, R.color.black_txt));
            }
        });
        remindDialog.showAtLocation((View) findViewById(R.id.finish_create), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showRemindFreqDialog(int currentFreq) {
        RemindFreqDialog freqDialog = new RemindFreqDialog(this, currentFreq, new BasePopupWindow.onSubmitListener<RemindFreqAdapter.RemindFreq>() {
            @Override
            public void onSubmit(RemindFreqAdapter.RemindFreq freq) {
                // Stored so the next opening of the dialog starts on the same choice.
                currentRemindFreq = freq.getFreqFlag();
                repeat_freq.setText(freq.getFreqDesc());
            }
        });
        freqDialog.showAtLocation((View) findViewById(R.id.finish_create), Gravity.CENTER, 0, 0);
    }

    private void showRemindDialog(int currentTime) {
        RemindTimeDialog remindDialog = new RemindTimeDialog(this, currentTime, new BasePopupWindow.onSubmitListener<RemindTimeAdapter.RemindTime>() {
            @Override
            public void onSubmit(RemindTimeAdapter.RemindTime remindTime) {
                // The minutes go to the request and the description goes to the label, so the two
                // stay in step only through this callback.
                currentRemindTime = remindTime.getMiniutes();
                remind_time.setText(remindTime.getMiniuteDesc());
            }
        });
        remindDialog.showAtLocation((View) findViewById(R.id.finish_create), Gravity.CENTER, 0, 0);
    }

    // 显示时间选择器
    private void showOnceTaskDialog(final TextView textView) {
        // The current text (possibly the placeholder) is passed as the starting value, with mode 2
        // for the end field and 1 for the start field.
        OnceTaskTimeDialog taskTimeDialog = new OnceTaskTimeDialog(this, textView.getText().toString(), textView.getId() == R.id.end_time ? 2 : 1, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String result) {
                if (textView.getId() == R.id.end_time) {
                    // An end time is refused until a real start time exists, because the
                    // comparison below needs a parseable start.
                    if (TextUtils.isEmpty(startTime.getText().toString().trim()) || startTime.getText().toString().trim().contains("请设置")) {
                        ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "请先选择开始时间");
                        return;
                    }
                    // A true result rejects the value with the message that the end must be later
                    // than the start.
                    boolean compareResult = TimeUtils.compareEndTime("yyyy-MM-dd HH:mm", startTime.getText().toString().trim(), result);
                    if (compareResult) {
                        ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "截至时间不能小于等于开始时间");
                        return;
                    }
                } else {
                    // "Now" is formatted at minute precision, so a start in the current minute is
                    // compared at the same precision as the picked value.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String format = simpleDateFormat.format(new Date());
                    boolean compareResult = TimeUtils.compareStartTime("yyyy-MM-dd HH:mm", format, result);
                    if (compareResult) {
                        ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "开始时间不能小于当前时间");
                        return;
                    }
                    // When an end time already exists, the new start is also checked against it;
                    // with no end yet only the check against now applies.
                    if (!TextUtils.isEmpty(endTime.getText().toString().trim()) && !endTime.getText().toString().trim().contains("请设置")) {
                        boolean compareResult2 = TimeUtils.compareStartTime("yyyy-MM-dd HH:mm", result, endTime.getText().toString().trim());
                        if (compareResult2) {
                            ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "开始时间不能大于结束时间");
                            return;
                        }
                    }
                }
                // Reached only when every check passed; switching to black text shows the field
                // now holds a real value.
                textView.setText(result);
                textView.setTextColor(ContextCompat.getColor(SecondCreateGrowTaskActivity.this, R.color.black_txt));
            }
        });

        taskTimeDialog.showAsDropDown(tvToolbarTitle);
    }

    //选择周期性任务开始和结束时间
    private void showRepeatDialog(final TextView textView) {
        // Same flow as showOnceTaskDialog but date-only, and it also keeps taskDays current.
        RepeatTaskTimeDialog timeDialog = new RepeatTaskTimeDialog(this, textView.getText().toString(), textView.getId() == R.id.end_time ? 2 : 1, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String result) {
                if (textView.getId() == R.id.end_time) {
                    if (TextUtils.isEmpty(startTime.getText().toString().trim()) || startTime.getText().toString().trim().contains("请设置")) {
                        ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "请先选择开始时间");
                        return;
                    }
                    boolean compareResult = TimeUtils.compareEndTime("yyyy-MM-dd", startTime.getText().toString().trim(), result);
                    if (compareResult) {
                        ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "截至日期不能小于等开始日期");
                        return;
                    }
                    //计算任务天数（含首尾两天）
                    taskDays = TimeUtils.getDaysBetweenTwoTime("yyyy-MM-dd", startTime.getText().toString().trim(), result) + 1;
                    // taskDays counts both ends: if getDaysBetweenTwoTime returns 2, taskDays is 3
                    // and the field shows 3天.
                    taskDuration.setText(taskDays + "天");
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String format = simpleDateFormat.format(new Date());
                    boolean compareResult = TimeUtils.compareStartTime("yyyy-MM-dd", format, result);
                    if (compareResult) {
                        ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "开始日期不能小于当前日期");
                        return;
                    }
                    // Changing the start recomputes the duration only when an end date is already
                    // set; otherwise taskDays keeps its previous value.
                    if (!TextUtils.isEmpty(endTime.getText().toString().trim()) && !endTime.getText().toString().trim().contains("请设置")) {
                        boolean compareResult2 = TimeUtils.compareStartTime("yyyy-MM-dd", result, endTime.getText().toString().trim());
                        if (compareResult2) {
                            ToastUtils.showToast(SecondCreateGrowTaskActivity.this, "开始日期不能大于结束日期");
                            return;
                        }
                        taskDays = TimeUtils.getDaysBetweenTwoTime("yyyy-MM-dd", result, endTime.getText().toString().trim()) + 1;
                        taskDuration.setText(taskDays + "天");
                    }
                }
                textView.setText(result);
                textView.setTextColor(ContextCompat.getColor(SecondCreateGrowTaskActivity.this, R.color.black_txt));
            }
        });
        timeDialog.showAsDropDown(tvToolbarTitle);
    }

    // 获取任务标签
    private void getByType() {
        // The progress dialog is hidden in both callbacks, so it cannot stay open after a failure.
        showProgressDialog("");
        TreeMap<String, String> params = new TreeMap<>();
        // Asks for the labels of type taskName, which fill the selectable name grid.
        params.put("type", "taskName");
        OkHttpUtil.getInstance().get(this, IP.GET_BY_TYPE, params, new OkHttpUtil.ResultCallback<CommonBackJson<List<TaskType>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<List<TaskType>> response) {
                hideProgressDialog();
                // Only code "1" replaces the list; any other code leaves the current labels and
                // shows nothing.
                if (response.getCode().equals("1")) {
                    taskTypeList.clear();
                    taskTypeList.addAll(response.getContent());
                    flexAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //检测创建任务
    private boolean checkData() {
        // Checks run in order and stop at the first failure, which shows one toast and returns
        // false.
        if (TextUtils.isEmpty(taskName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请添加任务名称");
            return false;
        }
        if (awardType == 1 && TextUtils.isEmpty(awardMoney.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入奖励金额");
            return false;
        }
        // A text of zeros and dots alone ("0", "0.00") is rejected here. Any other amount format
        // is left to CashierInputFilter, which is set on the field in initView.
        if (awardType == 1 && TextUtils.isEmpty(awardMoney.getText().toString().trim().replaceAll("[0.]", ""))) {
            ToastUtils.showToast(this, "请输入有效金额");
            return false;
        }
        // Unset start or end shows either an empty string or the placeholder, so both cases are
        // rejected.
        if (TextUtils.isEmpty(startTime.getText().toString().trim()) || startTime.getText().toString().trim().contains("请设置")) {
            ToastUtils.showToast(this, "请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(endTime.getText().toString().trim()) || endTime.getText().toString().trim().contains("请设置")) {
            ToastUtils.showToast(this, "请选择结束时间");
            return false;
        }

        //开始时间不是今天时必须设置提醒
        if (!DateUtils.isToday(startTime.getText().toString())) {
            if (remindFlag == 0 || TextUtils.isEmpty(remind_time.getText())) {
                ToastUtils.showToast(this, "请选择提醒时间");
                return false;
            }
        }

        return true;
    }

    //创建任务
    private void createNewTask() {
        // Nothing is sent unless every check passes, so the fields below can assume non-empty
        // times and a task name.
        if (!checkData()) {
            return;
        }
        showProgressDialog("");
        TreeMap<String, String> params = new TreeMap<>();
        // The bind id stored in shared preferences ties the new task to the bound account.
        params.put("bindId", SharedUtils.getBindId(this));
        params.put("taskName", taskName.getText().toString().trim());
        params.put("awardType", "" + awardType);
        if (awardType == 1) {
            //奖励金额
            params.put("awardAmt", awardMoney.getText().toString().trim());
        } else {
            //奖励星星数
            params.put("awardAmt", awardStarNum + "");
        }
        params.put("startDate", startTime.getText().toString().trim());
        params.put("endDate", endTime.getText().toString().trim());
        //提醒时间：一次性任务传分钟数，周期性任务传所选时间
        if (taskType == 1) {
            params.put("remidTime", "" + currentRemindTime);
        } else {
            params.put("remidTime", remind_time.getText().toString().trim() + "");
        }
        params.put("taskType", taskType + "");
        params.put("remindFlag", remindFlag + "");
        // dayNums is sent only for repeating tasks and stays 0 if the dates were never both set.
        if (taskType == 2) {
            //天数
            params.put("dayNums", taskDays + "");
        }
        OkHttpUtil.getInstance().post(this, IP.CRETE_NEW_TASK, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                // A network failure shows the exception message as the toast.
                ToastUtils.showToast(SecondCreateGrowTaskActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                // Success opens the confirmation dialog and the activity stays open until it is
                // confirmed; any other code shows the server's message.
                if (response.getCode().equals("1")) {
                    showTipsDialog();
                } else {
                    ToastUtils.showToast(SecondCreateGrowTaskActivity.this, response.getMessage());
                }
            }
        });
    }

    //友情提示弹框
    private void showTipsDialog() {
        CreateSuccessDialog successDialog = new CreateSuccessDialog(this, "任务创建成功", "现在通知宝贝去做任务吧~记得完成后才\n给奖励哦！", new BaseDialog.OnSubmitListener<String>() {
            @Override
            public void onSubmit(String obj) {
                // RESULT_OK tells the launching screen that a task was created before this one
                // closes.
                setResult(RESULT_OK);
                finish();
            }
        });
        successDialog.show();
    }
}
