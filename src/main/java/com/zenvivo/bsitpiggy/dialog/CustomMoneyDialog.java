/*
 * Collects a custom amount with an optional note and reports them as one string. initView
 * restricts the amount field with CashierInputFilter. onClick either notifies onClose and
 * dismisses, or validates the amount and note and passes "amount" or "amount/note" to onSubmit.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.utils.CashierInputFilter;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class CustomMoneyDialog extends BaseDialog {

    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_note)
    EditText edtNote;

    private OnMySubmitListener onMySubmitListener;

    public CustomMoneyDialog(Context context, OnMySubmitListener<String> onMySubmitListener) {
        // The base gets a null listener; callbacks go through this class's own onMySubmitListener
        // field.
        super(context, null);
        this.onMySubmitListener = onMySubmitListener;
    }

    @Override
    public void initView() {
        InputFilter[] filters = {new CashierInputFilter()};
        edtMoney.setFilters(filters);
    }

    @Override
    public int getlayoutId() {
        return R.layout.dialog_custom_money;
    }

    @OnClick({R.id.close_iv, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                onMySubmitListener.onClose();
                dismiss();
                break;
            case R.id.btn_confirm:
                String money = edtMoney.getText().toString().trim();
                String note = edtNote.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(context, "请输入金额");
                    return;
                }
                // The amount must parse as a BigDecimal greater than zero, so "0" or "0.00" shows
                // an error toast.
                if (new BigDecimal(money).doubleValue() <= 0) {
                    ToastUtils.showToast(context, "金额有误");
                    return;
                }
                if (!TextUtils.isEmpty(note)) {
                    // The note may contain only ASCII letters, digits and characters in the CJK
                    // range 4E00–9FA5; spaces and punctuation are rejected.
                    if (!Pattern.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]+", note)) {
                        ToastUtils.showToast(context, "仅接受数字，字母，汉字");
                        return;
                    }
                    // For example, amount "12.5" with note "lunch" is submitted as "12.5/lunch";
                    // an empty note leaves just "12.5".
                    money = money + "/" + note;
                }
                // Unlike the close branch, confirm does not call dismiss, so the listener receives
                // the string while the dialog is still shown.
                onMySubmitListener.onSubmit(money);
                break;
        }
    }

    public interface OnMySubmitListener<T> {
        void onSubmit(T t);

        void onClose();
    }
}
