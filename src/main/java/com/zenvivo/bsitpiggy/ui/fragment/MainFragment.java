/*
 * Shows the wallet home tab. It reads the stored bind id and its locally stored BindInfo record to
 * choose one of three panels: the open-account prompt, the setup steps, or the wallet itself. When
 * the wallet is shown, it loads the balance, the device status and a paged list of today's tasks.
 * onResume calls updateData, which calls getBalance and starts an auto refresh; the refresh
 * listener resets pageIndex and calls getTasks and updateDeviceInfo, while load-more moves to the
 * next page only while fewer tasks than the server total are held. Results from the send-money and
 * task-detail screens show a "+amount" label and start the gold coin animation, whose end callback
 * hides the label again.
 */
package com.zenvivo.bsitpiggy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BabyDeviceInfo;
import com.zenvivo.bsitpiggy.model.BalanceInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.ListInfo;
import com.zenvivo.bsitpiggy.model.TaskInfo;
import com.zenvivo.bsitpiggy.model.TaskType;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.account.OpenStepScanActivity;
import com.zenvivo.bsitpiggy.ui.account.SignProtocolActivity;
import com.zenvivo.bsitpiggy.ui.face.FaceActivity;
import com.zenvivo.bsitpiggy.ui.growplan.GrowTaskDetialActivity;
import com.zenvivo.bsitpiggy.ui.set.OpenWifiActivity;
import com.zenvivo.bsitpiggy.ui.wallet.BabyInfoActivity;
import com.zenvivo.bsitpiggy.ui.wallet.BillListActivity;
import com.zenvivo.bsitpiggy.ui.wallet.SendMoneyActivity;
import com.zenvivo.bsitpiggy.ui.wallet.WithdrawActivity;
import com.zenvivo.bsitpiggy.utils.DateUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.zenvivo.bsitpiggy.view.GoldCoinView;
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

/**
 * Implements GoldCoinView.OnAnimationListener so goldview can report the end of its coin animation
 * back here through onEnd.
 */
public class MainFragment extends Fragment implements GoldCoinView.OnAnimationListener {

