/*
 * Binds SignlePickerView's wheel and title fields and sends taps on the confirm and cancel views
 * to submit and cancel. The views are looked up in the inflated source view. unbind nulls the
 * dialog's bound fields, removes both listeners, and throws if the bindings were already cleared.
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

public class SignlePickerView_ViewBinding implements Unbinder {
  private SignlePickerView target;

  private View view2131296942;

  private View view2131296926;

  @UiThread
  public SignlePickerView_ViewBinding(final SignlePickerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It fails at bind time if the id is
    // missing or the view is not a WheelView or TextView.
    target.wheelJobSort = Utils.findRequiredViewAsType(source, R.id.wheel_job_sort, "field 'wheelJobSort'", WheelView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submit'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131296926 = view;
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
    // A local copy is kept so the dialog's fields can still be nulled after this binding drops its
    // own reference.
    SignlePickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelJobSort = null;
    target.tvDialogTitle = null;

    // Removing the listeners releases the final target that they captured.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
