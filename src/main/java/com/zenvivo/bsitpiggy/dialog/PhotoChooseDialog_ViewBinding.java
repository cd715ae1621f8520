/*
 * Wires the three option views of PhotoChooseDialog. Each is looked up by id, which fails if the
 * layout lacks it, and gets a debouncing click listener that forwards to onViewClicked. The views
 * are held in fields only so unbind can detach those listeners; unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class PhotoChooseDialog_ViewBinding implements Unbinder {
  /**
   * Used by the click listeners and nulled by unbind, which marks the binding as cleared.
   */
  private PhotoChooseDialog target;

  private View view2131296929;

  private View view2131296930;

  private View view2131296993;

  @UiThread
  public PhotoChooseDialog_ViewBinding(PhotoChooseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    view2131296993 = view;
    // The debouncing listener drops quick repeat taps, so a listener method is not triggered twice
    // by one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296930 = view;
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
    PhotoChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the references from the views back to the dialog.
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
