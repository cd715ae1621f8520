/*
 * Shows the details of one grow-plan task and lets the user delete it or confirm it as finished.
 * The task comes either as a serialized TaskInfo in the launching intent or, when an "id" extra is
 * present, from a server request; in both cases initData fills the views. For award type "2",
 * confirming sends a confirm request directly. Any other award type opens a payment-password
 * dialog, and the entered password is sent as verifyNo with the award amount in a recharge
 * request; the dialog's forget action asks the server to send a code. A successful delete, confirm
 * or recharge sets RESULT_OK and finishes the screen; confirm and recharge also return the award
 * amount and type to the caller.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.AwardStarDialog;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.TaskInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.zenvivo.bsitpiggy.view.RatingBar;
import com.belvivia.pass.dialog.PayPassDialog;
import com.belvivia.pass.dialog.PayPassView;

import java.util.TreeMap;

import okhttp3.Request;

public class GrowTaskDetialActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate; they are null before bind runs.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.task_type_tv)
    TextView taskType;
    @BindView(R.id.task_duration_ll)
    LinearLayout taskDurationLL;
    @BindView(R.id.repeat_freq_ll)
    LinearLayout repeatFreqLL;
    @BindView(R.id.task_freq_tv)
    TextView taskFreqTv;
    @BindView(R.id.award_type_tv)
    TextView awardType;
    @BindView(R.id.star_type)
    LinearLayout starType;
    @BindView(R.id.money_type)
    LinearLayout moneyType;
    @BindView(R.id.remind_time_ll)
    LinearLayout remindTimeLL;
    @BindView(R.id.task_remind_time_tv)
    TextView taskRemindTime;
    @BindView(R.id.start_time_tv)
    TextView startTime;
    @BindView(R.id.end_time_tv)
    TextView endTime;
    @BindView(R.id.task_duration_tv)
    TextView taskDuration;
    @BindView(R.id.task_name_tv)
    TextView taskName;
    @BindView(R.id.award_money_tv)
    TextView awardMoney;
    @BindView(R.id.star_rb)
    RatingBar starRb;
    @BindView(R.id.delete_btn)
    Button delete_btn;
    @BindView(R.id.confrim_finish_ll)
    LinearLayout confrim_finish_ll;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.sl_info)
    ScrollView slInfo;
    /**
     * Set either from the intent or from the GET_TASK response; every action method reads it.
     */
    private TaskInfo taskInfo;
    /**
     * Mobile number from the locally stored bind record. It is only shown in the message after a
     * code is sent.
     */
    private String phone;
    /**
     * A new dialog is created on each confirm of a non-"2" award; the recharge and getCode
     * callbacks act on whichever instance is current.
     */
    private PayPassDialog payPassDialog;
    /**
     * Task id from the intent. When it is non-empty, the task is loaded from the server instead of
     * from the serialized extra.
     */
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growtask_detial);
        // Must follow setContentView, because binding looks up views in the layout that has just
        // been inflated.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        tvToolbarTitle.setText("任务详情");
        id = getIntent().getStringExtra("id");
        // An absent or empty id selects the serialized-task path, which fills the views
        // synchronously.
        if (TextUtils.isEmpty(id)) {
            taskInfo = (TaskInfo) getIntent().getSerializableExtra("taskInfo");
            initData();
        } else {
            // Asynchronous: the views stay in their layout state until the response calls
            // initData.
            getTaskInfo();
        }
        String bindId = SharedUtils.getBindId(this);
        // Finds the single stored bind record whose BindId equals the id kept in shared
        // preferences.
        BindInfo bindInfo = GreenDaoManager.getInstance().getmDaoSession().
                getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.BindId.eq(bindId)).unique();
        phone = bindInfo.getMobilePhone();
    }

    private void initData() {
        // With no task, the layout keeps its default visibility and texts.
        if (taskInfo == null) {
            return;
        }
        // Task type "1" hides the duration row. Every other value shows it and is labelled as a
        // repeating task.
        if (taskInfo.getTaskType().equals("1")) {//一次性任务
            taskDurationLL.setVisibility(View.GONE);
            taskType.setText("一次性任务");
        } else {//重复性任务
            taskDurationLL.setVisibility(View.VISIBLE);
            taskType.setText("重复性任务");
        }
        taskRemindTime.setText(taskInfo.getRemidTime());
        // Award type "1" shows the money row. Any other value shows the star rating instead.
        if (taskInfo.getAwardType().equals("1")) {//零花钱
            starType.setVisibility(View.GONE);
            moneyType.setVisibility(View.VISIBLE);
            awardType.setText("零花钱");

            awardMoney.setText(getResources().getString(R.string.money_falg) + taskInfo.getAwardAmt() + "元");
        } else {
            starType.setVisibility(View.VISIBLE);
            moneyType.setVisibility(View.GONE);
            awardType.setText("星星");

            // The award amount is parsed as a float to set the star count; for example, "3" shows
            // three stars.
            starRb.setStar(Float.parseFloat(taskInfo.getAwardAmt()));
        }
        if (taskInfo.getRemindFlag().equals("0")) {//不需要提醒
            remindTimeLL.setVisibility(View.GONE);
        } else {//需要提醒
            remindTimeLL.setVisibility(View.VISIBLE);
        }
        taskName.setText(taskInfo.getTaskName());
        // One-time tasks show the full start and end strings. Other tasks keep only the text
        // before the first space, so "day time" becomes "day".
        if (taskInfo.getTaskType().equals("1")) {//一次性任务
            startTime.setText(taskInfo.getStartDate());
            endTime.setText(taskInfo.getEndDate());
        } else {//重复性任务
            startTime.setText(taskInfo.getStartDate().split(" ")[0]);
            endTime.setText(taskInfo.getEndDate().split(" ")[0]);
        }
        taskDuration.setText(taskInfo.getDayNums() + "天");
        // Status "1" shows the confirm-finish row and hides delete; any other status shows only
        // the delete button.
        if (taskInfo.getStatus().equals("1")) {//可确认
            confrim_finish_ll.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.GONE);
        } else {//只能删除
            confrim_finish_ll.setVisibility(View.GONE);
            delete_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_toolbar_left, R.id.finish_confrim, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.finish_confrim:
                // Only award type "2" is confirmed without payment. Every other type, including
                // "1", must go through the password dialog and the recharge request.
                if (taskInfo.getAwardType().equals("2")) {
                    confirmTask();
                } else {
                    showPswDialog();
                }
                break;
            case R.id.delete_btn:
                dialogTip();
                break;
        }
    }

    private void dialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflates a custom layout; its two buttons are wired after show, using the dialog
        // captured in the listeners.
        View inflate = View.inflate(this, R.layout.dialog_delete_task_tip, null);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.show();
        inflate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so a failed delete leaves no
                // dialog open.
                dialog.dismiss();
                deleteTask();
            }
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void deleteTask() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("taskId", taskInfo.getId());
        showProgressDialog("");
        // On error only the progress dialog is hidden; the user gets no message.
        OkHttpUtil.getInstance().post(this, IP.DELETE_TASK, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(final Request request, final Exception e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<String> json) {
                hideProgressDialog();
                if (json.getCode().equals("1")) {//删除成功
                    // Delete returns RESULT_OK with no data, unlike confirm and recharge, which
                    // attach the award amount and type.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(GrowTaskDetialActivity.this, json.getMessage());
                }
            }
        });
    }

    private void confirmTask() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("taskId", taskInfo.getId());
        showProgressDialog("");
        OkHttpUtil.getInstance().post(this, IP.CONFRIM_TASK, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(final Request request, final Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(GrowTaskDetialActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> json) {
                hideProgressDialog();
                if (json.getCode().equals("1")) {//确认成功
                    Intent intent = new Intent();
                    // The caller gets the award amount and type as the same strings stored in the
                    // task.
                    intent.putExtra("num", taskInfo.getAwardAmt());
                    intent.putExtra("awardType", taskInfo.getAwardType());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(GrowTaskDetialActivity.this, json.getMessage());
                }
            }
        });
    }


    /**
     * Both the submit and close callbacks end the screen with RESULT_OK, so the caller cannot tell
     * them apart.
     */
    private void showTipsDialog(int flag, String num, String type) {
        AwardStarDialog dialog = new AwardStarDialog(this, num, type, flag, new AwardStarDialog.OnMySubmitListener() {

            @Override
            public void onSubmit(Object obj) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onClose() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    private void showPswDialog() {
        payPassDialog = new PayPassDialog(this);
        // The dialog header shows the currency string followed by the task's award amount.
        payPassDialog.getPayViewPass().setCodeTeleText("银行卡支付" + getResources().getString(R.string.money_falg) + taskInfo.getAwardAmt() + "元");
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pass) {
                // Called when password entry is complete; the entered text is sent as verifyNo.
                recharge(pass);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                getCode();
            }
        });
        payPassDialog.show();
    }

    /**
     * 充值
     */
    private void recharge(String verifyNo) {
        TreeMap<String, String> params = new TreeMap<>();
        // The TreeMap keeps the request parameters ordered by key.
        String bindId = SharedUtils.getBindId(this);
        params.put("bindId", bindId);
        params.put("transAmount", taskInfo.getAwardAmt());
        params.put("verifyNo", verifyNo);
        params.put("remark", "");
        params.put("taskId", taskInfo.getId());
        showProgressDialog("去支付...");
        OkHttpUtil.getInstance().post(this, IP.RECHARGE, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(final Request request, final Exception e) {
                hideProgressDialog();
                // Clears the entered digits so the user can try again while the dialog stays open.
                payPassDialog.getPayViewPass().cleanAllTv();
                ToastUtils.showToast(GrowTaskDetialActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> json) {
                hideProgressDialog();
                if ("1".equals(json.getCode())) {
                    // On success the dialog is dismissed before the activity finishes and returns
                    // the amount and type.
                    payPassDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("num", taskInfo.getAwardAmt());
                    intent.putExtra("awardType", taskInfo.getAwardType());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // On a non-"1" code the dialog stays open with its input cleared, and the
                    // server message is shown.
                    payPassDialog.getPayViewPass().cleanAllTv();
                    ToastUtils.showToast(GrowTaskDetialActivity.this, json.getMessage());
                }
            }
        });
    }

    /**
     * 重新发送验证码
     */
    private void getCode() {
        TreeMap<String, String> params = new TreeMap<>();
        String bindId = SharedUtils.getBindId(this);
        params.put("bindId", bindId);
        // The request sends only the bind id; no task data is needed.
        OkHttpUtil.getInstance().get(this, IP.SEND_CODE, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(final Request request, final Exception e) {
                ToastUtils.showToast(GrowTaskDetialActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> json) {
                if ("1".equals(json.getCode())) {
                    // Replaces the dialog header with the stored phone number, then calls
                    // startTime on the password view.
                    payPassDialog.getPayViewPass().setCodeTeleText("验证码已发送至" + phone);
                    payPassDialog.getPayViewPass().startTime();
                    ToastUtils.showToast(GrowTaskDetialActivity.this, "获取验证码成功");
                } else {
                    ToastUtils.showToast(GrowTaskDetialActivity.this, json.getMessage());
                }
            }
        });
    }

    /**
     * 根据id查询任务
     */
    private void getTaskInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        // Queries the server with the intent's id as taskId.
        params.put("taskId", id);
        showProgressDialog("");
        OkHttpUtil.getInstance().get(this, IP.GET_TASK, params, new OkHttpUtil.ResultCallback<CommonBackJson<TaskInfo>>() {
            @Override
            public void onError(final Request request, final Exception e) {
                ToastUtils.showToast(GrowTaskDetialActivity.this, e.getMessage());
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<TaskInfo> json) {
                hideProgressDialog();
                if ("1".equals(json.getCode())) {
                    // The response content replaces taskInfo before initData runs, so the views
                    // reflect the server copy.
                    taskInfo = json.getContent();
                    initData();
                } else {
                    // On a non-"1" code the no-data text replaces the details scroll view.
                    tvNoData.setVisibility(View.VISIBLE);
                    slInfo.setVisibility(View.GONE);
                }
            }
        });
    }
}
