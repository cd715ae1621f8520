/*
 * Connects MyMessageActivity's annotated fields to views found by id under a root view, and routes
 * debounced clicks on the back image to onViewClicked. unbind nulls target before clearing the
 * five view fields and removing the click listener, so a second call throws IllegalStateException.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
    private MyMessageActivity target;
    /**
     * Kept so unbind can remove the click listener set on the back image.
     */
    private View view7f09014b;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        // Searches the window's decor view, so the content view must already be set, as onCreate
        // does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of another type fails the binding
        // instead of leaving the field null.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
        target.refreshMessage = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshMessage'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageActivity target = this.target;
        // Guards against unbinding twice, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.messageRv = null;
        target.refreshMessage = null;
        target.tvNoData = null;

        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
    }
}
