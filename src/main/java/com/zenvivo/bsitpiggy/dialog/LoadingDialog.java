/*
 * Modal loading dialog using the shared dialog style and the dialog_loading layout; a tap outside
 * does not close it.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenvivo.bsitpiggy.R;

/**
 * 网络请求时的加载框：转圈加提示文字，点击外部不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
