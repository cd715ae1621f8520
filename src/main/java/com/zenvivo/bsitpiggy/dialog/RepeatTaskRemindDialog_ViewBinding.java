/*
 * Connects RepeatTaskRemindDialog to its inflated layout by looking up the title text and the hour
 * and minute wheels by id and assigning them to the dialog's fields. It then routes clicks on the
 * close icon and the confirm button to onViewClicked through debounced listeners. unbind clears
 * the three fields and both listeners and can run only once, throwing on a second call.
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

public class RepeatTaskRemindDialog_ViewBinding implements Unbinder {
  private RepeatTaskRemindDialog target;

  private View closeView;
  private View confirmView;

  @UiThread
  public RepeatTaskRemindDialog_ViewBinding(final RepeatTaskRemindDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the view is missing or has the wrong
    // type.
    target.tvCommonTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_time_title, "field 'tvCommonTimeTitle'", TextView.class);
    target.wheelCommon1 = Utils.findRequiredViewAsType(source, R.id.wheel_common1, "field 'wheelCommon1'", WheelView.class);
    target.wheelCommon2 = Utils.findRequiredViewAsType(source, R.id.wheel_common2, "field 'wheelCommon2'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.img_common_time_close, "method 'onViewClicked'");
    closeView = view;
    // Debounced, so a burst of taps does not reach onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    RepeatTaskRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tvCommonTimeTitle = null;
    target.wheelCommon1 = null;
    target.wheelCommon2 = null;

    // Removing the listeners drops the references the views hold to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
