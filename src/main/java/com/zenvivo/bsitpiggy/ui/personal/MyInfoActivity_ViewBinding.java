/*
 * Connects MyInfoActivity's annotated fields to views under a root view, throwing if a required id
 * is missing. It registers debounced listeners on the name label, the back arrow and the
 * change-avatar button, and each listener forwards the clicked view to onViewClicked. unbind nulls
 * the fields and detaches all three listeners, and a second call throws.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View tvMyNameView;

  private View imgToolbarLeftView;

  private View tvChangeHeadView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
    // tv_my_name is both a bound field and a click target, so it is fetched once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName' and method 'onViewClicked'");
    target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    tvMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three listeners passes the clicked view on, so onViewClicked can switch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", TextView.class);
    // img_toolbar_left and tv_change_head only take clicks here; this binding assigns no activity
    // field for them.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_head, "method 'onViewClicked'");
    tvChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws rather than touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.imgMyHead = null;
    target.tvMyName = null;
    target.tvMyPhone = null;

    tvMyNameView.setOnClickListener(null);
    tvMyNameView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvChangeHeadView.setOnClickListener(null);
    tvChangeHeadView = null;
  }
}
