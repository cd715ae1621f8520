/*
 * Shows one month of bill records for the bound account, with deposit and withdraw totals, and
 * lets the user change the month and the record type. onCreate runs initData, which fills the
 * month text, the zero totals, bindId and the empty list, and then initView, which attaches the
 * adapter and the pull-to-refresh whose refresh handler calls getBills. getBills reads the month
 * from tvBillTime's text and the filter from the type field, and the picker dialogs change both
 * before they reload. Every result goes through refreshAdapter, which rewrites billInfos in place.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.BillAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BasePopupWindow;
import com.zenvivo.bsitpiggy.dialog.BillTypeDialog;
import com.zenvivo.bsitpiggy.dialog.BirthdayDialog;
import com.zenvivo.bsitpiggy.model.BillInfo;
import com.zenvivo.bsitpiggy.model.BillListInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

public class BillListActivity extends BaseActivity {

    @BindView(R.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_bill_deposit)
    TextView tvBillDeposit;
    @BindView(R.id.tv_bill_withdraw)
    TextView tvBillWithdraw;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    @BindView(R.id.refresh_bill)
    SmartRefreshLayout refreshBill;

    /**
     * The text this pattern gives is later read back from tvBillTime and sent as monthDate, so the
     * displayed text doubles as the query month.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
    /**
     * The empty value is what the first choice in the type dialog sets, and it is sent as is with
     * each request.
     */
    String type = "";
    /**
     * Read once in initData, then sent unchanged in every bill request.
     */
    String bindId;
    /**
     * The same list object is passed to the adapter and indexed by the item click handler, so it
     * is only cleared and refilled, never reassigned.
     */
    List<BillInfo> billInfos;
    BillAdapter adapter;
    /**
     * Built on first use in showBillDialog and reused afterwards.
     */
    BillTypeDialog billTypeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);

        // initData must run first, because initView hands billInfos to the adapter and triggers a
        // load that needs bindId.
        initData();
        initView();
    }

    private void initData() {
        tvBillTime.setText(df.format(new Date()));
        // The totals show money_falg plus zero until a successful response replaces them.
        tvBillDeposit.setText(getResources().getString(R.string.money_falg)+ "0.00");
        tvBillWithdraw.setText(getResources().getString(R.string.money_falg)+"0.00");

        bindId = SharedUtils.getBindId(this);
        billInfos = new ArrayList<>();
    }

    private void initView() {
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillAdapter(this, R.layout.item_bill, billInfos);
        rvBill.setAdapter(adapter);
        adapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_bill:
                        // The position indexes billInfos, the list the adapter was built with, so
                        // a tapped row opens BillInfoActivity with that row's record.
                        startActivity(new Intent(BillListActivity.this, BillInfoActivity.class).putExtra("info", billInfos.get(position)));
                        break;
                }
            }
        });

        // Only pull-down refresh is enabled with no paging, so one response carries the whole
        // month.
        refreshBill.setEnableLoadMore(false);
        refreshBill.setEnableRefresh(true);
        refreshBill.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBills();
            }
        });
        // Starts the first load through the refresh listener above, which calls getBills.
        refreshBill.autoRefresh();
    }

    private void getBills(){
        // The TreeMap keeps the parameters sorted by key: bindId, monthDate, type.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("bindId", bindId);
        param.put("monthDate", tvBillTime.getText().toString());
        param.put("type", type);

        OkHttpUtil.getInstance().get(this, IP.MONTH_BILL, param, new OkHttpUtil.ResultCallback<CommonBackJson<BillListInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Every outcome stops the refresh spinner first, and on error the list is emptied
                // so the no-data text shows beside the toast.
                refreshBill.finishRefresh();
                refreshAdapter(null);
                ToastUtils.showToast(BillListActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<BillListInfo> response) {
                refreshBill.finishRefresh();
                // Code "1" counts as success: both totals and the records come from the response
                // content, and any other code empties the list and shows the server message.
                if ("1".equals(response.getCode())) {
                    tvBillDeposit.setText(getResources().getString(R.string.money_falg)+response.getContent().getRechargeSum());
                    tvBillWithdraw.setText(getResources().getString(R.string.money_falg)+response.getContent().getWithdrawSum());
                    refreshAdapter(response.getContent().getRecord());
                } else {
                    refreshAdapter(null);
                    ToastUtils.showToast(BillListActivity.this, response.getMessage());
                }
            }
        });

    }

    /**
     * The current month text is passed as the dialog's starting value, and on submit the text is
     * set before reloading because getBills reads the month back from tvBillTime.
     */
    private void showTimeDialog(String date){
        BirthdayDialog dialog = new BirthdayDialog(this, date, 2, new BasePopupWindow.onSubmitListener<String>() {
            @Override
            public void onSubmit(String s) {
                tvBillTime.setText(s);
                refreshBill.autoRefresh();
                getBills();
            }
        });
        dialog.showAsDropDown(tvBillTime);
    }

    /**
     * The listener sets the label and the type before calling getBills, since the request takes
     * the type from the field, and the isShowing check stops a second drop-down from opening.
     */
    private void showBillDialog(){
        if(billTypeDialog == null){
            billTypeDialog = new BillTypeDialog(this, new BillTypeDialog.OnBillChooseListen() {
                @Override
                public void chooseType(final int index) {
                    // Index 0 clears the filter, 1 sends DZCZ and 2 sends DZTX, and any other
                    // index changes nothing and does not reload.
                    switch (index){
                        case 0:
                            tvBillType.setText("全部");
                            type = "";
                            getBills();
                            break;
                        case 1:
                            tvBillType.setText("转入");
                            type = "DZCZ";
                            getBills();
                            break;
                        case 2:
                            tvBillType.setText("提现");
                            type = "DZTX";
                            getBills();
                            break;
                    }
                }
            });
        }
        if(!billTypeDialog.isShowing()){
            billTypeDialog.showAsDropDown(tvBillType, 0, 0);
        }
    }

    /**
     * Null or empty data just clears the list, otherwise the contents are replaced. Afterwards
     * tvNoData shows only when the list is empty, so a null input ends with size 0 and VISIBLE.
     */
    private void refreshAdapter(List<BillInfo> data) {
        if(data !=null && data.size()>0) {
            billInfos.clear();
            billInfos.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            billInfos.clear();
            adapter.notifyDataSetChanged();
        }

        if (billInfos.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes the screen, the month text opens the month picker, and the type text opens the
     * type chooser.
     */
    @OnClick({R.id.img_toolbar_left, R.id.tv_bill_time, R.id.tv_bill_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_bill_time:
                showTimeDialog(tvBillTime.getText().toString());
                break;
            case R.id.tv_bill_type:
                showBillDialog();
                break;
        }
    }
}
