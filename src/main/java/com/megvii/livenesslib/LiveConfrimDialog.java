/*
 * Confirmation dialog that shows a title, body text and a custom confirm label, and reports the
 * user's choice through its own two-method listener. The parent gets a null listener; this class
 * keeps its own in a field that hides the parent's onSubmit. After the parent's onCreate inflates
 * the layout, initView checks the strings, fills the views and wires the buttons.
 */
package com.megvii.livenesslib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.megvii.livenesslib.util.ConUtil;

public class LiveConfrimDialog extends BaseDialog {
    private String title;
    private String content;
    private String confrimDesc;
    private OnMySubmitListener onSubmit;

    public LiveConfrimDialog(Context context, String title, String content, String confrimDesc,
                             OnMySubmitListener onSubmit) {
        super(context, title, content, 0, null);
        this.title = title;
        this.content = content;
        this.confrimDesc = confrimDesc;
        this.onSubmit = onSubmit;
    }

    @Override
    public int getlayoutId() {
        return R.layout.live_dialog_confrim;
    }

    TextView title_tv;
    TextView content_tv;

    @Override
    public void initView() {
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
        TextView btn_cancel = findViewById(R.id.tv_cancel);
        TextView btn_comfirm = findViewById(R.id.tv_confirm);

        // An empty title or content shows a toast and returns before any click listener is
        // attached, so neither button responds.
        if (TextUtils.isEmpty(title)) {
            ConUtil.showCustomToast(context, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ConUtil.showCustomToast(context, "内容不能为空");
            return;
        }
        title_tv.setText(title);
        content_tv.setText(content);
        btn_comfirm.setText(confrimDesc);

        // Confirm dismisses first and then reports an empty string as the data; cancel also
        // dismisses but calls onClose instead.
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit.onSubmit("");
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit.onClose();
            }
        });
    }


    public interface OnMySubmitListener<T> {
        void onSubmit(T data);
        void onClose();
    }
}
