/*
 * Connects OnceTaskTimeDialog to its inflated layout. The constructor finds the title and four
 * wheels by id, stores them straight into the dialog's fields, and routes clicks on the close
 * image and the confirm button to onViewClicked. unbind undoes this by nulling those fields and
 * detaching both click listeners, and may run only once.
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

public class OnceTaskTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private OnceTaskTimeDialog target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View view2131296372;

  private View view2131296566;

  @UiThread
  public OnceTaskTimeDialog_ViewBinding(OnceTaskTimeDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent or has the wrong type; the quoted text names the
    // field in that error.
    target.tvCommonTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_time_title, "field 'tvCommonTimeTitle'", TextView.class);
    target.wheelCommon1 = Utils.findRequiredViewAsType(source, R.id.wheel_common1, "field 'wheelCommon1'", WheelView.class);
    target.wheelCommon2 = Utils.findRequiredViewAsType(source, R.id.wheel_common2, "field 'wheelCommon2'", WheelView.class);
    target.wheelCommon3 = Utils.findRequiredViewAsType(source, R.id.wheel_common3, "field 'wheelCommon3'", WheelView.class);
    target.wheelCommon4 = Utils.findRequiredViewAsType(source, R.id.wheel_common4, "field 'wheelCommon4'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.img_common_time_close, "method 'onViewClicked'");
    view2131296566 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_confirm, "method 'onViewClicked'");
    view2131296372 = view;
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
    OnceTaskTimeDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTimeTitle = null;
    target.wheelCommon1 = null;
    target.wheelCommon2 = null;
    target.wheelCommon3 = null;
    target.wheelCommon4 = null;

    // Detaching listeners drops the references that lead back to the dialog.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
