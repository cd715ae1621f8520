/*
 * Base popup holding a content view and listener interfaces shared by its subclasses. A subclass
 * assigns view and then calls setView, which shows it full screen, makes it focusable and dims the
 * area behind with a translucent black background (alpha 0x53).
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    protected View view;

    protected Button winSubmitBtn;

    protected Button winCancleBtn;

    protected onSubmitListener onSubmit;

    protected onItemSubmitListener onItemSubmit;

    public BasePopupWindow(Context context) {
        super(context);
    }

    public void setView(){
        // view must be assigned before this call; setView does not create it.
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //设置背景色
        setBackgroundDrawable(new ColorDrawable(0x53000000));
    }

    /**
     * 按钮监听事件接口
     *
     * @param <T>
     */
    public interface onSubmitListener<T> {

        void onSubmit(T data);
    }

    /**
     * 条目点击事件接口
     */
    public interface onItemSubmitListener {
        void onItemSubmit(String data, int position);
    }

    public interface onSubmitClickListener {
        /**
         * Receives the new password both as a String and as a char array.
         */
        void onSubmit(String oldPsw, String newPsw, char[] newPwd);

    }


}