    private static final String TAG = "MainFragment";
    @BindView(R.id.tv_wallet_days)
    TextView tvWalletDays;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.img_wallet_photo)
    ImageView imgWalletPhoto;
    @BindView(R.id.refresh_bind_wallet)
    SmartRefreshLayout refreshBindWallet;
    @BindView(R.id.cl_wallet)
    ConstraintLayout clWallet;
    @BindView(R.id.btn_open_account)
    Button btnOpenAccount;
    @BindView(R.id.ll_open_step)
    LinearLayout llOpenStep;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_wallet_no_data)
    TextView tvWalletNoData;
    @BindView(R.id.goldview)
    GoldCoinView goldview;
    @BindView(R.id.add_money_num_tv)
    TextView add_money_num_tv;
    @BindView(R.id.tv_wifi_status)
    TextView tv_wifi_status;
    @BindView(R.id.set_net_bt)
    Button set_net_bt;
    /**
     * Formats today's date as yyyy-MM-dd; the same pattern feeds both the bind-duration text and
     * the searchDate task filter, so both follow the device's local calendar day.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Cached in initData and updateData; updateDeviceInfo sends this cached value, whereas
     * getBalance and getTasks read the bind id from SharedUtils again on each call.
     */
    String bindId;
    TaskAdapter adapter;
    /**
     * The same list instance is handed to TaskAdapter and is never reassigned after initData, so
     * every change is made in place and followed by notifyDataSetChanged.
     */
    List<TaskInfo> taskInfos;
    ArrayList<TaskType> taskTypeList;
    @BindView(R.id.btn_bind_device)
    Button btn_bind_device;
    BindInfo bindInfo;
    Context context;
    /**
     * One-based page number sent as "current"; it is moved back by one whenever a load-more adds
     * nothing.
     */
    private int pageIndex = 1;
    /**
     * Total row count from the last successful task response; it starts at 0, so a load-more
     * before any response only finishes the footer.
     */
    private int total;
    /**
     * Used only to delay the coin animation by 300 ms after an amount result arrives.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_* attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_main, null);
        // Binding must come first, because initData already writes to tvBalance and goldview.
        ButterKnife.bind(this, view);
        // initData has to run before initView, because initRV hands context and taskInfos to the
        // adapter, and both are set in initData.
        initData();
        initView();
        return view;
    }

    private void initView() {
        initRV();
        initFresh();
    }

    private void initData() {
        context = getContext();
        taskInfos = new ArrayList<>();
        taskTypeList = new ArrayList<>();
        bindId = SharedUtils.getBindId(context);
        // Shows a zero balance with the currency prefix until getBalance answers.
        tvBalance.setText(getResources().getString(R.string.money_falg) + "0.00");
        goldview.setOnAnimationListener(this);
        // Any notification message the application delivers triggers a device status refresh for
        // the current bindId.
        BaseApplication.getmAppContext().setOnNotificationMessage(new BaseApplication.OnNotificationMessage() {
            @Override
            public void onMessage(String s) {
                updateDeviceInfo();
            }
        });
    }

    private void initRV() {
        adapter = new TaskAdapter(context, R.layout.item_task, taskInfos);
        adapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    // The position indexes taskInfos directly, since the adapter is backed by that
                    // list; request code 500 lets onActivityResult handle the detail screen's
                    // result the same way as send-money.
                    case R.id.item_ll:
                        Intent intent = new Intent(context, GrowTaskDetialActivity.class);
                        intent.putExtra("taskInfo", taskInfos.get(position));
                        startActivityForResult(intent, 500);
                        break;
                }
            }
        });
        rvWallet.setLayoutManager(new LinearLayoutManager(context));
        rvWallet.setAdapter(adapter);

    }

    private void refreshDeviceInfoView() {
        // The day count comes from DateUtils.totalDuration, taking the device bind time and
        // today's date formatted by df.
        tvWalletDays.setText("存钱罐已经陪伴宝贝" + DateUtils.totalDuration(bindInfo.getDeviceBindTime(), df.format(new Date())) + "天了~");

        if (bindInfo != null)
            Glide.with(context)
                    .load(bindInfo.getIconUrl())
                    .error(R.mipmap.ic_wallet_default_photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imgWalletPhoto);
    }

    /**
     * Re-reads the bind id on each onResume, so returning from the opening, signing, device or
     * wifi screens re-evaluates which panel is visible; each branch sets the visibility of llOpen,
     * llOpenStep and clWallet together.
     */
    private void updateData() {
        bindId = SharedUtils.getBindId(context);
        if (TextUtils.isEmpty(bindId)) {//状态：未申请
            llOpen.setVisibility(View.VISIBLE);
            llOpenStep.setVisibility(View.GONE);
            clWallet.setVisibility(View.GONE);
            return;
        } else {
            // GreenDao's unique() returns the single matching record or null, so a bind id with no
            // stored record falls into the next branch.
            bindInfo = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.BindId.eq(bindId)).unique();
            // A missing record is handled the same way as an accountStatus of "0": only the
            // open-account prompt is shown.
            if (bindInfo == null || "0".equals(bindInfo.getAccountStatus())) {
                llOpen.setVisibility(View.VISIBLE);
                llOpenStep.setVisibility(View.GONE);
                clWallet.setVisibility(View.GONE);
                return;
            } else if ("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {//未签约
                llOpen.setVisibility(View.GONE);
                clWallet.setVisibility(View.GONE);
                llOpenStep.setVisibility(View.VISIBLE);
                btnOpenAccount.setText("去签约");
                btn_bind_device.setVisibility(View.GONE);
            } else {//没有存钱罐信息
                // With no deviceId, the account step is shown as done (disabled and greyed) and
                // only the add-device button stays active.
                if (TextUtils.isEmpty(bindInfo.getDeviceId())) {
                    llOpen.setVisibility(View.GONE);
                    llOpenStep.setVisibility(View.VISIBLE);
                    btn_bind_device.setVisibility(View.VISIBLE);
                    clWallet.setVisibility(View.GONE);
                    btnOpenAccount.setEnabled(false);
                    btnOpenAccount.setText("已开通");
                    btnOpenAccount.setBackgroundResource(R.drawable.e1e1e1_bg);
                } else {//有存钱罐信息
                    btnOpenAccount.setEnabled(false);
                    btnOpenAccount.setText("已开通");
                    btnOpenAccount.setBackgroundResource(R.drawable.e1e1e1_bg);
                    btn_bind_device.setEnabled(false);
                    btn_bind_device.setText("已添加");
                    btn_bind_device.setBackgroundResource(R.drawable.e1e1e1_bg);
                    //wifi设置
                    if (!BaseApplication.getmAppContext().isNet()) {//无网络
                        set_net_bt.setVisibility(View.VISIBLE);
                        set_net_bt.setEnabled(true);
                        llOpen.setVisibility(View.GONE);
                        llOpenStep.setVisibility(View.VISIBLE);
                        clWallet.setVisibility(View.GONE);
                        return;
                    } else {
                        llOpen.setVisibility(View.GONE);
                        llOpenStep.setVisibility(View.GONE);
                        clWallet.setVisibility(View.VISIBLE);
                    }
                    //每次进来更新余额信息、刷新头像与任务列表
                    refreshDeviceInfoView();
                    getBalance();
                    refreshBindWallet.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }

    @Override
    public void onDestroy() {
        // Once this tab is gone, later messages no longer call it.
        BaseApplication.getmAppContext().setOnNotificationMessage(null);
        super.onDestroy();
    }

    private void initFresh() {
        refreshBindWallet.setEnableLoadMore(true);
        refreshBindWallet.setEnableRefresh(true);
        // Lets load-more fire even when fewer rows than a screenful are shown, and a footer
        // trigger rate of 0.1 starts it after a short pull.
        refreshBindWallet.setEnableLoadMoreWhenContentNotFull(true);
        refreshBindWallet.setFooterTriggerRate(0.1f);
        refreshBindWallet.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before checking. For example, with total 23 and 20 rows
                // held, pageIndex goes from 2 to 3 and page 3 is fetched; with 23 rows held, it
                // goes back to 2 and the footer is closed.
                pageIndex++;
                if (taskInfos.size() < total) {
                    getTasks();
                } else {
                    pageIndex--;
                    refreshBindWallet.finishLoadMore();
                }
            }
        });
        refreshBindWallet.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes refreshAdapter clear the list before adding the new
                // rows.
                pageIndex = 1;
                getTasks();
                updateDeviceInfo();
            }
        });
    }

    @OnClick({R.id.tv_wallet_bill, R.id.ll_wallet_withdraw, R.id.ll_send_money, R.id.img_wallet_photo, R.id.btn_first_open, R.id.btn_open_account, R.id.btn_bind_device, R.id.set_net_bt})
    public void onViewClicked(View view) {
        Intent intent;
        // btn_first_open and btn_open_account share one branch. Request code 100 marks the
        // send-money result for onActivityResult.
        switch (view.getId()) {
            //账单
            case R.id.tv_wallet_bill:
                intent = new Intent(context, BillListActivity.class);
                startActivity(intent);
                break;
            //提现
            case R.id.ll_wallet_withdraw:
                intent = new Intent(context, WithdrawActivity.class);
                startActivity(intent);
                break;
            //送钱给宝宝
            case R.id.ll_send_money:
                intent = new Intent(context, SendMoneyActivity.class);
                startActivityForResult(intent, 100);
                break;
            //宝宝信息页面
            case R.id.img_wallet_photo:
                intent = new Intent(context, BabyInfoActivity.class);
                startActivity(intent);
                break;
            //开通钱包账户
            case R.id.btn_first_open:
            case R.id.btn_open_account:
                // Mirrors the signing condition in updateData and passes the stored mobile phone
                // along; every other state goes to face verification.
                if (bindInfo != null && "1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {
                    intent = new Intent(context, SignProtocolActivity.class);
                    intent.putExtra("mobilePhone", bindInfo.getMobilePhone());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, FaceActivity.class));
                }
                break;
            //开通钱包添加设备
            case R.id.btn_bind_device:
                startActivity(new Intent(context, OpenStepScanActivity.class));
                break;
            //开通wifi
            case R.id.set_net_bt:
                startActivity(new Intent(context, OpenWifiActivity.class));
                break;
        }
    }

    /**
     * 获取钱包余额
     */
    private void getBalance() {
        TreeMap<String, String> params = new TreeMap<>();
        // Bind id is read fresh from SharedUtils, not taken from the cached field.
        params.put("bindId", SharedUtils.getBindId(context));
        OkHttpUtil.getInstance().get(context, IP.GET_BALANCE, params, new OkHttpUtil.ResultCallback<CommonBackJson<BalanceInfo>>() {
            @Override
            public void onResponse(CommonBackJson<BalanceInfo> response) {
                // The getActivity check skips the update when the fragment is no longer attached
                // at the time the response arrives.
                if (response.getCode().equals("1") && getActivity() != null)
                    tvBalance.setText(getActivity().getResources().getString(R.string.money_falg) + response.getContent().getEacAmt());
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * Merges one page into taskInfos. For example, page 1 with 10 rows replaces the list, page 3
     * with no rows moves pageIndex back to 2, and page 1 with no rows empties the list.
     */
    private void refreshAdapter(List<TaskInfo> content) {
        if (content != null && content.size() > 0) {
            tvWalletNoData.setVisibility(View.GONE);
            if (pageIndex == 1) {
                taskInfos.clear();
            }
            taskInfos.addAll(content);
            adapter.notifyDataSetChanged();
        } else {
            if (pageIndex != 1) {
                pageIndex--;
            } else {
                taskInfos.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The no-data text is shown whenever the list ends up empty, whichever branch ran.
        if (taskInfos.size() == 0) {
            tvWalletNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新成长计划
     */
    private void getTasks() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bindId", SharedUtils.getBindId(context));
        params.put("current", pageIndex + "");
        // Pages are 10 rows long; the remaining filters are sent as fixed strings.
        params.put("rowCount", "10");
        params.put("awardType", "1");
        params.put("status", "0,1,2");
        params.put("searchDate", df.format(new Date())); //只获取当前日期的任务
        OkHttpUtil.getInstance().get(context, IP.TASK_LIST, params, new OkHttpUtil.ResultCallback<CommonBackJson<ListInfo<TaskInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both finish calls run because either a refresh or a load-more may have started
                // this request.
                refreshBindWallet.finishRefresh();
                refreshBindWallet.finishLoadMore();
                ToastUtils.showToast(context, e.getMessage());
                if (taskInfos.size() == 0) {
                    tvWalletNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(CommonBackJson<ListInfo<TaskInfo>> response) {
                refreshBindWallet.finishRefresh();
                refreshBindWallet.finishLoadMore();
                if ("1".equals(response.getCode())) {
                    // total is updated before the rows are merged, so the next load-more compares
                    // against the latest count.
                    total = response.getContent().getTotal();
                    refreshAdapter(response.getContent().getRows());
                } else {
                    ToastUtils.showToast(context, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data from send-money (100) or task detail (500) shows the
        // amount.
        if (resultCode == Activity.RESULT_OK && (requestCode == 100 || requestCode == 500)) {
            if (data != null) {
                if (add_money_num_tv.getVisibility() == View.INVISIBLE) {
                    add_money_num_tv.setVisibility(View.VISIBLE);
                }
                String num = data.getStringExtra("num");
                // The "num" extra is parsed as a double and shown with two decimals; for example,
                // "5" becomes "5.00" between the currency prefix and the final "元".
                add_money_num_tv.setText("+" + getResources().getString(R.string.money_falg) + String.format("%.2f", Double.valueOf(num)) + "元");
                String string = add_money_num_tv.getText().toString().trim();
                // The span starts at the index of "元" and runs to the end, so only that final
                // character is drawn at 40 px.
                setTextSize(string, 40, string.indexOf("元"), string.length());
                // The coin view is made visible, initialised with the activity and started 300 ms
                // after the label appears.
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
    public void onEnd() {
        if (add_money_num_tv.getVisibility() == View.VISIBLE) {
            add_money_num_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the label's text with a copy whose given range uses an absolute pixel size;
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the span.
     */
    public void setTextSize(String string, int textSize, int start, int end) {
        SpannableString spannableString = new SpannableString(string);
        //设置字体大小，单位px
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize);
        spannableString.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        add_money_num_tv.setText(spannableString);
    }

    /**
     * 刷新设备信息
     */
    private void updateDeviceInfo() {
        // Shows the wifi status label when the returned device record exists and its deviceStatus
        // is not "1", and hides it otherwise. A non-"1" response code or an error leaves the label
        // as it was.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bindId", bindId);
        OkHttpUtil.getInstance().get(getActivity(), IP.DEVICE_INFO, params, new OkHttpUtil.ResultCallback<CommonBackJson<BabyDeviceInfo>>() {
            @Override
            public void onResponse(CommonBackJson<BabyDeviceInfo> response) {
                if (response.getCode().equals("1")) {
                    BindInfo deviceInfo = response.getContent().getDeviceInfo();
                    if (deviceInfo != null && !"1".equals(deviceInfo.getDeviceStatus())) {
                        tv_wifi_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_wifi_status.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }
}
