/*
 * Connects AccountQueryActivity's four annotated fields to views and routes clicks on four views
 * to its single onViewClicked(View). The clicked view is passed along so the activity's switch can
 * tell the views apart, and unbind reverses both. remind_time and tv_get_code are both fields and
 * click targets, so each is found once and then cast. The back image and the next button are
 * click-only.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class AccountQueryActivity_ViewBinding implements Unbinder {
  private AccountQueryActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove each listener.
   */
  private View view7f09007e;

  private View view7f0901f6;

  private View view7f0902bd;

  private View view7f09014b;

  @UiThread
  public AccountQueryActivity_ViewBinding(AccountQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountQueryActivity_ViewBinding(final AccountQueryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The view is looked up untyped first so the same instance serves the listener, and castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.remind_time, "field 'remind_time' and method 'onViewClicked'");
    target.remind_time = Utils.castView(view, R.id.remind_time, "field 'remind_time'", TextView.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the activity branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f09007e = view;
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
    AccountQueryActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing covers the four bound fields and leaves the activity's other state alone.
    target.tvToolbarTitle = null;
    target.edtCode = null;
    target.remind_time = null;
    target.tv_get_code = null;

    // Listener removal mirrors the four registrations in the constructor. A view skipped here
    // would keep a listener that holds the activity.
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
