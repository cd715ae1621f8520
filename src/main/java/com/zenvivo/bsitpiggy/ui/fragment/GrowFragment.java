/*
 * Shows a child's growth-plan screen: depending on the locally stored binding record, it shows an
 * account-opening panel, a next-step panel (sign, add a device or turn on networking), or the main
 * task view. onResume calls updateData each time, so the panel is re-chosen after returning from
 * any of those steps. When the main view is shown, it loads weekly counters and starts a
 * pull-to-refresh, which calls getTasks. getTasks fetches one page of tasks for the selected
 * status tab and month, and refreshAdapter merges it into the shared taskInfos list. pageIndex,
 * planStatus and total are shared state between the tab listener, the refresh listeners and the
 * network callbacks.
 */
package com.zenvivo.bsitpiggy.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.TaskAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseApplication;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.BirthdayDialog;
import com.zenvivo.bsitpiggy.dialog.LoadingDialog;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.ListInfo;
import com.zenvivo.bsitpiggy.model.StartAndTaksNum;
import com.zenvivo.bsitpiggy.model.TaskInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.account.OpenStepScanActivity;
import com.zenvivo.bsitpiggy.ui.account.SignProtocolActivity;
import com.zenvivo.bsitpiggy.ui.face.FaceActivity;
import com.zenvivo.bsitpiggy.ui.growplan.BabyAwardActivity;
import com.zenvivo.bsitpiggy.ui.growplan.CreateGrowTaskActivity;
import com.zenvivo.bsitpiggy.ui.growplan.GrowTaskDetialActivity;
import com.zenvivo.bsitpiggy.ui.set.OpenWifiActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.zenvivo.bsitpiggy.view.GoldCoinView;
import com.zenvivo.bsitpiggy.view.StarView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class GrowFragment extends Fragment implements StarView.OnAnimationListener, TabLayout.OnTabSelectedListener{

    @BindView(R.id.current_date_tv)
    TextView current_date_tv;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.goldview)
    GoldCoinView goldview;
    @BindView(R.id.starview)
    StarView starview;
    @BindView(R.id.finish_task_num_tv)
    TextView finish_task_num_tv;
    @BindView(R.id.new_task_num_tv)
    TextView new_task_num_tv;
    @BindView(R.id.star_num_tv)
    TextView star_num_tv;
    @BindView(R.id.plan_status_rv)
    RecyclerView planStatusRv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.btn_open_account)
    Button btnOpenAccount;
    @BindView(R.id.refresh_grow_plan)
    SmartRefreshLayout refreshGrowPlan;
    @BindView(R.id.cl_grow)
    ConstraintLayout clGrow;
    @BindView(R.id.plan_tips_tv)
    TextView plan_tips_tv;
    /**
     * Formats the month shown in current_date_tv as a four-digit year and two-digit month; that
     * same text becomes the searchDate sent with every task query.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_open_step)
    LinearLayout llOpenStep;
    @BindView(R.id.set_net_bt)
    Button set_net_bt;
    @BindView(R.id.add_money_num_tv)
    TextView add_money_num_tv;
    @BindView(R.id.btn_bind_device)
    Button btn_bind_device;
    /**
     * One-based page number of the last page requested; load-more raises it before fetching, and
     * failed or empty later pages lower it again so the same page can be retried.
     */
    private int pageIndex = 1;

    private TaskAdapter taskAdapter;
    /**
     * Handed to the adapter in initRv; refreshAdapter clears and appends to this list and then
     * calls notifyDataSetChanged.
     */
    private List<TaskInfo> taskInfos = new ArrayList<>();
    private ProgressDialog pd;
    private int planStatus = 1;//0-未开始 1-进行中 2-已完成 3-已失效
    private LoadingDialog loadingDialog;
    /**
     * Server-reported count of all tasks matching the current query, compared with
     * taskInfos.size() to decide whether another page exists.
     */
    private int total;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Context context;
    private Handler handler = new Handler();
    /**
     * Tab labels in the order of planStatus values 0 to 3, so a tab's position equals the status
     * it queries.
     */
    private String[] arrys = {"未开始","进行中","已完成","已失效"};
    /**
     * Static, so the font asset is loaded once and then reused by every instance of this fragment.
     */
    private static Typeface fontCache;
    BindInfo bindInfo;
    String bindId;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grow,null);
        ButterKnife.bind(this,view);
        // initData must run before initView, because it sets context, which initRv uses for the
        // layout manager and the adapter.
        initData();
        initView();
        return view;
    }

    /**
     * Also recreates taskInfos before initRv gives it to the adapter, so the adapter is built with
     * the list that later pages are added to.
     */
    private void initData() {
        context = getContext();
        bindId = SharedUtils.getBindId(context);
        taskInfos = new ArrayList<>();
        starview.setOnAnimationListener(this);
        current_date_tv.setText(df.format(new Date()));
        // Stores the displayed month in shared preferences, because getTasks reads searchDate from
        // there rather than from the view.
        SharedUtils.setCurrentDate(context,current_date_tv.getText().toString().trim());
        plan_tips_tv.setTypeface(getFrontType(context));
    }




    private void initView() {

        initRv();
        initFresh();
        initTablayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }

    /**
     * Picks one of three panels from the binding record. If there is no bindId, no record, or
     * account status "0", it shows the opening panel. If the status is "1" and innerFlag is "0",
     * it shows the step panel with a sign button. Otherwise, a missing deviceId shows the
     * add-device button, and a device while offline shows the network button. Only the online case
     * shows clGrow and loads data.
     */
    private void updateData() {

        bindId = SharedUtils.getBindId(context);
        if(TextUtils.isEmpty(bindId)){
            llOpen.setVisibility(View.VISIBLE);
            llOpenStep.setVisibility(View.GONE);
            clGrow.setVisibility(View.GONE);
        }else{
            bindInfo = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder()
                    .where(BindInfoDao.Properties.BindId.eq(bindId)).unique();
            // A missing local record is treated the same as an unopened account, so later branches
            // can read bindInfo without a null check.
            if(bindInfo == null || "0".equals(bindInfo.getAccountStatus())){
                llOpen.setVisibility(View.VISIBLE);
                llOpenStep.setVisibility(View.GONE);
                clGrow.setVisibility(View.GONE);
            }else if("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())){
                llOpen.setVisibility(View.GONE);
                clGrow.setVisibility(View.GONE);
                llOpenStep.setVisibility(View.VISIBLE);
                btnOpenAccount.setText("去签约");
                btn_bind_device.setVisibility(View.GONE);
            }else{
                //已开户
                if(TextUtils.isEmpty(bindInfo.getDeviceId())){
                    llOpen.setVisibility(View.GONE);
                    llOpenStep.setVisibility(View.VISIBLE);
                    btn_bind_device.setVisibility(View.VISIBLE);
                    btnOpenAccount.setEnabled(false);
                    btnOpenAccount.setText("已开通");
                    btnOpenAccount.setBackgroundResource(R.drawable.e1e1e1_bg);
                    //未添加培养仔
                    clGrow.setVisibility(View.GONE);
                }else{
                    // Account opened and device added: both step buttons are greyed and disabled
                    // before the network check, so they stay in that state even when the step
                    // panel is shown for networking.
                    btnOpenAccount.setEnabled(false);
                    btnOpenAccount.setText("已开通");
                    btnOpenAccount.setBackgroundResource(R.drawable.e1e1e1_bg);
                    btn_bind_device.setEnabled(false);
                    btn_bind_device.setText("已添加");
                    btn_bind_device.setBackgroundResource(R.drawable.e1e1e1_bg);
                    //已开户
                    //判断是否联网，未联网显示开启联网
                    if(!BaseApplication.getmAppContext().isNet()){
                        // Returns early, so no counters or tasks are requested while offline.
                        set_net_bt.setVisibility(View.VISIBLE);
                        set_net_bt.setEnabled(true);
                        llOpen.setVisibility(View.GONE);
                        llOpenStep.setVisibility(View.VISIBLE);
                        clGrow.setVisibility(View.GONE);
                        return;
                    }

                    llOpen.setVisibility(View.GONE);
                    llOpenStep.setVisibility(View.GONE);
                    clGrow.setVisibility(View.VISIBLE);
                    // Loads the avatar as a circle, falling back to a bundled image. It then
                    // requests the weekly counters, and autoRefresh triggers onRefresh, which
                    // resets to page 1 and fetches tasks.
                    if(bindInfo != null){
                        //加载头像
                        Glide.with(context).load(bindInfo.getIconUrl()).error(R.mipmap.grow_plan_header_image)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(imgHead);
                    }
                    //加载今日等数据
                    queryStaticData();

                    //加载完毕，开始调用
                    refreshGrowPlan.autoRefresh();
                }
            }

        }
    }


    private void initTablayout() {
        for (int i = 0; i < arrys.length; i++) {
            // Only the second tab is added as selected, matching the default planStatus of 1. The
            // listener is attached after the loop, so this initial selection fires no
            // onTabSelected and no duplicate request.
            tablayout.addTab(tablayout.newTab().setText(arrys[i]),i==1);
        }
        tablayout.addOnTabSelectedListener(this);
    }

    private void initRv() {
        planStatusRv.setLayoutManager(new LinearLayoutManager(context));
        taskAdapter = new TaskAdapter(context,R.layout.item_task,taskInfos);
        planStatusRv.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()){
                    case R.id.item_ll://任务点击
                        Intent intent = new Intent(context, GrowTaskDetialActivity.class);
                        // Opens the task detail with request code 200; onActivityResult plays an
                        // award animation when that screen returns RESULT_OK.
                        intent.putExtra("taskInfo",taskInfos.get(position));
                        startActivityForResult(intent,200);
                        break;
                }
            }
        });
    }

    private void initFresh() {

        refreshGrowPlan.setEnableLoadMore(true);
        refreshGrowPlan.setEnableRefresh(true);
        // Lets load-more trigger even when fewer rows than fill the screen are shown, and a footer
        // trigger rate of 0.1 starts it after a short drag.
        refreshGrowPlan.setEnableLoadMoreWhenContentNotFull(true);
        refreshGrowPlan.setFooterTriggerRate(0.1f);

        refreshGrowPlan.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example with total 25 and rows of 10: after pages 1 and 2 the list holds 20,
                // which is less than 25, so page 3 is fetched. On the next pull the list holds 25,
                // which is not less than 25, so pageIndex drops back to 3 and loading stops.
                pageIndex++;
                if(taskInfos.size() < total){
                    getTasks();
                }else{
                    pageIndex--;
                    refreshGrowPlan.finishLoadMore();
                }

            }
        });
        refreshGrowPlan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, so refreshAdapter replaces the list
                // instead of appending.
                pageIndex = 1;
                getTasks();
            }
        });

    }
    private static Typeface getFrontType(Context context) {
        if (null == fontCache) {
            try {
                fontCache = Typeface.createFromAsset(context.getAssets(),
                        "fonts/HappyZcool-2016.ttf");
            } catch (Exception e) {
                // The cache stays null on failure, so the next call tries the asset again; this
                // call returns null.
                return null;
            }
        }
        return fontCache;
    }

    @OnClick({R.id.btn_bind_device,R.id.btn_first_open,R.id.btn_open_account,R.id.create_task_ib,R.id.current_date_tv,R.id.go_exchange,R.id.set_net_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_account:
            case R.id.btn_first_open:
                // Both open buttons lead to signing only when the account is opened but not
                // signed, the same state that updateData labels with the sign text. Every other
                // state, including a null bindInfo, goes to face capture.
                if(bindInfo != null && "1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())){
                    //可签约
                    Intent intent = new Intent(context, SignProtocolActivity.class);
                    intent.putExtra("mobilePhone",bindInfo.getMobilePhone());
                    startActivity(intent);
                }else{
                    startActivity(new Intent(context, FaceActivity.class));
                }

                break;
            case R.id.btn_bind_device://去添加培养仔
                Intent intent = new Intent(context, OpenStepScanActivity.class);
                startActivity(intent);
                break;
            case R.id.create_task_ib:
                // Request code 400 shares the award handling with the task-detail code 200 in
                // onActivityResult.
                startActivityForResult(new Intent(context,CreateGrowTaskActivity.class),400);
                break;
            case R.id.current_date_tv:
                showTimeDialog(current_date_tv.getText().toString().trim());

                break;
            case R.id.go_exchange:
                startActivity(new Intent(context, BabyAwardActivity.class));
                break;
            case R.id.set_net_bt:
                startActivity(new Intent(context, OpenWifiActivity.class));
                break;
        }
    }

    private void showTimeDialog(String dateStr) {
        BirthdayDialog birthdayDialog = new BirthdayDialog(context, dateStr, 2,
                new BasePopupWindow.onSubmitListener<String>() {
                    @Override
                    public void onSubmit(String birthday) {
                        current_date_tv.setText(birthday);
                        // The new month is saved before autoRefresh, because getTasks takes
                        // searchDate from shared preferences; reversing the order would query the
                        // old month.
                        SharedUtils.setCurrentDate(context,current_date_tv.getText().toString().trim());
                        refreshGrowPlan.autoRefresh();
                    }
                });
        birthdayDialog.showAtLocation(clGrow, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 获取今日任务数等数据
     */
    private void queryStaticData() {
        // Counters are only filled in when the code is "1"; on error or any other code, the
        // previous values stay on screen.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("bindId",SharedUtils.getBindId(context));
        OkHttpUtil.getInstance().get(context, IP.QUERY_STATIC_DATA, param,
                new OkHttpUtil.ResultCallback<CommonBackJson<StartAndTaksNum>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CommonBackJson<StartAndTaksNum> response) {
                if(response.getCode().equals("1")){//成功
                    finish_task_num_tv.setText(""+response.getContent().getFinishedTaskForWeek());
                    new_task_num_tv.setText(""+response.getContent().getNewTaskForWeek());
                    star_num_tv.setText(""+response.getContent().getTotalIntegralNum());
                }
            }
        });
    }

    /**
     * Does nothing without a bindId, so no callback runs in that case and neither the loading
     * dialog nor a refresh in progress is closed by it.
     */
    private void getTasks(){
        String bindId = SharedUtils.getBindId(context);
        if(TextUtils.isEmpty(bindId)){
            return;
        }
        TreeMap<String, String> param = new TreeMap<>();
        param.put("bindId",bindId);
        param.put("current",""+pageIndex);
        // Page size is fixed at 10, and current is the one-based pageIndex.
        param.put("rowCount","10");
        param.put("status",""+planStatus);
        param.put("searchDate",SharedUtils.getCurrentDate(context));
        OkHttpUtil.getInstance().get(context, IP.TASK_LIST,
                param,
                new OkHttpUtil.ResultCallback<CommonBackJson<ListInfo<TaskInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Every callback closes the dialog and ends both refresh and load-more, because
                // this method serves the tab switch, the pull-down and the pull-up alike.
                hideLoadingDialog();
                refreshGrowPlan.finishRefresh();
                refreshGrowPlan.finishLoadMore();
                ToastUtils.showToast(context,e.getMessage());
                // A failed page beyond the first is asked for again by the next load-more.
                if(pageIndex != 1){
                    pageIndex --;
                }
                if(taskInfos.size() == 0){
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(CommonBackJson<ListInfo<TaskInfo>> response) {
                hideLoadingDialog();
                refreshGrowPlan.finishRefresh();
                refreshGrowPlan.finishLoadMore();
                // On success, total is updated before merging, so the next load-more compares
                // against the latest count.
                if("1".equals(response.getCode())){
                    total = response.getContent().getTotal();
                    List<TaskInfo> hbInfos = response.getContent().getRows();
                    refreshAdapter(hbInfos);
                }else{
                    ToastUtils.showToast(context, response.getMessage());
                    // A rejected later page undoes the load-more increment, so the next pull asks
                    // for the same page again.
                    if(pageIndex != 1){
                        pageIndex --;
                    }
                }
            }
        });
    }

    /**
     * For non-empty rows, page 1 replaces the list and later pages append to it. For an empty
     * result, a later page only undoes its increment and returns, leaving the list as it was,
     * while page 1 clears the list.
     */
    private void refreshAdapter(List<TaskInfo> hbInfos) {
        if(hbInfos != null && hbInfos.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            if (pageIndex == 1) {
                taskInfos.clear();
            }
            this.taskInfos.addAll(hbInfos);
            taskAdapter.notifyDataSetChanged();
        }else{
            // Example: a pull-up moves pageIndex from 2 to 3, the server returns no rows, and
            // pageIndex goes back to 2 with the list unchanged.
            if(pageIndex != 1){
                pageIndex --;
                return;
            }
            taskInfos.clear();
            taskAdapter.notifyDataSetChanged();
        }
        // Shows the empty-state text whenever the list ends up empty, whether from an empty first
        // page or no rows at all.
        if(taskInfos.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the task-detail (200) and create-task (400) screens can trigger an award animation,
        // and only with RESULT_OK.
        if(resultCode == Activity.RESULT_OK && (requestCode == 200 || requestCode == 400)){
            //接受成功返回的数据，设置动画
            if(data != null && "2".equals(data.getStringExtra("awardType"))){
                //星星
                if(add_money_num_tv.getVisibility() == View.GONE){
                    // The "+num" label is set only if it is hidden, so a second award arriving
                    // before the star animation ends keeps the first text; onStarAniEnd hides it
                    // again.
                    add_money_num_tv.setVisibility(View.VISIBLE);
                    add_money_num_tv.setText("+"+data.getStringExtra("num")+"枚");
                }
                // The 300 ms delay lets the fragment finish resuming before the animation view is
                // initialized with the activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        starview.setVisibility(View.VISIBLE);
                        starview.initView(getActivity());
                        starview.startAnim();
                    }
                },300);
            }
            // Award type "1" plays the gold-coin animation; it has no count label.
            if(data != null && "1".equals(data.getStringExtra("awardType"))){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goldview.setVisibility(View.VISIBLE);
                        goldview.initView(getActivity());
                        goldview.startAnim();
                    }
                },300);

            }
        }
    }

    @Override
    public void onStarAniEnd() {
        // Called by StarView when its animation finishes, to hide the label shown for award type
        // "2".
        if(add_money_num_tv.getVisibility() == View.VISIBLE){
            add_money_num_tv.setVisibility(View.GONE);
        }
    }

    /** 设置字体大小
     * @param textView
     * @param size    设置的字号的大小
     * @param start   起始位置
     * @param end     结束位置
     */
    public void setTextSize(TextView textView, int size, int start, int end) {
        Spannable ss = (Spannable) textView.getText(); //这里获取已经对String做了修改的SpannerString
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size);
        ss.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab switch, including to the current status, resets to page 1 and shows the
        // loading dialog before fetching, so the result replaces the list.
        switch (tab.getPosition()) {
            case 0://未开始
                //查询未开始
                planStatus = 0;
                break;
            case 1://进行中
                //查询进行中
                planStatus = 1;
                break;
            case 2://已完成
                planStatus = 2;
                break;
            case 3://已失效
                planStatus = 3;
                break;
        }
        pageIndex = 1;
        showLoadingDialog();
        getTasks();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void showLoadingDialog() {
        // The dialog is created on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Also called from callbacks of refreshes that never showed the dialog, so it checks for
        // null and for isShowing. Exceptions from dismiss are caught and printed instead of being
        // thrown.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
