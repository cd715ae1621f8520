/*
 * Connects a BirthdayDialog to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the dialog's fields, and routes both the close image and the
 * confirm button to onViewClicked. unbind reverses this, clearing the fields and listeners, and
 * may run only once.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.wheelview.WheelView;

public class BirthdayDialog_ViewBinding implements Unbinder {
  private BirthdayDialog target;

  private View imgCommonTimeCloseView;

  private View btnCommonConfirmView;

  @UiThread
  public BirthdayDialog_ViewBinding(BirthdayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.tvCommonTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_time_title, "field 'tvCommonTimeTitle'", TextView.class);
    target.wheelCommon1 = Utils.findRequiredViewAsType(source, R.id.wheel_common1, "field 'wheelCommon1'", WheelView.class);
    target.wheelCommon2 = Utils.findRequiredViewAsType(source, R.id.wheel_common2, "field 'wheelCommon2'", WheelView.class);
    target.wheelCommon3 = Utils.findRequiredViewAsType(source, R.id.wheel_common3, "field 'wheelCommon3'", WheelView.class);
    View view;
    // The view is kept so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.img_common_time_close, "method 'onViewClicked'");
    imgCommonTimeCloseView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_confirm, "method 'onViewClicked'");
    btnCommonConfirmView = view;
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
    BirthdayDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTimeTitle = null;
    target.wheelCommon1 = null;
    target.wheelCommon2 = null;
    target.wheelCommon3 = null;

    imgCommonTimeCloseView.setOnClickListener(null);
    imgCommonTimeCloseView = null;
    btnCommonConfirmView.setOnClickListener(null);
    btnCommonConfirmView = null;
  }
}
