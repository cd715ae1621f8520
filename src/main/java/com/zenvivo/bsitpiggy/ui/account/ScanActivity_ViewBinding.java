/*
 * Binds ScanActivity's toolbar, title, device-code field and confirm button, and sends clicks on
 * the confirm button and on the toolbar back icon to onViewClicked with the clicked view, so the
 * handler can switch on its id. The back icon has no field on the target and is tracked only here,
 * so that its listener can be removed. A second unbind call throws IllegalStateException.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View btnConfirmView;

  private View imgToolbarLeftView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtDeviceCode = Utils.findRequiredViewAsType(source, R.id.edt_device_code, "field 'edtDeviceCode'", EditText.class);
    // A single lookup feeds both the btnConfirm field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click listener is bound for the back icon, because the activity declares no field for
    // it.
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
    ScanActivity target = this.target;
    // target is nulled just below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.edtDeviceCode = null;
    target.btnConfirm = null;

    // Both listeners are cleared before their view references are dropped, so neither view can
    // still reach the finished activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
