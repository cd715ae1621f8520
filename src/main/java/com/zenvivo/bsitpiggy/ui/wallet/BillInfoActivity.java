/*
 * Shows one bill's details from a BillInfo passed as the serializable extra "info". The
 * transaction id picks the label and sign: "DZTX" shows a withdrawal with a minus sign, "DZCZ" a
 * deposit with a plus, and any other id leaves title, type and amount as the layout set them.
 * Time, sequence number and note are filled in for every bill.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.model.BillInfo;

import java.text.DecimalFormat;

public class BillInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_bill_info_title)
    TextView tvBillInfoTitle;
    @BindView(R.id.tv_bill_info_money)
    TextView tvBillInfoMoney;
    @BindView(R.id.tv_bill_info_type)
    TextView tvBillInfoType;
    @BindView(R.id.tv_bill_info_time)
    TextView tvBillInfoTime;
    @BindView(R.id.tv_bill_info_no)
    TextView tvBillInfoNo;
    @BindView(R.id.tv_bill_info_note)
    TextView tvBillInfoNote;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");

    BillInfo billInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);
        ButterKnife.bind(this);

        // Read before initView, which dereferences it immediately.
        billInfo = (BillInfo) getIntent().getSerializableExtra("info");
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("明细详情");
        switch (billInfo.getTransId()) {
            case "DZTX":
                tvBillInfoTitle.setText("提现");
                tvBillInfoType.setText("提现");
                // Sign, currency string and formatted amount are joined; an amount of 20 gives
                // "-", then the currency string, then "20.00".
                tvBillInfoMoney.setText("-" + getResources().getString(R.string.money_falg) + format.format(billInfo.getOrgTransAmount()));
                break;

            case "DZCZ":
                tvBillInfoTitle.setText("存入");
                tvBillInfoType.setText("存入");
                tvBillInfoMoney.setText("+" + getResources().getString(R.string.money_falg) + format.format(billInfo.getOrgTransAmount()));
                break;
        }
        tvBillInfoTime.setText(billInfo.getTransMerDateTime());
        tvBillInfoNo.setText(billInfo.getTransMerSeqNo());
        // TextUtils.isEmpty is true for both null and "", so either shows the fallback text.
        tvBillInfoNote.setText(TextUtils.isEmpty(billInfo.getRemark()) ? "暂无备注" : billInfo.getRemark());

    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
