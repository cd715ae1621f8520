/*
 * Shows a titled message with a confirm button and an optional cancel button, and reports the
 * choice to an OnMySubmitListener. The constructor stores title, content and the cancel flag.
 * initView fills the bound text views and hides cancel when asked. onClick dismisses before
 * calling onSubmit with an empty string or calling onClose.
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

public class ConfrimDialog extends BaseDialog {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private boolean isShowCancle = true;
    private String title;
    private String content;
    private OnMySubmitListener onSubmit;

    public ConfrimDialog(Context context, String title, String content, boolean isShowCancle, OnMySubmitListener onSubmit) {
        // The base receives 0 and null, so the listener lives only in this class's onSubmit field.
        super(context, title, content, 0, null);
        this.title = title;
        this.content = content;
        this.onSubmit = onSubmit;
        this.isShowCancle = isShowCancle;
    }

    @Override
    public void initView() {
        // An empty title or content shows a toast and returns before any text is set or cancel is
        // hidden.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(context, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "内容不能为空");
            return;
        }
        if (!isShowCancle) {
            tv_cancel.setVisibility(View.GONE);
        }
        title_tv.setText(title);
        content_tv.setText(content);
    }

    @Override
    public int getlayoutId() {
        return R.layout.dialog_confrim;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                onSubmit.onSubmit("");
                break;
            case R.id.tv_cancel:
                dismiss();
                onSubmit.onClose();
                break;
        }
    }


    /**
     * The field holding this listener is a raw type, so confirm passes an empty string whatever T
     * is.
     */
    public interface OnMySubmitListener<T> {
        void onSubmit(T t);

        void onClose();
    }
}
