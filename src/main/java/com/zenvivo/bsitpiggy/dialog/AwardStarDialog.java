/*
 * Shows a success prompt with a title, message and icon, plus a confirm button and a close icon.
 * BaseDialog.onCreate inflates and binds the layout, initView fills the views from the
 * constructor's values, and each control dismisses the dialog before calling the listener.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

/**
 * 描述：兑换成功提示框
 */
public class AwardStarDialog extends BaseDialog {
    private String title;
    private String content;
    private int resId;
    private OnMySubmitListener onSubmit;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tips_iv)
    ImageView tips_iv;

    public AwardStarDialog(Context context, String title, String content, int resId, OnMySubmitListener onSubmit) {
        // Title, content and resId go to a BaseDialog constructor that does not keep them; only
        // the copies stored in this class are used, and the base listener is null.
        super(context, title, content, resId, null);
        this.title = title;
        this.content = content;
        this.resId = resId;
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
        return R.layout.dialog_award_tips;
    }

    @Override
    public void initView() {
        // The checks run in order and the first failure toasts and returns, leaving every view
        // unset; for example title "OK" with content "" shows only the content toast. A resId of 0
        // counts as missing.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(context, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "内容不能为空");
            return;
        }
        if (resId == 0) {
            ToastUtils.showToast(context, "图标不能为空");
            return;
        }
        title_tv.setText(title);
        content_tv.setText(content);
        tips_iv.setImageResource(resId);
    }

    @OnClick({R.id.btn_confirm, R.id.close_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                onSubmit.onClose();
                break;
            case R.id.btn_confirm:
                dismiss();
                onSubmit.onSubmit("");
                break;

        }
    }
}
