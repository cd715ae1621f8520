/*
 * Shows a paged list of exchange records for the bound id, filtered by the integral type of the
 * selected tab and by the year-month in current_date_tv, above a total star count.
 * Pull-to-refresh, a tab change and a new date each reset pageIndex to 1 and call
 * exchangeIntegralList. Its callback hands the rows to refreshAdapter, which replaces or extends
 * exchangeRecords, the list the adapter also reads. Load-more fetches the next page only while
 * fewer rows are held than the server's total, and a failed later page undoes the page step.
 * queryStaticData fills the star count, which is returned as "totalStarNum" when leaving and is
 * sent to the wish page; a result from that page reloads both the count and the list.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.ExchangRecordAdapter;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.BirthdayDialog;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.ExchangeRecord;
import com.zenvivo.bsitpiggy.model.ListInfo;
import com.zenvivo.bsitpiggy.model.StartAndTaksNum;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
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

/**
 * 宝贝奖励页面
 */
public class BabyAwardActivity extends BaseActivity {
    @BindView(R.id.star_total_tv)
    TextView star_total_tv;
    @BindView(R.id.exchange_record_rv)
    RecyclerView exchangeRecordRv;
    @BindView(R.id.refresh_exchange_record)
    SmartRefreshLayout refreshExchangeRecord;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Reads exchangeRecords directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private ExchangRecordAdapter taskAdapter;
    /**
     * One-based page number sent as "current"; page 1 means the next result replaces the list
     * instead of being appended.
     */
    private int pageIndex = 1;
    private List<ExchangeRecord> exchangeRecords = new ArrayList<>();
    /**
     * 积分类型，由选中的标签页决定：第一个标签为1，第二个标签为2
     */
    private int integralType = 1;
    //总共的积分记录
    private int total;
    @BindView(R.id.current_date_tv)
    TextView current_date_tv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Year-month pattern for the initial date label; that label's text is sent as createDate.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_award);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("宝贝奖励");
        current_date_tv.setText(df.format(new Date()));
        exchangeRecordRv.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new ExchangRecordAdapter(this, R.layout.item_exchange_record, exchangeRecords);
        exchangeRecordRv.setAdapter(taskAdapter);

        refreshExchangeRecord.setEnableLoadMore(true);//是否启用上拉加载更多
        refreshExchangeRecord.setEnableRefresh(true);//是否启用下拉刷新功能
        // Lets load-more fire even when the rows do not fill the screen, so a short first page can
        // still be followed by the next one.
        refreshExchangeRecord.setEnableLoadMoreWhenContentNotFull(true);
        refreshExchangeRecord.setFooterTriggerRate(0.1f);//底部触发刷新距离

        refreshExchangeRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With 10 rows per request and total 25, holding 20 rows moves pageIndex from 2 to
                // 3 and requests it; holding 25 undoes the step and shows the no-more toast. While
                // total is still 0 the request is never made.
                pageIndex++;
                if (exchangeRecords.size() < total){
                    exchangeIntegralList();
                }else {
                    pageIndex--;
                    refreshExchangeRecord.finishLoadMore();
                    ToastUtils.showToast(BabyAwardActivity.this,"暂无更多");
                }
            }
        });
        refreshExchangeRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                exchangeIntegralList();
            }
        });
        // Loads page 1 through the refresh listener, whether or not the tab selection below also
        // starts a load.
        refreshExchangeRecord.autoRefresh();
        initTabLayout();
        //获取统计数据
        queryStaticData();
    }

    private void initTabLayout() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 leave integralType unchanged.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        integralType = 1;
                        break;
                    case 1:
                        integralType = 2;
                        break;
                }
                showLoadingDialog();
                // Back to page 1 so refreshAdapter clears rows of the previous type instead of
                // appending to them.
                pageIndex = 1;
                exchangeIntegralList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //获取从页面传递的标签页tab是哪个被点击
        tablayout.getTabAt(getIntent().getIntExtra("tag", 0)).select();
    }

    @OnClick({R.id.current_date_tv, R.id.img_toolbar_left, R.id.add_baby_wish_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.current_date_tv:
                showTimeDialog(current_date_tv.getText().toString().trim());
                break;
            case R.id.img_toolbar_left:
                // The same result as the back key: the star label text, unparsed, under
                // "totalStarNum".
                setResult(RESULT_OK, new Intent().putExtra("totalStarNum", star_total_tv.getText().toString()));
                finish();
                break;
            //增加宝贝心愿
            case R.id.add_baby_wish_rl:
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(this, AddBabyWishActivity.class)
                        .putExtra("starNum", star_total_tv.getText().toString().trim()), 1);
                break;
        }
    }

    /**
     * 选择日期弹窗
     *
     * @param nowtime
     */
    private void showTimeDialog(String nowtime) {
        // The picked text replaces the date label, and autoRefresh then loads page 1 with it as
        // createDate.
        BirthdayDialog birthdayDialog = new BirthdayDialog(this, nowtime, 2, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String data) {
                current_date_tv.setText(data);
                refreshExchangeRecord.autoRefresh();
            }
        });
        birthdayDialog.showAtLocation((View) findViewById(R.id.parent_rl), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The back key returns the same result as the toolbar arrow and still passes the event to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK, new Intent().putExtra("totalStarNum", star_total_tv.getText().toString()));
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 兑换记录列表
     */
    private void exchangeIntegralList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", SharedUtils.getBindId(this));
        map.put("current", pageIndex + "");
        // The fixed page size of 10 is what the load-more check against total relies on.
        map.put("rowCount", "10");
        map.put("integralType", integralType + "");
        map.put("createDate", current_date_tv.getText().toString());
        String url = IP.EXCHANGE_INTEGRAL_LIST;
        OkHttpUtil.getInstance().get(this, url, map, new OkHttpUtil.ResultCallback<CommonBackJson<ListInfo<ExchangeRecord>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideLoadingDialog();
                refreshExchangeRecord.finishRefresh();
                refreshExchangeRecord.finishLoadMore();
                // On failure, rows already shown are kept, and the empty hint appears only when
                // nothing has been loaded. A failed later page is asked for again by the next load-more.
                if (pageIndex != 1) {
                    pageIndex--;
                }
                if (exchangeRecords.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(CommonBackJson<ListInfo<ExchangeRecord>> response) {
                hideLoadingDialog();
                refreshExchangeRecord.finishRefresh();
                refreshExchangeRecord.finishLoadMore();
                // Only code "1" counts as success; total is updated from every successful page.
                if ("1".equals(response.getCode())) {
                    total = response.getContent().getTotal();
                    refreshAdapter(response.getContent().getRows());
                } else {
                    ToastUtils.showToast(BabyAwardActivity.this, response.getMessage());
                    // A refused later page restores pageIndex and leaves the shown rows as they
                    // are.
                    if (pageIndex != 1) {
                        pageIndex--;
                    }
                }
            }
        });
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter(List<ExchangeRecord> taskList) {
        // Rows for page 1 replace the list and rows for later pages are appended: 10 rows on page
        // 1 then 5 on page 2 gives 15.
        if (taskList != null && taskList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            if (pageIndex == 1) {
                exchangeRecords.clear();
            }
            exchangeRecords.addAll(taskList);
            taskAdapter.notifyDataSetChanged();
        } else {
            // An empty later page only restores pageIndex and returns, leaving the list and the
            // empty hint untouched; an empty page 1 clears the list.
            if (pageIndex != 1) {
                pageIndex--;
                return;
            } else {
                exchangeRecords.clear();
                taskAdapter.notifyDataSetChanged();
            }
        }
        // The hint is hidden only when rows arrive, so it shows whenever the list ends up empty.
        if (exchangeRecords.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取页面统计的数据
     */
    private void queryStaticData() {
        // Uses the progress dialog rather than the loading dialog used by the list requests, so
        // the two requests hide their own indicators.
        showProgressDialog("");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", SharedUtils.getBindId(this));
        String url = IP.QUERY_STATIC_DATA;
        OkHttpUtil.getInstance().get(this, url, map, new OkHttpUtil.ResultCallback<CommonBackJson<StartAndTaksNum>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<StartAndTaksNum> response) {
                hideProgressDialog();
                // On an error or a refused response the label keeps its previous text.
                if (response.getCode().equals("1")) {
                    star_total_tv.setText("" + response.getContent().getTotalIntegralNum());
                }
            }
        });
    }

    /**
     * 添加宝贝心愿返回刷新总星数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The star count is requested again from the server rather than read from the returned
            // intent.
            queryStaticData();
            // This picks the tab reported by the wish page, which reloads its list. A tab that is
            // already selected is refreshed instead, as reselecting it reloads nothing.
            TabLayout.Tab tab = tablayout.getTabAt(data.getIntExtra("tag", 0));
            if (tab.isSelected()) refreshExchangeRecord.autoRefresh();
            else tab.select();
        }
    }
}
