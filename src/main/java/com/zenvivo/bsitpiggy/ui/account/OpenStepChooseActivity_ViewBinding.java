/*
 * Connects OpenStepChooseActivity's open-account and bind-device buttons to its fields and routes
 * clicks on both of them to the same onViewClicked handler, which tells them apart by the view it
 * receives. The two views are also kept here so unbind can detach their listeners after nulling
 * the fields. unbind works only once and throws on a second call.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class OpenStepChooseActivity_ViewBinding implements Unbinder {
  private OpenStepChooseActivity target;

  /**
   * Kept apart from the target's field, so the listener can still be removed after that field has
   * been cleared.
   */
  private View btnOpenAccountView;

  private View btnBindDeviceView;

  @UiThread
  public OpenStepChooseActivity_ViewBinding(OpenStepChooseActivity target) {
    // The lookup starts at the window's decor view, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStepChooseActivity_ViewBinding(final OpenStepChooseActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up and then cast in two steps, because the same view object also receives
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount' and method 'onViewClicked'");
    target.btnOpenAccount = Utils.castView(view, R.id.btn_open_account, "field 'btnOpenAccount'", Button.class);
    btnOpenAccountView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it forwards the clicked
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_device, "field 'btnBindDevice' and method 'onViewClicked'");
    target.btnBindDevice = Utils.castView(view, R.id.btn_bind_device, "field 'btnBindDevice'", Button.class);
    btnBindDeviceView = view;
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
    OpenStepChooseActivity target = this.target;
    // A second unbind call finds target already null and throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenAccount = null;
    target.btnBindDevice = null;

    // Each listener is removed before its reference is dropped, so the button no longer calls into
    // the unbound activity.
    btnOpenAccountView.setOnClickListener(null);
    btnOpenAccountView = null;
    btnBindDeviceView.setOnClickListener(null);
    btnBindDeviceView = null;
  }
}
