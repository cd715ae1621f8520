/*
 * Connects DeviceManageActivity's toolbar, title, device list and empty-hint views to its fields,
 * and makes the toolbar's back image call onViewClicked(). Views are looked up under one root in
 * the constructor, and a missing one throws right away. unbind() clears the fields and the single
 * listener, and a second call throws.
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

public class DeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which nulls it first.
   */
  private DeviceManageActivity target;

  private View imgToolbarLeftView;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // Requires the content view to be set before this constructor runs, since the decor view is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // There is no activity field for this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the no-argument onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvDevice = null;
    target.tvNoData = null;

    // Removing the listener drops the captured activity reference.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
