/*
 * Collects an amount and an optional note, then opens SendMoneyActivity with them as the "num" and
 * "note" extras and closes itself. The amount field runs through CashierInputFilter, and the only
 * check before leaving is that the amount is not empty.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.utils.CashierInputFilter;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

public class EditMoneyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_money);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("发零花钱");
        // setFilters replaces the field's whole filter array, so CashierInputFilter is the only
        // filter on the amount.
        InputFilter[] filters = {new CashierInputFilter()};
        edtMoney.setFilters(filters);
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_confirm:
               goSend();
                break;
        }
    }

    /**
     * An empty amount shows a toast and keeps the screen open. Otherwise both texts are passed as
     * strings, with the note possibly empty, and finish makes going back from the next screen skip
     * this one.
     */
    private void goSend(){
        String money = edtMoney.getText().toString();
        String note = edtNote.getText().toString();
        if(TextUtils.isEmpty(money)){
            ToastUtils.showToast(this, "金额不能为空");
            return;
        }
        startActivity(new Intent(this, SendMoneyActivity.class).putExtra("num",money).putExtra("note", note));
        finish();
    }
}
