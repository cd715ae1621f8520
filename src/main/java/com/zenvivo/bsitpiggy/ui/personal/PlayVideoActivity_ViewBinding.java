/*
 * Binds PlayVideoActivity's title text and video player fields from a root view, and routes
 * debounced clicks on the back image to onViewClicked. unbind clears target first, so calling it
 * twice throws IllegalStateException. It then nulls both fields and detaches the click listener
 * held in view7f09014b.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.view.MyJzvdStd;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;
    /**
     * Holds the back image so unbind can remove its click listener.
     */
    private View view7f09014b;

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        // Uses the decor view as the lookup root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // Both lookups are required, so a missing id or a player of another type fails here rather
        // than later in initView.
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", MyJzvdStd.class);
        view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onViewClicked takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.jzvdStd = null;

        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
    }
}
