/*
 * Lets the user pick a bank from the list passed in the bankInfos extra. The list feeds a
 * BankListAdapter, and each change to the search box runs the adapter's filter with the trimmed
 * text. Tapping an item returns that BankInfo under bankInfo with RESULT_OK. Leaving through the
 * toolbar back icon finishes without setting a result.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.BankListAdapter;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.model.BankInfo;

import java.util.List;

/**
 * 选择电子账户归属机构：开户页传来银行列表（bankInfos），可按名称或拼音首字母搜索，
 * 选中的银行放在 "bankInfo" 里返回
 */
public class QueryBankInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;

    /**
     * Set only from the intent extra in initData; the adapter is built on this list.
     */
    private List<BankInfo> bankInfos;
    private BankListAdapter adapter;

    @Override
    protected boolean isChangeTxtColor() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_bank_info);
        ButterKnife.bind(this);
        setLightMode();
        // initData has to run before initView, because the adapter is constructed from bankInfos.
        initData();
        initView();
    }

    private void initData() {
        // This is an unchecked cast from the Serializable extra, so the caller must put a List of
        // BankInfo under this key or the cast fails later when the list is used.
        bankInfos = (List<BankInfo>) getIntent().getSerializableExtra("bankInfos");
    }

    private void initView() {
        tvToolbarTitle.setText("选择开户机构");
        adapter = new BankListAdapter(this, R.layout.item_bank_info, bankInfos);
        adapter.setOnMyItemClickListener(new BankListAdapter.OnMyItemClickListener() {
            @Override
            public void onResultData(List<BankInfo> infos, int pos) {
                setResult(RESULT_OK, new Intent().putExtra("bankInfo", infos.get(pos)));
                finish();
            }
        });
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        rvBank.setAdapter(adapter);

        //按名称或拼音首字母搜索
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; the text is trimmed first, so surrounding spaces do not
                // affect the match.
                adapter.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        // No setResult is called here, so the caller receives RESULT_CANCELED and no data.
        finish();
    }
}
