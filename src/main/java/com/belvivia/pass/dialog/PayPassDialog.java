/*
 * Shows a PayPassView as a full-width dialog pinned to the bottom of the screen, which a tap
 * outside does not close. The constructor builds the view and the window layout, so callers get
 * the view through getPayViewPass afterwards to attach listeners and text. Every dismissal,
 * whatever its cause, goes to the optional OnDismissDialgListener. The internal dismiss listener
 * reads that field only when it fires, so the listener can be set or replaced at any time.
 */
package com.belvivia.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvivo.bsitpiggy.R;

/**
 * 底部弹出的支付验证码对话框，内容是 PayPassView（getPayViewPass 取得，构造后即可设置）。
 */
public class PayPassDialog extends Dialog {

    private PayPassView mPayViewPass;
    private OnDismissDialgListener mOnDismissDialgListener;

    public PayPassDialog(Context context) {
        super(context, R.style.dialog);
        mPayViewPass = new PayPassView(context);
        setContentView(mPayViewPass, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // getWindow can return null, so gravity and size are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissDialgListener != null) {
                    mOnDismissDialgListener.onDismiss();
                }
            }
        });
    }

    public PayPassView getPayViewPass() {
        return mPayViewPass;
    }

    public void setOnDismissDialgListener(OnDismissDialgListener listener) {
        this.mOnDismissDialgListener = listener;
    }

    /**
     * 对话框关闭（任何方式）时的回调
     */
    public interface OnDismissDialgListener {
        void onDismiss();
    }
}
