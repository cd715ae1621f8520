/*
 * Runs a screen where the user creates a task for a bound child, either once-only (taskType 1,
 * minute-precision times) or repeating (taskType 2, whole dates), with a money or star award and
 * an optional reminder. initView wires the radio groups, checkbox and rating bar to the int fields
 * below, then fetches the suggested task names into taskTypeList, which FlexAdapter shows as
 * chips. Time and reminder picks come from popup dialogs whose submit callbacks check the choice
 * and write it into the bound TextViews. Those TextViews, not separate fields, hold the chosen
 * dates. createNewTask reads them back, checks them through checkData and posts them along with
 * the int fields.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class CreateGrowTaskActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rg_task_type)
    RadioGroup taskTypeRg;
    @BindView(R.id.select_taks_iv)
    ImageView selectTaksIv;
    @BindView(R.id.select_taks_tv)
    TextView selectTaksTv;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    @BindView(R.id.edt_task_name)
    EditText taskName;
    @BindView(R.id.cb_remind)
    CheckBox cbRemind;
    @BindView(R.id.remind_time_ll)
    LinearLayout remindTimeLL;
    @BindView(R.id.remind_time)
    TextView remind_time;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.repeat_freq_ll)
    LinearLayout repeatFreqLL;
    @BindView(R.id.repeat_freq)
    TextView repeat_freq;
    @BindView(R.id.task_duration_ll)
    LinearLayout taskDurationLL;
    @BindView(R.id.task_duration)
    TextView taskDuration;
    @BindView(R.id.award_type)
    RadioGroup awardTypeRg;
    @BindView(R.id.award_money)
    EditText awardMoney;
    @BindView(R.id.money_type)
    LinearLayout moneyType;
    @BindView(R.id.star_type)
    LinearLayout starType;
    @BindView(R.id.star_rb)
    RatingBar starRb;

    /**
     * Frequency flag last picked in RemindFreqDialog, passed back to that dialog as the current
     * choice; showPageToId resets it to 1 when the once option is chosen.
     */
    private int currentRemindFreq = 1;
    /**
     * Minutes chosen in RemindTimeDialog for a once task; sent as remidTime only when taskType is
     * 1, and reset to 0 on switching to once or unchecking the reminder.
     */
    private int currentRemindTime;
    /**
     * 1 for a once task, 2 for a repeating one; set only in showPageToId and used to choose the
     * picker dialogs and which reminder value is sent.
     */
    private int taskType = 1;
    /**
     * 1 when the money award button is checked, 2 otherwise; decides whether awardAmt carries the
     * typed amount or awardStarNum.
     */
    private int awardType = 1;
    /**
     * Mirrors cbRemind: 1 when checked, 0 when not; sent as remindFlag and read by checkData.
     */
    private int remindFlag;
    /**
     * Star count for a star award, 3 until the rating bar reports a change.
     */
    private int awardStarNum = 3;
    /**
     * Inclusive day count of a repeating task, computed in showRepeatDialog only when both dates
     * are known, and sent as dayNums.
     */
    private int taskDays;
    /**
     * The same list object is handed to FlexAdapter, so getByType refills it in place and never
     * reassigns it, keeping the adapter on the live data.
     */
    private List<TaskType> taskTypeList = new ArrayList<>();
    private FlexAdapter flexAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_growtask);
        // Binding has to happen before initView, because the @BindView fields are still null until
        // ButterKnife.bind fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("创建任务");
        // setFilters replaces any input filters already on the amount field with this one-element
        // array.
        InputFilter[] taskPriceInputFilter = new InputFilter[]{
                new CashierInputFilter()
        };
        awardMoney.setFilters(taskPriceInputFilter);
        taskTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPageToId(checkedId);
            }
        });
        awardTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the money button id is tested, so any other checked id in this group is
                // treated as a star award and swaps the visible award input.
                if (checkedId == R.id.rb_pmoney) {
                    starType.setVisibility(View.GONE);
                    moneyType.setVisibility(View.VISIBLE);
                    awardType = 1;
                } else {
                    starType.setVisibility(View.VISIBLE);
                    moneyType.setVisibility(View.GONE);
                    awardType = 2;
                }
            }
        });
        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    remindTimeLL.setVisibility(View.VISIBLE);
                    remindFlag = 1;
                } else {
                    remindFlag = 0;
                    remindTimeLL.setVisibility(View.GONE);
                    // Unchecking the reminder resets the once-task reminder minutes to 0, so the
                    // minutes are not kept for a later submit, and the field shows that again.
                    currentRemindTime = 0;
                    // Only a once task has the fixed start-time label; a repeating task's reminder
                    // text is left as it was.
                    if (taskType == 1) {
                        remind_time.setText("任务开始时");
                    }
                }
            }
        });
        // The cast truncates, so a rating of 3.5 becomes 3 stars.
        starRb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                awardStarNum = (int) ratingCount;
            }
        });
        // initRv has to run before getByType, because the fetch callback calls
        // notifyDataSetChanged on flexAdapter, which initRv creates.
        initRv();
        getByType();
    }

    private void initRv() {
        //新建并配置FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Row direction with wrapping lays the task-name chips left to right and moves them to a
        // new line when a row is full.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        task_rv.setLayoutManager(layoutManager);
        flexAdapter = new FlexAdapter(this, R.layout.item_flex, taskTypeList);
        task_rv.setAdapter(flexAdapter);
        flexAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the chip's check view count; every item is updated so exactly the
                // tapped one is checked, then its label is copied into the name field, where the
                // user can still edit it.
                if (view.getId() == R.id.check_flex) {
                    for (int i = 0; i < taskTypeList.size(); i++) {
                        taskTypeList.get(i).setCheck(position == i);
                    }
                    flexAdapter.notifyDataSetChanged();
                    taskName.setText(taskTypeList.get(position).getLabel());
                }
            }
        });
    }

    /**
     * 切换周期任务显示
     *
     * @param checkedId
     */
    private void showPageToId(int checkedId) {
        // Start and end are reset on each switch, because once tasks store "yyyy-MM-dd HH:mm"
        // while repeating tasks store "yyyy-MM-dd"; a value left from the other mode would not
        // parse in the new mode's comparisons.
        if (checkedId == R.id.rg_once) {
            taskDurationLL.setVisibility(View.GONE);
            currentRemindFreq = 1;
            taskType = 1;
            currentRemindTime = 0;
            remind_time.setText("任务开始时");
        } else {
            taskDurationLL.setVisibility(View.VISIBLE);
            taskType = 2;
            // Clearing the text means a repeating task has no reminder until
            // RepeatTaskRemindDialog supplies one; checkData refuses an empty reminder unless the
            // start is today.
            remind_time.setText("");
        }
        startTime.setText("请设置开始时间");
        startTime.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        endTime.setText("请设置截止时间");
        endTime.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        // The names are fetched again on every switch with the same request parameters.
        getByType();
    }

    /**
     * Start, end and reminder clicks go to different dialogs depending on taskType, so the pickers
     * always match the date format of the current mode.
     */
    @OnClick({R.id.img_toolbar_left, R.id.select_taks_ll, R.id.start_time, R.id.end_time, R.id.remind_time_ll, R.id.repeat_freq_ll, R.id.finish_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.select_taks_ll:
                // Visibility of the chip list is the toggle state, and the label and arrow icon
                // are switched along with it.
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
                if (taskType == 1) {
                    // A once task passes the stored minutes as the preselection, while a repeating
                    // task passes the TextView, whose current text serves as its preselection.
                    showRemindDialog(currentRemindTime);
                } else {
                    showRepeatRemindDialog(remind_time);
                }
                break;
            case R.id.repeat_freq_ll:
                showRemindFreqDialog(currentRemindFreq);
                break;
            case R.id.finish_create:
                createNewTask();
                break;
        }
    }

    /**
     * 提周期前提醒时间选择
     *
     * @param textView
     */
    private void showRepeatRemindDialog(TextView textView) {
        // The TextView's current text is the dialog's starting value; the submitted string goes
        // back into it unchanged, and createNewTask sends that text as remidTime for repeating
        // tasks.
        RepeatTaskRemindDialog remindDialog = new RepeatTaskRemindDialog(this, textView.getText().toString(), new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String content) {
                textView.setText(content);
                textView.setTextColor(ContextCompat.getColor(CreateGrowTaskActivity.this, R.color.black_txt));
            }
        });
        remindDialog.showAtLocation((View) findViewById(R.id.finish_create), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 周期任务提醒频率
     *
     * @param currentRemindFreq
     */
    private void showRemindFreqDialog(int currentRemindFreq) {
        // The chosen flag is stored for the next opening of the dialog, and its description is
        // shown in the repeat-frequency row.
        RemindFreqDialog remindFreqDialog = new RemindFreqDialog(this, currentRemindFreq, new BasePopupWindow.onSubmitListener<RemindFreqAdapter.RemindFreq>() {
            @Override
            public void onSubmit(RemindFreqAdapter.RemindFreq remindFreq) {
                CreateGrowTaskActivity.this.currentRemindFreq = remindFreq.getFreqFlag();
                repeat_freq.setText(remindFreq.getFreqDesc());
            }
        });
        remindFreqDialog.showAtLocation((View) findViewById(R.id.finish_create), Gravity.CENTER, 0, 0);
    }

    /**
     * 提前提醒时间
     *
     * @param currentRemindTime
     */
    private void showRemindDialog(int currentRemindTime) {
        // The dialog returns a RemindTime whose minutes go into currentRemindTime and whose
        // description replaces the reminder label.
        RemindTimeDialog remindTimeDialog = new RemindTimeDialog(this, currentRemindTime, new BasePopupWindow.onSubmitListener<RemindTimeAdapter.RemindTime>() {
            @Override
            public void onSubmit(RemindTimeAdapter.RemindTime remindTime) {
                CreateGrowTaskActivity.this.currentRemindTime = remindTime.getMiniutes();
                remind_time.setText(remindTime.getMiniuteDesc());
            }
        });
        remindTimeDialog.showAtLocation((View) findViewById(R.id.finish_create), Gravity.CENTER, 0, 0);
    }

    /**
     * 一次性开始截止时间选择
     *
     * @param textView
     */
    private void showOnceTaskDialog(TextView textView) {
        // Mode 2 marks the end picker and 1 the start picker; the TextView's current text is
        // passed as the starting value.
        OnceTaskTimeDialog timeDialog = new OnceTaskTimeDialog(this, textView.getText().toString(), textView.getId() == R.id.end_time ? 2 : 1, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String content) {
                // Each check that fails shows a toast and returns before the TextView is updated,
                // so the previously shown value stays. An end time is refused until a start has
                // been set, because the placeholder text starts with "请设置".
                if (textView.getId() == R.id.end_time) {
                    if (TextUtils.isEmpty(startTime.getText().toString().trim()) || startTime.getText().toString().trim().contains("请设置")) {
                        ToastUtils.showToast(CreateGrowTaskActivity.this, "请先选择开始时间");
                        return;
                    }
                    if (TimeUtils.compareEndTime("yyyy-MM-dd HH:mm", startTime.getText().toString().trim(), content)) {
                        ToastUtils.showToast(CreateGrowTaskActivity.this, "截至时间不能小于等于开始时间");
                        return;
                    }
                } else {
                    // The current time is formatted with the same minute pattern, so the start is
                    // compared with now at minute precision; a true result from compareStartTime
                    // refuses the pick.
                    if (TimeUtils.compareStartTime("yyyy-MM-dd HH:mm", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), content)) {
                        ToastUtils.showToast(CreateGrowTaskActivity.this, "开始时间不能小于当前时间");
                        return;
                    }
                    // The start is checked against the end only if an end has already been chosen,
                    // since the user may pick either one first.
                    if (!TextUtils.isEmpty(endTime.getText().toString().trim()) && !endTime.getText().toString().trim().contains("请设置")) {
                        if (TimeUtils.compareStartTime("yyyy-MM-dd HH:mm", content, endTime.getText().toString().trim())) {
                            ToastUtils.showToast(CreateGrowTaskActivity.this, "开始时间不能大于结束时间");
                            return;
                        }
                    }
                }
                textView.setText(content);
                textView.setTextColor(ContextCompat.getColor(CreateGrowTaskActivity.this, R.color.black_txt));
            }
        });
        // The picker drops down below the toolbar title, not below the tapped field.
        timeDialog.showAsDropDown(tvToolbarTitle);
    }

    /**
     * 周期开始截至日期选择
     *
     * @param textView
     */
    private void showRepeatDialog(TextView textView) {
        // Same flow as showOnceTaskDialog but at day precision, and it also keeps taskDays and the
        // duration label in step with whichever date was picked last.
        RepeatTaskTimeDialog timeDialog = new RepeatTaskTimeDialog(this, textView.getText().toString(), textView.getId() == R.id.end_time ? 2 : 1, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String content) {
                if (textView.getId() == R.id.end_time) {
                    if (TextUtils.isEmpty(startTime.getText().toString().trim()) || startTime.getText().toString().trim().contains("请设置")) {
                        ToastUtils.showToast(CreateGrowTaskActivity.this, "请先选择开始时间");
                        return;
                    }
                    if (TimeUtils.compareEndTime("yyyy-MM-dd", startTime.getText().toString().trim(), content)) {
                        ToastUtils.showToast(CreateGrowTaskActivity.this, "截至日期不能小于等开始日期");
                        return;
                    }
                    // The +1 counts both ends: if getDaysBetweenTwoTime returns 6 for the chosen
                    // start and end, taskDays becomes 7 and the label reads "7天".
                    taskDays = TimeUtils.getDaysBetweenTwoTime("yyyy-MM-dd", startTime.getText().toString().trim(), content) + 1;
                    taskDuration.setText(taskDays + "天");
                } else {
                    if (TimeUtils.compareStartTime("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), content)) {
                        ToastUtils.showToast(CreateGrowTaskActivity.this, "开始日期不能小于当前日期");
                        return;
                    }
                    if (!TextUtils.isEmpty(endTime.getText().toString().trim()) && !endTime.getText().toString().trim().contains("请设置")) {
                        if (TimeUtils.compareStartTime("yyyy-MM-dd", content, endTime.getText().toString().trim())) {
                            ToastUtils.showToast(CreateGrowTaskActivity.this, "开始日期不能大于结束日期");
                            return;
                        }
                        // Recomputed only when an end already exists; a start picked with no end
                        // leaves taskDays at its previous value.
                        taskDays = TimeUtils.getDaysBetweenTwoTime("yyyy-MM-dd", content, endTime.getText().toString().trim()) + 1;
                        taskDuration.setText(taskDays + "天");
                    }
                }
                textView.setText(content);
                textView.setTextColor(ContextCompat.getColor(CreateGrowTaskActivity.this, R.color.black_txt));
            }
        });
        timeDialog.showAsDropDown(tvToolbarTitle);
    }

    /**
     * 获取可选的任务名称
     */
    private void getByType() {
        // The progress dialog is hidden in both callbacks, so neither a failure nor a success
        // leaves it showing.
        showProgressDialog("");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", "taskName");
        OkHttpUtil.getInstance().get(this, IP.GET_BY_TYPE, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<TaskType>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<List<TaskType>> response) {
                hideProgressDialog();
                // Only response code "1" replaces the list; any other code, or an error, leaves
                // the chips already shown.
                if (response.getCode().equals("1")) {
                    taskTypeList.clear();
                    taskTypeList.addAll(response.getContent());
                    flexAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure, so the user sees one toast, for the
     * earliest missing field.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(taskName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请添加任务名称");
            return false;
        }
        if (awardType == 1 && TextUtils.isEmpty(awardMoney.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入奖励金额");
            return false;
        }
        // Only for money awards: a text of zeros and dots alone ("0", "0.00") is no amount.
        if (awardType == 1 && TextUtils.isEmpty(awardMoney.getText().toString().trim().replaceAll("[0.]", ""))) {
            ToastUtils.showToast(this, "请输入有效金额");
            return false;
        }
        if (TextUtils.isEmpty(startTime.getText().toString().trim()) || startTime.getText().toString().trim().contains("请设置")) {
            ToastUtils.showToast(this, "请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(endTime.getText().toString().trim()) || endTime.getText().toString().trim().contains("请设置")) {
            ToastUtils.showToast(this, "请选择结束时间");
            return false;
        }
        //开始时间为当天时无需设置提醒
        if (!DateUtils.isToday(startTime.getText().toString()) && (remindFlag == 0 || TextUtils.isEmpty(remind_time.getText()))) {
            ToastUtils.showToast(this, "请选择提醒时间");
            return false;
        }
        return true;
    }

    /**
     * 创建新的任务
     */
    private void createNewTask() {
        // Nothing is sent and no progress dialog appears unless every checkData rule passes.
        if (!checkData()) {
            return;
        }
        showProgressDialog("");
        TreeMap<String, String> map = new TreeMap<>();
        // bindId is read from SharedUtils, apart from the form fields.
        map.put("bindId", SharedUtils.getBindId(this));
        map.put("taskName", taskName.getText().toString().trim());
        map.put("awardType", awardType + "");
        // awardAmt carries the typed money text for awardType 1 and the star count for awardType
        // 2, so the server must read it according to awardType.
        if (awardType == 1) {
            map.put("awardAmt", awardMoney.getText().toString().trim());
        } else {
            map.put("awardAmt", awardStarNum + "");
        }
        map.put("startDate", startTime.getText().toString().trim());
        map.put("endDate", endTime.getText().toString().trim());
        // remidTime differs by mode: a once task sends the minutes number, while a repeating task
        // sends the text picked in RepeatTaskRemindDialog.
        if (taskType == 1) {
            map.put("remidTime", currentRemindTime + "");
        } else {
            map.put("remidTime", remind_time.getText().toString().trim() + "");
        }
        map.put("taskType", taskType + "");
        map.put("remindFlag", remindFlag + "");
        if (taskType == 2) {
            // dayNums is filled in showRepeatDialog once both dates are picked, from either one.
            map.put("dayNums", taskDays + "");
        }
        OkHttpUtil.getInstance().post(this, IP.CRETE_NEW_TASK, map, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                // On a transport error the exception's message is shown directly as the toast.
                ToastUtils.showToast(CreateGrowTaskActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                // Code "1" means success and opens the success dialog; any other code shows the
                // server's message and keeps the form as it was, so the user can retry.
                if (response.getCode().equals("1")) {
                    showTipsDialog();
                } else {
                    ToastUtils.showToast(CreateGrowTaskActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 弹出成功弹窗
     */
    private void showTipsDialog() {
        // Confirming the success dialog returns RESULT_OK to the caller and closes this screen.
        CreateSuccessDialog successDialog = new CreateSuccessDialog(this, "任务创建成功",
                "现在通知宝贝去做任务吧~记得完成后才\n给奖励哦！", new BaseDialog.OnSubmitListener<String>() {
            @Override
            public void onSubmit(String content) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        successDialog.show();
    }
}
