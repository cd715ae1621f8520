/*
 * Connects QuestionActivity's views, including a tab bar, a RecyclerView, an expandable list and a
 * refresh layout, to its fields. It also sends clicks on the toolbar's back image to
 * onViewClicked(View). The constructor resolves every view from one root and throws if any id is
 * missing or has the wrong type. unbind() nulls the seven fields and removes the one listener.
 * unbind() can be called only once.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivo.bsitpiggy.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null means the bindings are gone.
   */
  private QuestionActivity target;

  private View imgToolbarLeftView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The window's decor view is searched, so the activity must have set its content view already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // TabLayout and SmartRefreshLayout come from the Material and SmartRefresh libraries; the cast
    // checks that the view in the layout is of that class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vedio_rv = Utils.findRequiredViewAsType(source, R.id.vedio_rv, "field 'vedio_rv'", RecyclerView.class);
    target.exQa = Utils.findRequiredViewAsType(source, R.id.ex_qa, "field 'exQa'", ExpandableListView.class);
    target.qr_ll = Utils.findRequiredViewAsType(source, R.id.qr_ll, "field 'qr_ll'", LinearLayout.class);
    target.refresh_vedio = Utils.findRequiredViewAsType(source, R.id.refresh_vedio, "field 'refresh_vedio'", SmartRefreshLayout.class);
    // Bound only for its click; the view is kept so unbind() can clear the listener.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the activity's handler takes a View parameter.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Fails on a repeated call before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.vedio_rv = null;
    target.exQa = null;
    target.qr_ll = null;
    target.refresh_vedio = null;

    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
