/*
 * Base class for dialogs that inflate a subclass-chosen layout in onCreate, size the window to the
 * screen width less 100 pixels with wrapped height, and block dismissal by outside touches. It
 * then hands control to the subclass's initView. The constructors keep only the context and the
 * submit listener for subclasses to use.
 */
package com.megvii.livenesslib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    protected Context context;

    protected View view;
    protected OnSubmitListener onSubmit;


    public BaseDialog(Context context, OnSubmitListener onSubmit) {
        this(context, null, null, onSubmit);
    }

    public BaseDialog(Context context, String title, String content,
                      OnSubmitListener onSubmit) {
        // The title and content passed here are not forwarded; the chained constructor receives
        // nulls and zero buttons.
        this(context, null, null, 0, onSubmit);
    }

    public BaseDialog(Context context, String title, String content,
                      int buttonsNum, OnSubmitListener onSubmit) {
        super(context, R.style.dialog);
        this.context = context;
        this.onSubmit = onSubmit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflator.inflate(getlayoutId(), null);
        setContentView(view);

        // An empty BitmapDrawable replaces the theme's window background.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = this.getWindow()
                .getAttributes();

        // Width is the screen width in pixels minus 100, so 1080 gives 980; height follows the
        // content.
        attributes.width = dm.widthPixels - 100;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(attributes);

        setCanceledOnTouchOutside(false);
        // initView runs last, after setContentView, so subclass findViewById calls can resolve
        // views of the inflated layout.
        initView();
    }

    public abstract int getlayoutId();

    public abstract void initView();

    public interface OnSubmitListener<T> {
        void onSubmit(T data);
    }

}
