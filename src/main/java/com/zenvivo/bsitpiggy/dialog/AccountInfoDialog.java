/*
 * Shows a bank account's title, holder name, number and bank in a modal dialog and reports which
 * button was pressed. Values arrive through the constructor, BaseDialog's onCreate inflates the
 * layout and binds the views, then initView copies the values into them. Each button dismisses the
 * dialog and then calls the listener given here.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

/**
 * 描述：银行卡
 */
public class AccountInfoDialog extends BaseDialog {
    private String title;
    private String name;
    private String accountNum;
    private String accountBank;
    /**
     * Kept here rather than in BaseDialog, whose own listener is set to null by the constructor;
     * it must be non-null because both buttons call it.
     */
    private OnMySubmitListener onSubmit;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;
    @BindView(R.id.account_num_tv)
    TextView account_num_tv;
    @BindView(R.id.account_bank_tv)
    TextView account_bank_tv;

    public AccountInfoDialog(Context context, String title, String name, String accountNum, String accountBank, OnMySubmitListener onSubmit) {
        super(context, null);
        this.title = title;
        this.name = name;
        this.accountNum = accountNum;
        this.accountBank = accountBank;
        this.onSubmit = onSubmit;
    }

    /**
     * 按钮监听事件接口
     *
     * @param <T>
     */
    public interface OnMySubmitListener<T> {

        void onClose();

        void onSubmit(T t);
    }
    @Override
    public int getlayoutId() {
        return R.layout.dialog_account_info;
    }

    @Override
    public void initView() {
        // An empty or null title shows a toast and returns before any text is set, so the layout's
        // default texts stay visible.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(context, "标题不能为空");
            return;
        }
        title_tv.setText(title);
        account_name_tv.setText(name);
        account_num_tv.setText(accountNum);
        account_bank_tv.setText(accountBank);

    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                onSubmit.onClose();
                break;
            case R.id.tv_confirm:
                dismiss();
                // Confirm sends an empty string as the payload; the listener is used as a raw
                // type, so the payload type is not checked.
                onSubmit.onSubmit("");
                break;

        }
    }


}
