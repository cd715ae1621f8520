/*
 * Binds JobSortPickerView's wheel and title fields from a given root view and sends debounced
 * clicks on the confirm and cancel texts to submit and cancel. Its only constructor takes that
 * root, which the picker passes in as its inflated layout. unbind nulls the fields and removes
 * both listeners; calling it twice throws.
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

public class JobSortPickerView_ViewBinding implements Unbinder {
  /**
   * Declared with the raw type, so it serves a picker of any item type.
   */
  private JobSortPickerView target;

  private View tvConfirm;

  private View tvCancel;

  @UiThread
  public JobSortPickerView_ViewBinding(JobSortPickerView target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks the id or the view is not a WheelView.
    target.wheelJobSort = Utils.findRequiredViewAsType(source, R.id.wheel_job_sort, "field 'wheelJobSort'", WheelView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submit'");
    tvConfirm = view;
    // Debounced, so a double tap calls submit once and the listener gets one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit and cancel are protected, and this call works because both classes share a
        // package.
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSortPickerView target = this.target;
    // target is cleared on the first call, so a second one ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelJobSort = null;
    target.tvDialogTitle = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
