/*
 * Base for modal dialogs that inflate a subclass-chosen layout, bind its views with Butter Knife
 * and then let the subclass fill them. All three constructors end at the five-argument one, which
 * applies the dialog style and stores the context and listener; its title, content and icon
 * arguments are not kept. When the dialog is created, onCreate runs getlayoutId, binding, window
 * setup and finally initView.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvivo.bsitpiggy.R;

/**
 * 描述：所有dialog的基类
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected OnSubmitListener onSubmit;
    protected View view;


    public BaseDialog(Context context, OnSubmitListener onSubmit){
        // Four arguments resolve to the (Context, String, String, OnSubmitListener) form, which
        // passes 0 as the icon on to the five-argument constructor.
        this(context,null,null,onSubmit);
    }

    public BaseDialog(Context context,String title, String content,int resId, OnSubmitListener onSubmit){
        super(context, R.style.dialog);
        this.context = context;
        this.onSubmit = onSubmit;
    }

    public BaseDialog(Context context,String title,String content, OnSubmitListener onSubmit){
        this(context,null,null,0,onSubmit);
    }

    /**
     * 设置布局，初始化ButterKnife
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the layout root's own layout parameters are not applied here.
        view = inflater.inflate(getlayoutId(), null);
        //绑定ButterKnife
        ButterKnife.bind(this, view);
        setContentView(view);
        // An empty BitmapDrawable draws nothing, leaving the window background transparent so only
        // the layout's own shape shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        //点击外部不会消失
        setCanceledOnTouchOutside(false);
        // Must come last: subclasses set text on bound fields, which stay null until
        // ButterKnife.bind has run.
        initView();
    }




    /**
     * 返回layoutId
     * @return
     */
    public abstract int getlayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();



    /**
     * 按钮监听事件接口
     *
     * @param <T>
     */
    public interface OnSubmitListener<T> {

        void onSubmit(T t);
    }


}
