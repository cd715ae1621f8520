/*
 * Wires OpenStepScanActivity's toolbar, title, tips text and scan button into its fields, and
 * sends clicks on the scan button and on the toolbar back icon to onViewClicked together with the
 * clicked view. The back icon is bound only for its click, so the target has no field for it and
 * it is reached only through imgToolbarLeftView. unbind nulls the four fields, detaches both
 * listeners, and throws if it is run a second time.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class OpenStepScanActivity_ViewBinding implements Unbinder {
  private OpenStepScanActivity target;

  private View btnScanView;

  /**
   * This is the only reference to the back icon, and unbind needs it to remove the listener.
   */
  private View imgToolbarLeftView;

  @UiThread
  public OpenStepScanActivity_ViewBinding(OpenStepScanActivity target) {
    // The decor view is the root of the lookup, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStepScanActivity_ViewBinding(final OpenStepScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tv_scan_tips = Utils.findRequiredViewAsType(source, R.id.tv_scan_tips, "field 'tv_scan_tips'", TextView.class);
    // One lookup serves both the btnScan field and the click listener attached below.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because the target declares no field for the back icon.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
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
    OpenStepScanActivity target = this.target;
    // target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tv_scan_tips = null;
    target.btnScan = null;

    // Listeners are detached before the view references are dropped, so neither view keeps a path
    // back to the activity.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
