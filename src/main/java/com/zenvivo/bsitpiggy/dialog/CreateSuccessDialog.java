/*
 * Shows a task-created message with a single confirm button. Title and content are kept locally
 * and written into the bound views by initView. Confirm dismisses and then calls the inherited
 * onSubmit listener with an empty string.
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
 * 创建任务成功
 */
public class CreateSuccessDialog extends BaseDialog {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    private String title;
    private String content;

    public CreateSuccessDialog(Context context, String title, String content, OnSubmitListener<String> onSubmitListener) {
        // The listener is handed to BaseDialog, which is where the onSubmit used in onClick comes
        // from.
        super(context, title, content, onSubmitListener);
        this.title = title;
        this.content = content;
    }

    @Override
    public void initView() {
        // An empty title or content shows a toast and leaves both text views unset.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(context, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "内容不能为空");
            return;
        }
        title_tv.setText(title);
        content_tv.setText(content);
    }

    @Override
    public int getlayoutId() {
        return R.layout.dialog_create_task_success;
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Dismissal happens before the listener runs, so the callback sees the dialog
                // already closed.
                dismiss();
                onSubmit.onSubmit("");
                break;
        }
    }
}
